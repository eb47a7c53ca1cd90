/*
 * Ends whichever BaseActivity it is built with when its view is clicked, so one listener class can
 * serve the close button of any such screen.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.zyaolibrary.statusbar.BaseActivity;

/**
 * Closes the screen it belongs to when clicked.
 */
class FinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
