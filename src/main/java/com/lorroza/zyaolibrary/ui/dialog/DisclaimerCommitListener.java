/*
 * Commit button handler. It closes the disclaimer dialog first, then, if a callback exists, passes
 * it the context the dialog was built with.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class DisclaimerCommitListener implements android.view.View.OnClickListener {
    final DisclaimerDialog dialog;

    DisclaimerCommitListener(DisclaimerDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onAgree(dialog.context);
        }
    }
}
