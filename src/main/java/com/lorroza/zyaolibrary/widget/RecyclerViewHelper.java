package com.lorroza.zyaolibrary.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lazy singleton that sets up the layout of a RecyclerView.
 */
public class RecyclerViewHelper {
    private static RecyclerViewHelper instance = null;

    public static RecyclerViewHelper getInstance() {
        if (null == instance) {
            instance = new RecyclerViewHelper();
        }
        return instance;
    }

    private RecyclerViewHelper() {

    }

    /**
     * 设置网格布局
     *
     * @param recyclerView 列表
     * @param context      上下文
     * @param spanCount    每行（或每列）的个数
     * @param orientation  0 横向，1 纵向
     */
    public void configure(RecyclerView recyclerView, Context context, int spanCount, int orientation) {
        // 0 and 1 are GridLayoutManager's HORIZONTAL and VERTICAL; reverseLayout false puts the
        // first item at the top or start.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
    }
}
