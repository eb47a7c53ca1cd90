/*
 * Maps a tap on a main-menu entry to the screen it opens. The position reported by the menu is
 * first shifted according to MenuConfig.showAutoCall, then a switch picks the activity to start
 * from the main activity. Only the contact list entry adds an extra to its Intent.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.view.View;

import com.lorroza.crazycall.config.MenuConfig;
import com.lorroza.zyaolibrary.widget.menu.OnMenuItemClickListener;

import java.util.List;

class MenuItemClickListener implements OnMenuItemClickListener {

    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, List list) {
        // index is the logical slot: 0 AutoCallActivity, 1 ContactListActivity, 2 CarActivity, 3
        // TimingDialActivity, 4 QueryNumberActivity, 5 OthersActivity.
        int index = position;

        // Without the first entry, positions map one step further.
        if(!MenuConfig.showAutoCall) {
            // Example: with showAutoCall false, a tap on position 0 becomes index 1 and opens the
            // contact list, and position 4 becomes 5 and opens OthersActivity.
            index += 1;
        }

        // Any index outside 0 to 5 matches no case, so nothing is started.
        switch(index) {
            case 0:
                Intent intent = new Intent(activity, com.lorroza.crazycall.activity.AutoCallActivity.class);
                activity.startActivity(intent);
                break;

            case 1:
                intent = new Intent(activity, com.lorroza.crazycall.activity.ContactListActivity.class);
                // The contact list receives contact_key with the int value 0.
                intent.putExtra("contact_key", 0);
                activity.startActivity(intent);
                break;

            case 2:
                intent = new Intent(activity, com.lorroza.crazycall.activity.CarActivity.class);
                activity.startActivity(intent);
                break;

            case 3:
                intent = new Intent(activity, com.lorroza.crazycall.activity.TimingDialActivity.class);
                activity.startActivity(intent);
                break;

            case 4:
                intent = new Intent(activity, com.lorroza.crazycall.activity.QueryNumberActivity.class);
                activity.startActivity(intent);
                break;

            case 5:
                intent = new Intent(activity, com.lorroza.crazycall.activity.OthersActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
