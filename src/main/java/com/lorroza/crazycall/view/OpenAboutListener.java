/*
 * Starts AboutActivity on click; it is bound to the title bar's right image, which bindViews makes
 * invisible.
 */
package com.lorroza.crazycall.view;

import android.content.Intent;
import android.view.View;

import com.lorroza.crazycall.activity.AboutActivity;

/**
 * 打开关于界面
 */
class OpenAboutListener implements View.OnClickListener
{
	final AutoCallView view;

	OpenAboutListener(AutoCallView view)
	{
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(view.activity, AboutActivity.class);
		view.activity.startActivity(intent);
	}


}
