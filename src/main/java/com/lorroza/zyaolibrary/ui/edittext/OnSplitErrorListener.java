package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 带有添加按钮和拆分数字的EditText文本变化且未超出最大长度时的回调.
 *
 */
public interface OnSplitErrorListener {
    /**
     * 文本发生变化
     */
    void onError(ZYaoAddSplitNumEditText view);
}
