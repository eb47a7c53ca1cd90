/*
 * Callback given the long-pressed row view, its position and the adapter's whole list.
 */
package com.lorroza.crazycall.adapter;

import android.view.View;

import com.lorroza.crazycall.database.model.PictureContact;

import java.util.List;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position, List<PictureContact> items);
}
