/*
 * Text watcher on the car screen's number field that shows the backspace and clear buttons while
 * the field holds any text and hides them once it is empty.
 */
package com.lorroza.crazycall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CarInputWatcher implements TextWatcher {

    final CarActivity activity;

    CarInputWatcher(CarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's whole length rather than the change counts, so an edit that leaves
        // text behind keeps both buttons shown.
        if (activity.numberField.length() > 0) {
            activity.backspaceButton.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.backspaceButton.setVisibility(View.INVISIBLE);
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
