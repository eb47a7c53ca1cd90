/*
 * Ties a ZYaoClearEditText's text changes to its behaviour: during each edit the maximum length is
 * enforced, and after the edit the clear icon is refreshed and the error listener, if one is set,
 * is told.
 */
package com.lorroza.zyaolibrary.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @pdescription 清除按钮的TextWatcher
 *
 */

class ClearTextWatcher implements TextWatcher {

    final ZYaoClearEditText editText;

    ClearTextWatcher(ZYaoClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        /** 有文本时显示清除按钮 */
        editText.updateClearIcon();
        /** 执行文本变化回调; the listener may change the text, which runs this watcher again */
        if (editText.errorListener != null) {
            editText.errorListener.onError(editText);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Android calls this before afterTextChanged for the same edit, so the length is enforced
     * before the icon and listener see the text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /** 超出最大长度时截断并抖动 */
        editText.enforceMaxLength();
    }
}
