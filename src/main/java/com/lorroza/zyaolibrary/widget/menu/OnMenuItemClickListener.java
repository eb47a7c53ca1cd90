package com.lorroza.zyaolibrary.widget.menu;

import android.view.View;

import java.util.List;

/**
 * 菜单项点击回调.
 */
public interface OnMenuItemClickListener {
    /**
     * @param view     被点击的菜单项
     * @param position 菜单项的位置
     * @param list     菜单的全部数据（NameCodePair）
     */
    void onItemClick(View view, int position, List list);
}
