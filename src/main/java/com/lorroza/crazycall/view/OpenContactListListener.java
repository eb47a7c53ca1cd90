/*
 * Opens the contact list for a result with request code 1 and contact_key set to 1;
 * AutoCallView.onActivityResult then copies the returned "number" extra into the number field.
 */
package com.lorroza.crazycall.view;

import android.content.Intent;

import com.lorroza.crazycall.activity.ContactListActivity;
import com.lorroza.zyaolibrary.ui.edittext.OnAddClickListener;

class OpenContactListListener implements OnAddClickListener
{
	final AutoCallView view;

	OpenContactListListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onAddClick()
	{
		Intent intent = new Intent(view.activity, ContactListActivity.class);
		intent.putExtra("contact_key", 1);
		view.activity.startActivityForResult(intent,1);
	}
}
