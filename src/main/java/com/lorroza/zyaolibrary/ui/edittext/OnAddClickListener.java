/*
 * Callback for a tap on the add icon while the field is empty.
 */
package com.lorroza.zyaolibrary.ui.edittext;

/**
 * @pdescription 点击添加按钮时的回调.
 *
 */

public interface OnAddClickListener {
    void onAddClick();
}
