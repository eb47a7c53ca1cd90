package com.lorroza.crazycall.activity;

import android.view.View;

/**
 * Add button listener that opens the contact picker on the timing-dial screen.
 */
class TimingDialAddListener implements View.OnClickListener {

    final TimingDialActivity activity;

    TimingDialAddListener(TimingDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picker and its result handling belong to TimingDialActivity; this only triggers it.
        activity.openContactPicker();
    }

}
