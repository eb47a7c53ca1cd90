package com.lorroza.crazycall.activity;

import android.view.View;

/**
 * Closes OthersActivity when clicked.
 */
class FinishClickListener implements View.OnClickListener {

    final OthersActivity activity;

    FinishClickListener(OthersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
