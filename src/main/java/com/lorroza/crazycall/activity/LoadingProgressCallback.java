package com.lorroza.crazycall.activity;

import com.lorroza.umengsdk.update.ElapsedCallback;

/**
 * Passes the delay chosen by the update check on to the loading activity.
 */
class LoadingProgressCallback implements ElapsedCallback {

    final LoadingCallback loadingCallback;

    LoadingProgressCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void onElapsed(long delayed) {
        loadingCallback.activity.delayThenOpen(delayed);
    }

}
