/*
 * Toggles the star of the row it was bound for. It flips the contact's checked flag and the icon's
 * selection. It then adds the contact to the favorites database and list, or removes it from both.
 * The alphabet bar receives the updated favorites list, and the adapter rebinds every row.
 */
package com.lorroza.crazycall.adapter;

import android.view.View;

import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.model.ContactItem;

class FavoriteClickListener implements android.view.View.OnClickListener {
    final ContactAdapter adapter;
    /**
     * Captured at bind time. The position test picks the favorites or contacts list in the same
     * way getView did.
     */
    final int position;
    final int contactIndex;

    FavoriteClickListener(ContactAdapter contactAdapter, int position, int contactIndex) {

        adapter = contactAdapter;
        this.position = position;
        this.contactIndex = contactIndex;
    }

    @Override
    public void onClick(View view) {
        ContactInfo contact;
        boolean isAddFavorite = false;
        //contact in the favorites section
        if (this.position < adapter.favorites.size()) {
            contact = adapter.favorites.get(this.position);
            if (contact.isChecked()) {
                isAddFavorite = false;
            } else {
                isAddFavorite = true;
            }
            view.setSelected(isAddFavorite);
            contact.setChecked(isAddFavorite);
        } else {
            contact = adapter.contacts.get(this.contactIndex);
            if (contact.isChecked()) {
                isAddFavorite = false;
            } else {
                isAddFavorite = true;
            }
            view.setSelected(isAddFavorite);
            contact.setChecked(isAddFavorite);
        }
        if (isAddFavorite) {
            ContactItem item = new ContactItem();
            item.setContactId(contact.getId());
            item.setName(contact.getName());
            item.setNumber(contact.getPhone());
            DatabaseManager.getInstance().insertFavorite(item);
            // The same ContactInfo object is now in both lists, so the checked flag is shared
            // between its two rows.
            adapter.favorites.add(contact);
        } else {
            // Removes the contact itself from favorites: a row of the all-contacts section has a
            // position past the favorites. The state must be read before notifyDataSetChanged
            // rebinds the rows.
            DatabaseManager.getInstance().deleteFavorite(contact.getId());
            // remove(Object) drops the first entry equal to this contact.
            adapter.favorites.remove(contact);
        }
        adapter.alphaBar.setFavoriteList(adapter.favorites);
        adapter.notifyDataSetChanged();
    }
}
