/*
 * Caches the views of one contact row so a reused row needs no new lookups.
 */
package com.lorroza.crazycall.adapter;

import android.widget.ImageView;
import android.widget.QuickContactBadge;
import android.widget.TextView;

class ContactViewHolder {
    QuickContactBadge badge;
    TextView header;
    TextView nameView;
    TextView numberView;
    TextView locationView;
    ImageView favoriteIcon;
}
