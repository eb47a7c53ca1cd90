/*
 * Click handler that closes the timing-dial contact screen by finishing the activity it was built
 * with.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final TimingDialContactActivity activity;

    CancelClickListener(TimingDialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
