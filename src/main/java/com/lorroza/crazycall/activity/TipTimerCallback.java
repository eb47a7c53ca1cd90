package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.TextView;

import com.lorroza.zyaolibrary.ui.timing.TimerCallback;

/**
 * When the timer starts the tip view shows the stored text, and when the timeout fires it is
 * cleared and hidden.
 */
class TipTimerCallback implements TimerCallback {

    final QueryNumberActivity activity;

    /**
     * Fixed when the callback is made, so each timer run shows its own tip.
     */
    final String text;

    TipTimerCallback(QueryNumberActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onStart(View view) {
        // The view passed in must be a TextView, or this cast throws.
        TextView textView = (TextView) view;
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    @Override
    public void onTimeout(View view) {
        TextView textView = (TextView) view;
        // Clearing the text as well as hiding the view means the old tip is gone before the next
        // onStart sets new text.
        textView.setText("");
        // INVISIBLE keeps the view's space, so the layout does not shift.
        textView.setVisibility(View.INVISIBLE);
    }

}
