package com.lorroza.zyaolibrary.appinfo;

import android.content.Context;
import android.os.Vibrator;

/**
 * Lazy singleton for device settings such as vibration. Like AppInfo, setContext must be called
 * first (ZyaoApplication does it with the application context).
 */
public class AppSettings {
    private Context context;
    private static AppSettings instance = null;

    /**
     * No locking; only the first call creates the instance.
     */
    public static AppSettings getInstance() {
        if (null == instance) {
            instance = new AppSettings();
        }
        return instance;
    }

    private AppSettings() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 振动指定的时长，需要VIBRATE权限
     *
     * @param milliseconds 振动时长（毫秒）
     */
    public void vibrate(long milliseconds) {
        // setContext must be called first; a null context throws NullPointerException here.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without a vibrator service simply does not vibrate.
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
