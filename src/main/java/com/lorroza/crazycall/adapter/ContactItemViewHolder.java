/*
 * Holds the views of one RecyclerView row and fills them from the adapter's items at a given
 * index. The remark goes into a marquee text. When the remark parses as a "yyyy-MM-dd HH:mm:ss"
 * time, that time sets the style: struck through and gray once the time has passed, plain dark
 * text otherwise.
 */
package com.lorroza.crazycall.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.textview.ZYaoMarqueeTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class ContactItemViewHolder extends RecyclerView.ViewHolder {
    ImageView avatarView;
    TextView titleView;
    TextView subtitleView;
    ZYaoMarqueeTextView marqueeView;
    /**
     * bind reads the adapter's list each time, so index i must still exist in it.
     */
    final ContactListAdapter adapter;
    /**
     * Each holder has its own formatter, used only on the UI thread. parse reads from the start of
     * the text, so a remark that begins with a full time and has more text after it still counts
     * as a time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ContactItemViewHolder(ContactListAdapter contactListAdapter, View view) {
        super(view);
        adapter = contactListAdapter;
        this.avatarView = (ImageView) view.findViewById(R.id.imageView_picture);
        this.titleView = (TextView) view.findViewById(R.id.textView_contact_name);
        this.subtitleView = (TextView) view.findViewById(R.id.textView_call_number);
        this.marqueeView = (ZYaoMarqueeTextView) view.findViewById(R.id.textView_marquee);
    }

    public void bind(int i) {
        avatarView.setImageBitmap(adapter.items.get(i).getPictureBitmap());
        titleView.setText(adapter.items.get(i).getName());
        subtitleView.setText(adapter.items.get(i).getNumber());
        // getRemark must not return null, since isEmpty would then throw. An empty remark skips
        // the styling step.
        String text = adapter.items.get(i).getRemark();
        if (!text.isEmpty()) {
            try {
                // A past time strikes the text through and grays it; the other paint flags stay.
                if (dateFormat.parse(text).getTime() < System.currentTimeMillis()) {
                    marqueeView.getPaint().setStrikeThruText(true);
                    marqueeView.setTextColor(Color.GRAY);
                } else {
                    // A future time clears both, as a recycled row may still show them.
                    marqueeView.getPaint().setStrikeThruText(false);
                    marqueeView.setTextColor(Color.parseColor("#212121"));
                }
            } catch (ParseException e) {
                // A remark that is not a time shows plain too.
                marqueeView.getPaint().setStrikeThruText(false);
                marqueeView.setTextColor(Color.parseColor("#212121"));
                e.printStackTrace();
            }
        }
        marqueeView.setText(text);
    }
}
