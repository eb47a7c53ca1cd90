/*
 * Callback given the clicked row view, its position and the adapter's whole list.
 */
package com.lorroza.crazycall.adapter;

import android.view.View;

import com.lorroza.crazycall.database.model.PictureContact;

import java.util.List;

public interface OnItemClickListener {
    void onItemClick(View view, int position, List<PictureContact> items);
}
