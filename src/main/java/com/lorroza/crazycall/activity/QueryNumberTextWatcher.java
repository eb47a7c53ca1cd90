/*
 * Text watcher that reruns the local lookup on every edit once the field is long enough, and
 * clears and hides the result rows when it is shorter.
 */
package com.lorroza.crazycall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class QueryNumberTextWatcher implements TextWatcher {

    final QueryNumberActivity activity;

    QueryNumberTextWatcher(QueryNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The threshold uses numberEdit.getLength(), while the looked-up number comes from s with
        // every space removed. In the short branch the queried-number text keeps its last value,
        // and no remote lookup runs while the user types.
        if (activity.numberEdit.getLength() >= 3) {
            String queriedNumber = s.toString().replaceAll(" ", "").trim();
            activity.queriedNumberText.setText(queriedNumber);
            activity.queryLocal(queriedNumber);
        } else {
            activity.carrierText.setText("");
            activity.cityText.setText("");
            activity.locationText.setText("");

            activity.cityLayout.setVisibility(View.INVISIBLE);
            activity.carrierLayout.setVisibility(View.INVISIBLE);
            activity.locationLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
