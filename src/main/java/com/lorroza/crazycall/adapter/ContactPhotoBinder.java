/*
 * Receives a loaded photo and puts it on the row's badge only while the badge tag still equals
 * this contact's id. A reused row that now shows another contact keeps its own image, and a null
 * drawable leaves the placeholder in place.
 */
package com.lorroza.crazycall.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.lorroza.crazycall.bean.ContactInfo;

class ContactPhotoBinder implements PhotoLoadCallback {

    final ContactAdapter adapter;
    final ContactViewHolder holder;
    final ContactInfo contact;

    ContactPhotoBinder(ContactAdapter adapter, ContactViewHolder holder, ContactInfo contact) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onPhotoLoaded(BitmapDrawable drawable) {
        if (holder.badge.getTag() != null && holder.badge.getTag().equals(contact.getId()) && drawable != null) {
            holder.badge.setImageDrawable(drawable);
        }
    }

}
