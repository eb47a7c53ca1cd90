// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (the SDK is not served):
// nothing is sent; each resume/pause pair is only written to the log as a page session.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static long resumedAt = 0;

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session " + context.getClass().getSimpleName() + " "
                + (SystemClock.elapsedRealtime() - resumedAt) + " ms, appkey " + AnalyticsConfig.appkey);
    }
}
