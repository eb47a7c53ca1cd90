/*
 * Gives resource IDs for two raw files, under type byte 0x06.
 */
package com.lorroza.crazycall;

public final class R$raw {
    public static final int disclaimer = 2131099648;
    public static final int update_info = 2131099649;
}
