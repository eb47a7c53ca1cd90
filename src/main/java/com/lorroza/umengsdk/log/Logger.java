/*
 * Two static message hooks, info and debug, called by the other classes.
 */
package com.lorroza.umengsdk.log;

public class Logger {

    public static void info(String msg) {
    }

    public static void debug(String msg) {
    }
}
