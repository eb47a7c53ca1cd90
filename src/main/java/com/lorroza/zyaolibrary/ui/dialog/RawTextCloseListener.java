package com.lorroza.zyaolibrary.ui.dialog;

import android.view.View;

class RawTextCloseListener implements android.view.View.OnClickListener {
    final RawTextDialog dialog;

    RawTextCloseListener(RawTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
