/*
 * Holds a single raw resource ID, 2131099648, which is 0x7f060000: type 0x06, entry 0.
 */
package com.lorroza.zyaolibrary;

public final class R$raw {
    public static final int disclaimer;
    static {
        disclaimer = 2131099648;
    }
}
