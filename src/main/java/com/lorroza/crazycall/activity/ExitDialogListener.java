package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.zyaolibrary.ui.dialog.ExitHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.ExitHintCallback;

/** Closes the dialog and exits the app when its button is clicked. */
class ExitDialogListener implements ExitHintCallback {

    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm(ExitHintDialog dialog, View view) {
        // Cancels before finishing so the dialog window is not leaked by the finishing activity.
        dialog.cancel();
        activity.finish();
        // Ends the whole process, not only this activity, so any other open screens go too.
        System.exit(0);
    }
}
