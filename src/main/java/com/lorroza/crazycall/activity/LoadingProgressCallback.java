package com.lorroza.crazycall.activity;

import com.lorroza.umengsdk.update.ElapsedCallback;

/**
 * Passes the elapsed time reported by the update check on to the loading activity, which
 * picks the delay from it.
 */
class LoadingProgressCallback implements ElapsedCallback {

    final LoadingCallback loadingCallback;

    LoadingProgressCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    @Override
    public void onElapsed(long elapsed) {
        loadingCallback.activity.delayThenOpen(elapsed);
    }

}
