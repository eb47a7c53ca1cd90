/*
 * Handles text changes for one ZYaoAddSplitNumEditText. During a change it truncates over-long
 * input, regroups digits when splitting is on, and then notifies the error listener. After the
 * change it swaps the right icon and shakes the field when it is empty.
 */
package com.lorroza.zyaolibrary.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @pdescription 添加Split TextWatcher
 *
 */

class AddSplitTextWatcher implements TextWatcher {

    final ZYaoAddSplitNumEditText editText;

    AddSplitTextWatcher(ZYaoAddSplitNumEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.refreshDrawables();
        if (editText.length() == 0) {
            editText.shake();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /** 监控去除线上的数字个数  */
        boolean withinLimit = editText.checkMaxLength();
        // When checkMaxLength truncated, its own setText already re-entered this watcher, so this
        // outer pass skips regrouping and the listener call.
        if (withinLimit) {
            /**判断是否开启数字拆分*/
            if (editText.splitEnabled && count > 0) {
                editText.applySplit(s, before, count);
            }
            /** 执行文本变化回调 */
            if (editText.errorListener != null) {
                editText.errorListener.onError(editText);
            }
        }
    }
}
