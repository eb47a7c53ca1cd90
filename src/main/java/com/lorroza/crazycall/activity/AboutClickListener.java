/*
 * Opens the about screen whenever the attached view is clicked, starting it from the MainActivity
 * the listener was built with.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final MainActivity activity;

    AboutClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, com.lorroza.crazycall.activity.AboutActivity.class);
        activity.startActivity(intent);
    }
}
