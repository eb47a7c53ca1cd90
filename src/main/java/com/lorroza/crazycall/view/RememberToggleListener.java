/*
 * Saves the current inputs when the remember box is checked and clears the stored settings when it
 * is unchecked.
 */
package com.lorroza.crazycall.view;

import android.widget.CompoundButton;

class RememberToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final AutoCallView view;

	RememberToggleListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
	{
		if(isChecked)
			view.saveConfig();
		else view.clearConfig();
	}
}
