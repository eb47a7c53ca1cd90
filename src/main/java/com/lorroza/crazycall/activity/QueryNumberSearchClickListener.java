/*
 * Search-button listener that either reports an empty number and clears all results, or runs the
 * local and remote lookups on the number with spaces removed.
 */
package com.lorroza.crazycall.activity;

import android.view.View;

class QueryNumberSearchClickListener implements View.OnClickListener {

    final QueryNumberActivity activity;

    QueryNumberSearchClickListener(QueryNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The emptiness check uses the raw text, so a field holding only spaces passes it and is
        // looked up as an empty string.
        if (activity.numberEdit.getText().toString().isEmpty()) {
            activity.showTip(activity.tipView, "号码不能为空");
            activity.queriedNumberText.setText("");
            activity.carrierText.setText("");
            activity.cityText.setText("");
            activity.locationText.setText("");

            activity.cityLayout.setVisibility(View.INVISIBLE);
            activity.carrierLayout.setVisibility(View.INVISIBLE);
            activity.locationLayout.setVisibility(View.INVISIBLE);
        } else {
            // For example, "123 4567 8901" becomes "12345678901".
            String queriedNumber = activity.numberEdit.getText()
                    .toString().replaceAll(" ", "").trim();
            activity.queriedNumberText.setText(queriedNumber);

            activity.queryLocal(queriedNumber);

            activity.queryRemote(queriedNumber);
        }
    }
}
