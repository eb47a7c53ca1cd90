package com.lorroza.crazycall.view;

import android.view.View;
import android.widget.TextView;

/**
 * onTick hides and clears the tip, and onFinish shows the stored text, so the message appears when
 * the timeout fires.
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
	public void onFinish(View view)
	{
		TextView textView = (TextView) view;
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}

	@Override
	public void onTick(View view)
	{
		TextView textView = (TextView) view;
		textView.setText("");
		textView.setVisibility(View.INVISIBLE);
	}
}
