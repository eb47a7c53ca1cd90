package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class NormalHintCancelListener implements android.view.View.OnClickListener {
    final NormalHintDialog dialog;

    NormalHintCancelListener(NormalHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike ExitHintDialog, cancel dismissal is left to the callback. With no callback the dialog
     * just closes.
     */
    @Override public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel(dialog, v);
        } else {
            dialog.dismiss();
        }
    }
}
