/*
 * Describes what the auto-dial screen offers. Getters read the dialed number, the repeat count,
 * the interval, the SIM choice and the repeat box, while the show and set methods display counts
 * and a redial countdown and lock input.
 */
package com.lorroza.crazycall.view;

import android.app.Activity;
import android.widget.LinearLayout;

public interface AutoCallUi
{
	public String getNumber();

	public void showCallCount(int totalCount);

	public void setInputEnabled(boolean enabled);

	public int getRepeatCount();

	public void showRepeatCount(int totalRepeatCount);

	public void setIntervalVisible(boolean visible);

	public int getInterval();

	public void showRedialCountdown(int seconds);

	public boolean isRepeatChecked();

	public Activity getActivity();

	/**
	 * Returns 0 or 1 for the checked SIM card, or -1 when none is checked.
	 */
	public int getSimIndex();

	public LinearLayout getStartStopLayout();
}
