package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class NormalHintOkListener implements android.view.View.OnClickListener {
    final NormalHintDialog dialog;

    NormalHintOkListener(NormalHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does not dismiss; the callback gets the dialog to do so. With no callback the dialog just
     * closes.
     */
    @Override public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm(dialog, v);
        } else {
            dialog.dismiss();
        }
    }
}
