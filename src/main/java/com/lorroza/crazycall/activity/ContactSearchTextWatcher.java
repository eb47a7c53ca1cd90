package com.lorroza.crazycall.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorroza.zyaolibrary.utils.timer.DelayedCallbackHandler;

/**
 * Filters the contact list once typing pauses; every change restarts the delay, so only the
 * newest text is searched.
 */
class ContactSearchTextWatcher implements TextWatcher {

    // 停止输入后等待的毫秒数
    private static final long SEARCH_DELAY = 300L;

    final ContactListActivity activity;

    ContactSearchTextWatcher(ContactListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged matters; the before and after hooks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each change schedules a fresh search SEARCH_DELAY (300 ms) later, so typing "abc" quickly
     * leads to one search for "abc" rather than three.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the editor's live text, so a copy is handed on.
        DelayedCallbackHandler.getInstance().start(SEARCH_DELAY,
                new DelayedSearchCallback(this, s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
