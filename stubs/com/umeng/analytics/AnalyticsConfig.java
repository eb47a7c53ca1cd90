// Stand-in for the Umeng analytics SDK's com.umeng.analytics.AnalyticsConfig (the SDK is not
// served): it only keeps the app key that MobclickAgent names in its log.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    static String appkey = null;

    private AnalyticsConfig() {
    }

    public static void setAppkey(Context context, String key) {
        appkey = key;
    }
}
