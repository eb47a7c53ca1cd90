/*
 * Whenever the repeat field gains or loses focus, copies its parsed value into the repeat-count
 * text.
 */
package com.lorroza.crazycall.view;

import android.view.View;

class FocusRefreshListener implements View.OnFocusChangeListener
{
	final AutoCallView view;

	FocusRefreshListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onFocusChange(View v,boolean hasFocus)
	{
		view.showRepeatCount(view.getRepeatCount());
	}
}
