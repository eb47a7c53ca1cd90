/*
 * Runnable that empties the given text view and then hides it with INVISIBLE, so its space in the
 * layout stays reserved.
 */
package com.lorroza.crazycall.activity;

import android.view.View;
import android.widget.TextView;

import com.lorroza.zyaolibrary.statusbar.BaseActivity;

class ClearTextRunnable implements Runnable {

    final BaseActivity activity;

    final TextView view;

    ClearTextRunnable(BaseActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setText("");
        view.setVisibility(View.INVISIBLE);
    }

}
