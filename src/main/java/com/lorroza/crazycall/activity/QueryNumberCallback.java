/*
 * Shows the result of a number lookup on the query screen. An empty result, or one whose first
 * word is not all digits, becomes a tip and clears the carrier fields. Otherwise the number,
 * carrier and city fill the layout.
 */
package com.lorroza.crazycall.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorroza.zyaolibrary.utils.phone.query.LookupCallback;

class QueryNumberCallback implements LookupCallback {

    final QueryNumberActivity activity;

    QueryNumberCallback(QueryNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (TextUtils.isEmpty(result)) {
            activity.showTip(activity.tipView, "网络无法查询");
            activity.carrierText.setText("");
            activity.cityText.setText("");
            activity.carrierLayout.setVisibility(View.INVISIBLE);
        } else {
            // The result is split on single spaces. The first word is the number, the next two
            // form the carrier and the fourth is the city.
            String[] content = result.split(" ");
            if (content[0].matches("\\d+")) {
                try {
                    activity.carrierLayout.setVisibility(View.VISIBLE);
                    activity.queriedNumberText.setText(content[0]);
                    activity.carrierText.setText(content[1] + " " + content[2]);
                    activity.cityText.setText(content[3]);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.carrierLayout.setVisibility(View.INVISIBLE);
                    activity.showTip(activity.tipView, "不明原因导致查询失败");
                }
            } else {
                activity.showTip(activity.tipView, content[0]);
                activity.carrierText.setText("");
                activity.cityText.setText("");
                activity.carrierLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
