/*
 * Click handler that closes the timing-dial screen by finishing the TimingDialActivity it holds.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class TimingDialCloseListener implements View.OnClickListener {

    final TimingDialActivity activity;

    TimingDialCloseListener(TimingDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
