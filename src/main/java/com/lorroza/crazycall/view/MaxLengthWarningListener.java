/*
 * Shows the number-too-long tip when the split-number field reports its maximum length, which
 * bindViews sets to 20.
 */
package com.lorroza.crazycall.view;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.edittext.OnSplitMaxLengthListener;

class MaxLengthWarningListener implements OnSplitMaxLengthListener
{
	final AutoCallView view;

	MaxLengthWarningListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onMaxLength()
	{
		view.showTip(view.tipView,view.activity.getString(R.string.number_so_long));
	}
}
