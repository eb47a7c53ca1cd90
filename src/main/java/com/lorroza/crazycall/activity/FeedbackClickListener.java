/*
 * Click handler on the about screen that hands the activity to FeedbackUtil to start a feedback
 * email.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

import com.lorroza.zyaolibrary.utils.FeedbackUtil;

class FeedbackClickListener implements View.OnClickListener {

    final AboutActivity activity;

    FeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackUtil.sendFeedbackEmail(activity);
    }

}
