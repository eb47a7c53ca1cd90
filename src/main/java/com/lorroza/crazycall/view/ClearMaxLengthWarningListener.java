/*
 * Shows the number-too-long tip when the repeat or interval field reports its maximum length,
 * which bindViews sets to 5.
 */
package com.lorroza.crazycall.view;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.edittext.OnClearMaxLengthListener;

class ClearMaxLengthWarningListener implements OnClearMaxLengthListener
{
	final AutoCallView view;

	ClearMaxLengthWarningListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onMaxLength()
	{
		// The same message is used for the number field.
		view.showTip(view.tipView,view.activity.getString(R.string.number_so_long));
	}
}
