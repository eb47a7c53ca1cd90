/*
 * Handles a tap in the contact list. It maps the list position to an entry in the favorites,
 * filtered or full contact list. Then, depending on the activity's contact type, it either dials
 * that number or returns the name, number and photo to the calling screen and finishes.
 */
package com.lorroza.crazycall.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.storage.DialService;

import java.util.List;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactListActivity activity;

    ContactItemClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ContactInfo> source;
        // Favorites fill the first rows. Later rows come from the filtered list when it holds
        // anything, otherwise from the full list.
        if (activity.favorites.size() > position) {
            source = activity.favorites;
        } else if (activity.filteredContacts.size() > 0) {
            source = activity.filteredContacts;
        } else {
            source = activity.contacts;
        }
        // Rows past the favorites are shifted by the favorites count, e.g. with 3 favorites,
        // position 5 becomes index 2 in the second list.
        int index = activity.favorites.size() > position ? position : position - activity.favorites.size();
        if (null != activity.contactListView) {

            switch (activity.contactType) {
                // 拨号
                case 0:
                    String phoneNumber = source.get(index).getPhone();
                    DialService.getInstance().dial(activity, phoneNumber, false, 0);
                    break;

                // Returns the name and trimmed number without a photo.
                case 1:
                    Intent nameResult = new Intent();
                    nameResult.putExtra("name", source.get(index).getName());
                    nameResult.putExtra("number", source.get(index).getPhone().trim());
                    activity.setResult(Activity.RESULT_OK, nameResult);
                    activity.finish();
                    break;

                // 定时拨号设置联系人
                case 2:
                    Intent photoResult = new Intent();
                    byte[] photo = activity.loadContactPhoto(source.get(index));
                    // The photo bytes go in the intent extras, so a large photo can exceed the
                    // Binder transaction limit.
                    photoResult.putExtra("img", photo);
                    photoResult.putExtra("name", source.get(index).getName());
                    photoResult.putExtra("number", source.get(index).getPhone().trim());
                    activity.setResult(Activity.RESULT_OK, photoResult);
                    activity.finish();
                    break;

                // Returns only the trimmed number.
                case 3:
                    Intent numberResult = new Intent();
                    numberResult.putExtra("number", source.get(index).getPhone().trim());
                    activity.setResult(Activity.RESULT_OK, numberResult);
                    activity.finish();
                    break;

                // Any other contact type ignores the tap.
                default:
                    break;
            }

        }
    }

}
