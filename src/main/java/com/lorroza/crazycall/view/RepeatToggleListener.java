/*
 * Shows the interval, options and repeat rows when the repeat box is checked and takes them out of
 * the layout (GONE) when it is unchecked.
 */
package com.lorroza.crazycall.view;

import android.view.View;
import android.widget.CompoundButton;

class RepeatToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final AutoCallView view;

	RepeatToggleListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
	{
		if(isChecked)
			view.setLayoutsVisibility(View.VISIBLE);
		else view.setLayoutsVisibility(View.GONE);
	}

}
