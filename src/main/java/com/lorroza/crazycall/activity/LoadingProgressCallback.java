package com.lorroza.crazycall.activity;

import com.lorroza.umengsdk.update.ElapsedCallback;

/**
 * Passes the delay chosen by the update check on to the loading activity.
 */
class LoadingProgressCallback implements ElapsedCallback {

    final LoadingCallback outer;

    LoadingProgressCallback(LoadingCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onElapsed(long delayed) {
        outer.activity.delayThenOpen(delayed);
    }

}
