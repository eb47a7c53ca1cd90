package com.lorroza.zyaolibrary.statusbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewConfiguration;

/**
 * Sizes and placement of the system bars, read once from the platform's own dimension resources
 * ("status_bar_height", "navigation_bar_height" and so on in the android package).
 */
class SystemBarConfig {

    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean hasNavigationBar;
    private final boolean navigationAtBottom;

    /**
     * The translucency flags are those StatusBarTintHelper worked out; the sizes do not depend on
     * them, so they are only accepted here.
     */
    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        // Only ORIENTATION_PORTRAIT counts as portrait; every other value, including undefined, is
        // treated as landscape here.
        boolean inPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
        statusBarHeight = getInternalDimensionSize(res, "status_bar_height");
        hasNavigationBar = checkNavigationBar(activity, res);
        if (hasNavigationBar) {
            // The height depends on orientation, so an instance holds only for the orientation it
            // was built in.
            navigationBarHeight = getInternalDimensionSize(res,
                    inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
            navigationBarWidth = getInternalDimensionSize(res, "navigation_bar_width");
        } else {
            navigationBarHeight = 0;
            navigationBarWidth = 0;
        }
        // Phones move the bar to the side in landscape; tablets (600dp and wider) keep it at the
        // bottom.
        navigationAtBottom = inPortrait || config.smallestScreenWidthDp >= 600;
    }

    /**
     * 读取系统dimen资源，不存在时为0
     */
    private static int getInternalDimensionSize(Resources res, String name) {
        int resourceId = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so a missing dimension gives 0 px
        // instead of an exception.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The platform flag config_showNavigationBar decides, unless the qemu.hw.mainkeys property
     * overrides it ("1": hardware keys, no bar; "0": bar). Without the flag, a device with no
     * permanent menu key is taken to have a bar.
     */
    private static boolean checkNavigationBar(Activity activity, Resources res) {
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId == 0) {
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
        // The qemu.hw.mainkeys value is consulted only when the flag resource exists; without the
        // flag it is ignored.
        if ("1".equals(StatusBarTintHelper.mainKeysProperty)) {
            return false;
        }
        if ("0".equals(StatusBarTintHelper.mainKeysProperty)) {
            return true;
        }
        return res.getBoolean(resourceId);
    }

    int getStatusBarHeight() {
        return statusBarHeight;
    }

    boolean hasNavBar() {
        return hasNavigationBar;
    }

    int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    boolean isNavigationAtBottom() {
        return navigationAtBottom;
    }
}
