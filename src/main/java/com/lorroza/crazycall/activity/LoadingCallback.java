package com.lorroza.crazycall.activity;

import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.LocationLookup;
import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.umengsdk.productflavors.ChannelHelper;
import com.lorroza.zyaolibrary.appinfo.TaskCallback;

/**
 * Start-up work on the loading screen: settings, analytics, asset copy and opening the databases.
 */
class LoadingCallback implements TaskCallback {

    final LoadingActivity activity;

    LoadingCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRun() {
        // onRun runs off the main thread; the views are set on the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.showVersionInfo();
            }
        });

        // The settings store gets the application context, so the activity is not kept by it.
        SettingsStore.getInstance().setContext(activity.getApplicationContext());
        if (ChannelHelper.getInstance().initAnalytics(activity.getApplicationContext(), "YOUR_UMENG_APP_KEY")) {
            String channel = ChannelHelper.getInstance().getChannel();
            // The channel is logged only if analytics started.
            activity.logChannel(activity.getApplicationContext(), channel);
        }
        // address.db is copied to files before LocationLookup opens, because the lookup reads that
        // copy.
        activity.copyAssetToFiles("address.db");
        LocationLookup.getInstance().open(activity.getApplicationContext());
        DatabaseManager.getInstance().open(activity.getApplicationContext());
    }

    @Override
    public void onFinish(long startTime) {
        // The update check receives the start time and reports back the elapsed time, which sets
        // how long to wait before opening the next screen.
        ChannelHelper.getInstance().checkUpdate(activity,startTime,new LoadingProgressCallback(this));
    }

}
