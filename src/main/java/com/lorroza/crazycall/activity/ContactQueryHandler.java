/*
 * Receives the result of an asynchronous contacts query and turns each row into a ContactInfo on
 * the contact list activity. It resets the activity's maps and lists and keeps one entry per
 * number, with spaces removed. A contact is marked checked and added to favorites when a stored
 * favorite has the same name. The lists are then shown, and the cursor is closed at the end.
 */
package com.lorroza.crazycall.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.crazycall.database.model.ContactItem;
import com.lorroza.zyaolibrary.utils.PinyinHelper;

import java.util.ArrayList;
import java.util.HashMap;

class ContactQueryHandler extends AsyncQueryHandler {

    final ContactListActivity activity;

    public ContactQueryHandler(ContactListActivity activity, ContentResolver cr) {
        super(cr);
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie,
                                   final Cursor cursor) {
        // A null or empty cursor leaves the activity's earlier maps and lists untouched and shows
        // nothing.
        if (cursor != null && cursor.getCount() > 0) {
            // Loaded once per query and matched by name against every row.
            ArrayList<ContactItem> favoriteItems = DatabaseManager.getInstance().getFavorites();
            // All four collections are replaced, not cleared, so a repeat query drops earlier
            // results.
            activity.contactsByNumber = new HashMap<String, ContactInfo>();
            activity.favoritesByName = new HashMap<String, ContactItem>();
            activity.contacts = new ArrayList<ContactInfo>();
            activity.favorites = new ArrayList<ContactInfo>();

            cursor.moveToFirst(); // 游标移动到第一项

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                // Columns 1 to 6 are read by position. The projection order must match: name,
                // number, sort key, contact id (unused here), photo id, lookup key.
                Long contactId = cursor.getLong(cursor
                        .getColumnIndex("contact_id"));
                String name = cursor.getString(1); // 联系人姓名
                // Spaces are stripped so that numbers such as "138 0000 1111" and "13800001111"
                // share one key.
                String number = cursor.getString(2).replace(" ", "").trim(); // 联系人号码，去掉空格
                String sortKey = cursor.getString(3);
                cursor.getInt(4);
                Long photoId = cursor.getLong(5);
                String lookupKey = cursor.getString(6);

                // Only the first row for each number is kept.
                if (!activity.contactsByNumber.containsKey(number)) {
                    ContactInfo contactListItem = new ContactInfo();
                    // 设置联系人的id
                    contactListItem.setId(contactId.longValue());
                    // 设置联系人的名字
                    contactListItem.setName(name);
                    contactListItem.setPhone(number);
                    contactListItem.setSortKey(sortKey);
                    contactListItem.setPhotoId(photoId);
                    contactListItem.setLookupKey(lookupKey);
                    // 获取联系人名字的拼音首字母
                    contactListItem.setInitial(PinyinHelper.getInstance().getInitial(name));
                    contactListItem.setPinyin(PinyinHelper.getInstance().getSortKey(name));
                    if (!favoriteItems.isEmpty()) {
                        for (ContactItem item : favoriteItems) {
                            // Names are compared exactly. The first matching favorite marks the
                            // contact checked and puts it in both the full list and the favorites
                            // list.
                            if (item.getName().equals(name)) {
                                // 是否被选中
                                contactListItem.setChecked(true);
                                activity.favoritesByName.put(name, item);
                                activity.contacts.add(contactListItem);
                                activity.favorites.add(contactListItem);
                                break;
                            }
                        }
                        // Keeps a matched contact from being added twice. The map is keyed by
                        // name, so a later contact sharing a favorite's name also matches in the
                        // loop above and lands in favorites too.
                        if (!activity.favoritesByName.containsKey(name)) {
                            contactListItem.setChecked(false);
                            activity.contacts.add(contactListItem);
                        }

                    } else {
                        contactListItem.setChecked(false);
                        activity.contacts.add(contactListItem);
                    }
                    // Recorded whether or not the contact is a favorite, so later rows with the
                    // same number are skipped.
                    activity.contactsByNumber.put(number, contactListItem);
                }
            }

            // showContacts receives the fresh lists only when at least one contact was built.
            if (activity.contacts.size() > 0) {
                activity.showContacts(activity.contacts, activity.favorites);
            }
        }

        // The superclass call comes before the cursor, no longer needed, is closed.
        super.onQueryComplete(token, cookie, cursor);
        if (cursor != null) {
            cursor.close();
        }

    }
}
