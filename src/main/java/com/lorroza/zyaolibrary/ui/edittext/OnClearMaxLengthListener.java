/*
 * Callback run after ZYaoClearEditText cuts input beyond its maximum length.
 */
package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 当ClearEditText超过最大长度的回调.
 *
 */

public interface OnClearMaxLengthListener {
    void onMaxLength();
}
