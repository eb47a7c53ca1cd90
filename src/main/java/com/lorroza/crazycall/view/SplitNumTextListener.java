/*
 * Shows the invalid-number message while the number field is empty and clears and hides it
 * otherwise. Unlike showTip, this sets no timeout, so the message stays until the next error
 * callback.
 */
package com.lorroza.crazycall.view;

import android.view.View;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.edittext.OnSplitErrorListener;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoAddSplitNumEditText;

class SplitNumTextListener implements OnSplitErrorListener
{
	final AutoCallView view;

	SplitNumTextListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onError(ZYaoAddSplitNumEditText editText)
	{
		if(editText.getText().length() < 1)
		{
			view.tipView.setVisibility(View.VISIBLE);
			view.tipView.setText(R.string.invalid_number);
		}
		else
		{
			view.tipView.setText("");
			view.tipView.setVisibility(View.INVISIBLE);
		}

	}
}
