/*
 * Holds three integer resource IDs of type 0x0b, with entry indices 0 to 2.
 */
package com.lorroza.zyaolibrary;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0001;
    public static final int abc_config_activityShortDur = 0x7f0b0002;
    public static final int abc_max_action_buttons = 0x7f0b0000;
}
