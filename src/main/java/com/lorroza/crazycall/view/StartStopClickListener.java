/*
 * Handles the start/stop button by the controller's state: in START it stops the controller; in
 * STOP it checks the inputs and then starts dialing.
 */
package com.lorroza.crazycall.view;

import android.view.View;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

class StartStopClickListener implements View.OnClickListener
{
	final AutoCallView view;

	StartStopClickListener(AutoCallView view)
	{
		this.view = view;
	}


	@Override
	public void onClick(View v)
	{
		LogUtil.logInfo("AutoCallView", "initListener");
		switch(view.controller.getState())
		{
			case START:
				view.controller.stop();
				break;
			case STOP:
				// Each failed check shows a tip and ends the handler, through break or return.
				// start() is therefore reached only with a non-empty number and, when repeat is
				// checked, a repeat count above zero.
				if(view.numberEdit.getText().toString().isEmpty())
				{
					view.showTip(view.tipView, view.activity.getString(R.string.invalid_number));
					break;
				}
				else if(view.repeatCheckBox.isChecked())
				{
					if(view.repeatEdit.getText().toString().isEmpty())
					{
						view.showTip(view.tipView, view.activity.getString(R.string.invalid_delay_count));
						return;
					}
					else
					{
						if(Integer.parseInt(view.repeatEdit.getText().toString()) <= 0)
						{
							view.showTip(view.tipView, view.activity.getString(R.string.invalid_repeat_count));
							return;
						}
					}
				}
				// An empty interval is written back as "0", so the field shows the same value
				// getInterval() reads for empty text.
				if(view.intervalEdit.getText().toString().isEmpty())
					view.intervalEdit.setText("0");
				// A false return from start() is reported to the user as a permission failure.
				if(!view.controller.start())
				{
					view.showTip(view.tipView, view.activity.getString(R.string.permission_denied));
				}
				break;
		}
	}
}
