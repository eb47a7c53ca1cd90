package com.lorroza.crazycall.view;

import android.view.View;
import android.widget.TextView;

/**
 * onStart shows the stored text, and onTimeout clears and hides the tip, so the message stays
 * until the timeout fires.
 */
class FadeTextListener implements com.lorroza.zyaolibrary.ui.timing.TimerCallback
{
	final AutoCallView view;
	final String text;

	FadeTextListener(AutoCallView view, String text)
	{
		this.view = view;
		this.text = text;
	}

	@Override
	public void onStart(View view)
	{
		TextView textView = (TextView) view;
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}

	@Override
	public void onTimeout(View view)
	{
		TextView textView = (TextView) view;
		textView.setText("");
		textView.setVisibility(View.INVISIBLE);
	}
}
