/*
 * Cancel handler for the exit hint dialog; it only dismisses and never tells the callback.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class ExitHintCancelListener implements android.view.View.OnClickListener {
    final ExitHintDialog dialog;

    ExitHintCancelListener(ExitHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
