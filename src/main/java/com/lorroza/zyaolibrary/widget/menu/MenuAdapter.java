package com.lorroza.zyaolibrary.widget.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.data.NameCodePair;

import java.util.List;

/**
 * 菜单网格的Adapter: one cell per NameCodePair, its code as the icon's resource id and its label
 * as the name. Taps are reported with the cell's position and the whole list.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<NameCodePair> items;
    private OnMenuItemClickListener itemClickListener = null;

    public MenuAdapter(Context context, List<NameCodePair> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zyao_cardview_grid_item, parent, false);
        // The adapter itself is the listener for every cell; the tag set in onBindViewHolder tells
        // the cells apart.
        view.setOnClickListener(this);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        NameCodePair item = items.get(position);
        // code is passed to setImageResource as is, so it must be a drawable resource id.
        holder.iconView.setImageResource(item.getCode());
        holder.nameView.setText(item.getLabel());
        // The position is kept as the cell's tag, so the one shared click listener knows the cell.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag(), items);
        }
    }
}
