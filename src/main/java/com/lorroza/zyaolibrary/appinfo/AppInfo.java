/*
 * Answers questions about the running app through a Context that is stored once and shared by
 * every query. setContext must run before any getter is used, because each getter reads that field
 * directly. The version getters fall back to "" and 0 when the package lookup fails.
 * getTopPackageName asks for the package of the front activity in the top running task.
 */
package com.lorroza.zyaolibrary.appinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppInfo {
    private Context context;
    /**
     * Created on first use of getInstance. The same object, and therefore the same stored context,
     * serves every caller.
     */
    private static AppInfo instance = null;

    public static AppInfo getInstance() {
        if (null == instance) {
            instance = new AppInfo();
        }
        return instance;
    }

    private AppInfo() {

    }

    public void setContext(Context context) {
        this.context = context;
    }


    public String getTopPackageName(){
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested, and index 0 is read without a check, so an empty list makes
        // get(0) throw.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo topTask = list.get(0);
        return topTask.topActivity.getPackageName();
    }

    /**
     * 获取App名称
     * @return App名称
     */
    public String getAppName(){
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = context.getPackageManager();
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        // getApplicationLabel returns a CharSequence, and the cast assumes that it is a String.
        return (String) pm.getApplicationLabel(ai);
    }
    /**
     * 获取App的版本名称，如：1.0.0
     *
     * @return App的版本名称
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            versionName=pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取App的版本号，如：100
     *
     * @return App的版本号
     */
    public int getVersionCode() {
        // The value stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
