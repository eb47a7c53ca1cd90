/*
 * Clears a repeat or interval field whose text starts with zero and is longer than one character,
 * then shows a tip; "05" is cleared, but a lone "0" is kept.
 */
package com.lorroza.crazycall.view;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.ui.edittext.OnClearErrorListener;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoClearEditText;

class LeadingZeroErrorListener implements OnClearErrorListener
{
	final AutoCallView view;

	LeadingZeroErrorListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onError(ZYaoClearEditText editText)
	{
		if(editText.getText().length() > 1 && editText.getText().toString().startsWith("0"))
		{
			editText.setText("");
			view.showTip(view.tipView,view.activity.getString(R.string.first_word_zero));
		}
	}
}
