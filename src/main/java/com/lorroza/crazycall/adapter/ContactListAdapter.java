/*
 * Binds a list of PictureContact rows into a RecyclerView and passes clicks on. Each row view uses
 * this adapter as its click and long-click listener. bindItem stores the row's position as the
 * view tag, and the click handlers read the tag back and report it, with the whole list, to the
 * registered listener.
 */
package com.lorroza.crazycall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.database.model.PictureContact;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter
        implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    final List<PictureContact> items;
    private OnItemClickListener itemClickListener = null;
    private OnItemLongClickListener itemLongClickListener = null;

    public ContactListAdapter(Context context, List<PictureContact> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, since every row uses one layout.
        return newViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindItem((ContactItemViewHolder)holder, pos);
    }

    public void bindItem(ContactItemViewHolder holder, int pos) {
        holder.bind(pos);
        // The tag is refreshed on every bind, so a reused view reports the position it shows now.
        holder.itemView.setTag(pos);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public ContactItemViewHolder newViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_list, viewGroup, false);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new ContactItemViewHolder(this, view);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The cast unboxes the Integer tag, which bindItem sets before the row can be clicked.
            itemClickListener.onItemClick(view, (int) view.getTag(), items);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(view, (int) view.getTag(), items);
        }
        // Returns true even with no listener, so the long press is consumed and no click follows
        // it.
        return true;
    }
}
