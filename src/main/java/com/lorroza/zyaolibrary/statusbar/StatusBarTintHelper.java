/*
 * Adds plain views to the activity's decor view that sit behind translucent status and navigation
 * bars, so those bars can be colored. The constructor works out translucency from the theme
 * attributes and the window flags, builds a SystemBarConfig from the result, and adds a hidden,
 * dark strip for each translucent bar. setStatusBarVisible and setStatusBarBackground then act on
 * the status strip only when it was created. A static block looks up a system property once, when
 * the class loads.
 */
package com.lorroza.zyaolibrary.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTintHelper {


    /**
     * Default background color of the added system bar views.
     */
    private static final int TINT_COLOR = 0x99000000;

    /**
     * Holds the system property read in the static block. It is null below KitKat, where the block
     * skips the lookup, and null when the reflective call fails.
     */
    static String mainKeysProperty;

    private final SystemBarConfig config;
    private View statusBarView;
    private View navBarView;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private boolean visible;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method getMethod = clazz.getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                // android.os.SystemProperties is hidden platform API, so it is reached through
                // reflection, and any failure lands in the catch.
                mainKeysProperty = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable error) {
                mainKeysProperty = null;
            }
        }
    }

    /**
     * Constructor. Call this in the host activity onCreate method after its
     * content view has been set.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        // Create a view and manually adjust its layout params.
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                // Attributes missing from the theme default to false.
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // A flag set on the window in code counts even when the theme says false; BaseActivity
            // sets such a flag before it builds this helper.
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNavigation = true;
            }
        }

        //get SystemBar Config
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

        // no translucent nav bar without a navigation bar
        if (!config.hasNavBar()) {
            // Clearing this before the strips are added also stops addStatusBarView from reserving
            // a right margin.
            translucentNavigation = false;
        }

        // These flags decide which strips exist. statusBarView stays null when translucentStatus
        // is false, which is why the public setters check that flag.
        if (translucentStatus) {
            addStatusBarView(activity, decorView);
        }
        if (translucentNavigation) {
            addNavBarView(activity, decorView);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        lp.gravity = Gravity.TOP;
        // leave room for a navigation bar placed on the right side
        if (translucentNavigation && !config.isNavigationAtBottom()) {
            lp.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(TINT_COLOR);
        // Added hidden; only setStatusBarVisible(true) shows it.
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorView) {
        navBarView = new View(context);
        ViewGroup.LayoutParams lp;
        // A bottom bar gets a full-width strip of the bar height at the bottom; otherwise it gets
        // a full-height strip of the bar width on the right.
        if (config.isNavigationAtBottom()) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        } else {
            lp = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.RIGHT;

        }

        navBarView.setLayoutParams(lp);
        navBarView.setBackgroundColor(TINT_COLOR);
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);

    }

    public void setStatusBarBackground(int resid) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resid);
        }
    }

    public void setStatusBarVisible(boolean visible) {
        // The value is stored even when no status strip exists.
        this.visible = visible;
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
