/*
 * Thin wrappers over android.util.Log, one for each level. The class-tag variant logs at warning
 * level with the class's simple name as the tag.
 */
package com.lorroza.zyaolibrary.utils.log;

import android.util.Log;

public class LogUtil {
    public static void logWithClassTag(Class clazz, String msg){
        // For example, StreamUtil.class produces the tag "StreamUtil". The level is warning, not
        // error or info.
        logWarning(clazz.getSimpleName(), msg);
    }
    public static void logError(String tag, String msg){
        Log.e(tag, msg);
    }

    public static void logWarningWithThrowable(String tag, String msg, Throwable tr){
        Log.w(tag, msg, tr);
    }

    public static void logWarning(String tag, String msg){
        Log.w(tag, msg);
    }

    public static void logInfo(String tag, String msg){
        Log.i(tag, msg);
    }

    public static void logDebug(String tag, String msg){
        Log.d(tag, msg);
    }
}
