/*
 * Runs after the search delay and filters the contact list by the text captured when this callback
 * was made, lowercased first.
 */
package com.lorroza.crazycall.activity;

import com.lorroza.zyaolibrary.utils.timer.DelayedCallback;

class DelayedSearchCallback implements DelayedCallback {

    final ContactSearchTextWatcher watcher;

    final CharSequence text;

    DelayedSearchCallback(ContactSearchTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void onTimeout() {
        watcher.activity.filterContacts(text.toString().toLowerCase());
    }

}
