package com.lorroza.crazycall.config;

/** Menu Configs */
public class MenuConfig {

    /** When false, the auto call entry is left out and menu positions are shifted by one. */
    public static boolean showAutoCall = true;

    public MenuConfig() {
    }
}
