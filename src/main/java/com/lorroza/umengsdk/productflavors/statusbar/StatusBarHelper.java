/*
 * Sets the status-bar text and background look through vendor-specific window flags reached by
 * reflection, and reports whether the device maker matches one vendor name. setStatusBarFont reads
 * two int flag constants from a vendor layout-params class and picks a value and mask pair from
 * the requested StatusBarMode. It then calls a setExtraFlags(int, int) method found on the
 * activity window's runtime class. Each lookup can fail on other devices, so every failure ends as
 * a false result rather than an exception. The single instance is created on first call and
 * reused.
 */
package com.lorroza.umengsdk.productflavors.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper {
    private static StatusBarHelper instance = null;

    public static StatusBarHelper getInstance() {
        if (null == instance) {
            instance = new StatusBarHelper();
        }
        return instance;
    }

    private StatusBarHelper() {

    }

    /**
     * 设置状态栏图标的模式：黑色字体、白色字体或透明
     */
    public boolean setStatusBarFont(Activity activity, StatusBarMode statusBarMode){
        boolean result = true;
        Window window = activity.getWindow();
        // The method is looked up on the window's runtime class, because the plain Window type
        // does not declare setExtraFlags.
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
            //状态栏透明
            int transparentFlag = field.getInt(layoutParams);
            field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            //状态栏黑色字体
            int darkModeFlag = field.getInt(layoutParams);
            //需要设置的动作
            int value = 0;
            int mask = darkModeFlag;

            // BLACK_FONT sets both flags. WHITE_FONT passes value 0 with only the dark-mode flag
            // in the mask, so transparency is not part of that request. TRANSPARENT falls to the
            // default branch and sends only the transparent flag.
            switch (statusBarMode) {
                case BLACK_FONT:
                    value = transparentFlag|darkModeFlag;
                    mask = darkModeFlag|transparentFlag;
                    break;
                case WHITE_FONT:
                    value = 0;
                    mask = darkModeFlag;
                    break;
                default:
                    value = transparentFlag;
                    mask = transparentFlag;
                    break;
            }
            Method setExtraFlags = clazz.getMethod("setExtraFlags",int.class, int.class);
            setExtraFlags.invoke(window, value, mask);
        } catch (Exception e) {
            // A missing class, field or method, or a failed invoke, lands here, so a false result
            // means the flags were not applied.
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the manufacturer is compared, ignoring case.
     */
    public boolean isXiaomi(){
        boolean result = false;
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            // Build.MANUFACTURER is compared to one fixed name without regard to case. Any
            // exception leaves the result false.
            result = manufacturer.equalsIgnoreCase("Xiaomi");
        } catch (Exception ex) {

        }
        return result;
    }
}
