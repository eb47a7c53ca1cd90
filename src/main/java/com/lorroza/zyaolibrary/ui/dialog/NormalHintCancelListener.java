package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class NormalHintCancelListener implements android.view.View.OnClickListener {
    final NormalHintDialog dialog;

    NormalHintCancelListener(NormalHintDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike ExitHintDialog, cancel dismissal is left to the callback.
     */
    @Override public void onClick(View v) {
        dialog.callback.onCancel(dialog, v);
    }
}
