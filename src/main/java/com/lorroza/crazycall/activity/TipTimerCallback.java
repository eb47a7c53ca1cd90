package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.TextView;

import com.lorroza.zyaolibrary.ui.timing.TimerCallback;

/**
 * On each timer tick the tip view is hidden, and when the timer finishes it shows the stored
 * text.
 */
class TipTimerCallback implements TimerCallback {

    final QueryNumberActivity activity;

    final String text;

    TipTimerCallback(QueryNumberActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFinish(View view) {
        // The view passed in must be a TextView, or this cast throws.
        TextView textView = (TextView) view;
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    @Override
    public void onTick(View view) {
        TextView textView = (TextView) view;
        textView.setText("");
        textView.setVisibility(View.INVISIBLE);
    }

}
