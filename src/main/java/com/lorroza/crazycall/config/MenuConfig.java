package com.lorroza.crazycall.config;

/** Menu Configs */
public class MenuConfig {

    /** When false, menu positions are shifted by one, skipping the first entry. */
    public static boolean reversed = true;

    public MenuConfig() {
    }
}
