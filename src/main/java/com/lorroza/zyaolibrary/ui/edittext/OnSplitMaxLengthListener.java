/*
 * Callback run after ZYaoAddSplitNumEditText cuts input beyond its digit limit.
 */
package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 当带有添加按钮和拆分数字的EditText超出最大长度的时候的回调.
 *
 */

public interface OnSplitMaxLengthListener {
    void onMaxLength();
}
