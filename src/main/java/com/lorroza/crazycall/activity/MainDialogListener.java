/*
 * Handles the answers to the main screen's disclaimer dialog: declining leads to the exit prompt,
 * and agreeing saves a flag in the shared SettingsStore.
 */
package com.lorroza.crazycall.activity;

import android.content.Context;

import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.zyaolibrary.ui.dialog.DisclaimerCallback;

class MainDialogListener implements DisclaimerCallback {

    final MainActivity activity;

    MainDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Declining does not close the app here; the exit dialog decides that.
        activity.showExitDialog();
    }

    @Override
    public void onAgree(Context context) {
        SettingsStore.getInstance().saveFirstRunning(true);
    }
}
