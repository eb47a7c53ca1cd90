package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.zyaolibrary.ui.dialog.AppDialog;
import com.lorroza.zyaolibrary.ui.dialog.DialogButtonListener;

/** Closes the dialog and exits the app when its button is clicked. */
class ExitDialogListener implements DialogButtonListener {

    final MainActivity activity;

    ExitDialogListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void onClick(AppDialog dialog, View view) {
        // Cancels before finishing so the dialog window is not leaked by the finishing activity.
        dialog.cancel();
        activity.finish();
        // Ends the whole process, not only this activity, so any other open screens go too.
        System.exit(0);
    }
}
