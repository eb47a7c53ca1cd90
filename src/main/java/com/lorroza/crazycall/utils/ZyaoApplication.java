/*
 * Runs at process start, before any activity: it hands the application context to the AppInfo and
 * AppSettings singletons and initializes CrashHandler with it.
 */
package com.lorroza.crazycall.utils;

import android.app.Application;

import com.lorroza.zyaolibrary.appinfo.AppInfo;
import com.lorroza.zyaolibrary.appinfo.AppSettings;
import com.lorroza.zyaolibrary.exception.CrashHandler;

public class ZyaoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.getInstance().setContext(getApplicationContext());
        AppSettings.getInstance().setContext(getApplicationContext());
        // 初始化一个异常处理器
        CrashHandler.getInstance().init(getApplicationContext());
    }
}
