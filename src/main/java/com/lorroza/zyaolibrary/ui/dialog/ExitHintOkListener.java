/*
 * Confirm handler that passes the click and its dialog to the callback without dismissing.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class ExitHintOkListener implements android.view.View.OnClickListener {
    final ExitHintDialog dialog;

    ExitHintOkListener(ExitHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.callback.onConfirm(dialog, v);
    }
}
