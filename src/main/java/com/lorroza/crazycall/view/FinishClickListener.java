/*
 * Back-button handler: it finishes the activity, then calls stopCall, which stops the controller.
 */
package com.lorroza.crazycall.view;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final AutoCallView view;

	FinishClickListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		view.activity.finish();
		view.stopCall();
	}
}
