/*
 * Holds one menu grid cell's icon and name views, looked up once when the cell is created so that
 * MenuAdapter's binding can set them directly.
 */
package com.lorroza.zyaolibrary.widget.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;

/**
 * One menu cell: its icon and name.
 */
class MenuViewHolder extends RecyclerView.ViewHolder {
    final ImageView iconView;
    final TextView nameView;

    MenuViewHolder(View view) {
        super(view);
        iconView = (ImageView) view.findViewById(R.id.zyao_grid_item_icon);
        nameView = (TextView) view.findViewById(R.id.zyao_grid_item_name);
    }
}
