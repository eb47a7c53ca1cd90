package com.lorroza.crazycall.activity;

import android.view.View;

/**
 * Commit button listener that opens the contact picker on the timing-dial screen.
 */
class TimingDialCommitListener implements View.OnClickListener {

    final TimingDialActivity activity;

    TimingDialCommitListener(TimingDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openContactPicker();
    }

}
