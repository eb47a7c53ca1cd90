package com.lorroza.crazycall.activity;

import com.lorroza.zyaolibrary.utils.timer.DelayedCallback;

/**
 * Runs the contact filter with lower-cased text once the typing delay ends.
 */
class DelayedSearchRunnable implements DelayedCallback {

    final ContactSearchTextWatcher outer;

    final CharSequence text;

    DelayedSearchRunnable(ContactSearchTextWatcher outer, CharSequence text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void onTimeout() {
        outer.activity.filterContacts(text.toString().toLowerCase());
    }

}
