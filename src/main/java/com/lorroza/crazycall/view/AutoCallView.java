/*
 * Binds the auto-dial screen's widgets, restores saved settings and creates a CallController that
 * is given this view as its AutoCallUi. The constructor runs in a fixed order: it looks up the
 * views, restores the saved settings, creates the listener objects and then attaches them. Each
 * listener is a small class in this package that holds this view and reads its package-private
 * fields (numberEdit, repeatEdit, tipView, controller, activity) directly. Settings travel as a
 * DialSetting through the SettingsStore singleton; they are saved when the remember box is checked
 * and cleared when it is unchecked.
 */
package com.lorroza.crazycall.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.activity.AutoCallActivity;
import com.lorroza.crazycall.bean.DialSetting;
import com.lorroza.crazycall.control.CallController;
import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.zyaolibrary.ui.edittext.OnAddClickListener;
import com.lorroza.zyaolibrary.ui.edittext.OnClearErrorListener;
import com.lorroza.zyaolibrary.ui.edittext.OnClearMaxLengthListener;
import com.lorroza.zyaolibrary.ui.edittext.OnSplitMaxLengthListener;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoAddSplitNumEditText;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoClearEditText;
import com.lorroza.zyaolibrary.ui.timing.TimeoutHandler;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

public class AutoCallView implements AutoCallUi
{
	final AutoCallActivity activity;
	/**
	 * Created in the constructor with this view; StartStopClickListener calls its getState, start
	 * and stop directly, and stopCall reaches stop.
	 */
	final CallController controller;

	/**
	 * Package-private, like repeatEdit, intervalEdit, tipView and repeatCheckBox, so the listener
	 * classes in this package can read these fields directly.
	 */
	ZYaoAddSplitNumEditText numberEdit;
	private LinearLayout titleLayout;
	private ImageView backButton;
	private ImageView infoButton;
	private TextView titleText;
	ZYaoClearEditText repeatEdit;
	ZYaoClearEditText intervalEdit;
	private TextView intervalLabel;
	private TextView callCountText;
	private TextView repeatCountText;
	private LinearLayout repeatLayout;
	private LinearLayout optionsLayout;
	private LinearLayout intervalLayout;
	private LinearLayout startStopLayout;
	private TextView startStopText;
	TextView tipView;
	CheckBox repeatCheckBox;
	private CheckBox rememberCheckBox;
	private RadioGroup simGroup;
	private RadioButton firstSimButton;
	private RadioButton secondSimButton;
	private View.OnClickListener startStopListener;
	private CompoundButton.OnCheckedChangeListener repeatToggleListener;
	private View.OnFocusChangeListener focusListener;
	private CompoundButton.OnCheckedChangeListener rememberToggleListener;
	private View.OnClickListener aboutListener;
	private View.OnClickListener finishListener;
	private OnAddClickListener contactListener;
	private OnClearErrorListener clearEditErrorListener;
	private OnSplitMaxLengthListener maxLengthListener;

	public AutoCallView(AutoCallActivity activity)
	{
		this.activity = activity;
		controller = new CallController(AutoCallView.this);
		// loadSavedConfig runs before bindListeners, so checking the restored boxes does not fire
		// RememberToggleListener, which would save or clear settings, or RepeatToggleListener.
		// This is why loadSavedConfig sets the row visibility itself.
		bindViews();
		loadSavedConfig();
		createListeners();
		bindListeners();
	}

	/**
	 * View alpha runs from 0 (clear) to 1 (opaque); every control gets the same value.
	 */
	private void setControlsAlpha(float alpha)
	{
		numberEdit.setAlpha(alpha);
		repeatEdit.setAlpha(alpha);
		intervalEdit.setAlpha(alpha);
		repeatCheckBox.setAlpha(alpha);
		rememberCheckBox.setAlpha(alpha);
		firstSimButton.setAlpha(alpha);
		secondSimButton.setAlpha(alpha);
	}

	/**
	 * Hands the tip view to TimeoutHandler with a 2000 ms timeout; FadeTextListener shows msg when
	 * it starts and clears and hides the view when it times out.
	 */
	final void showTip(TextView tipView,String msg)
	{
		TimeoutHandler.getInstance().show(tipView,2000L,new FadeTextListener(AutoCallView.this,msg));
	}

	/**
	 * The interval, options and repeat rows always share one visibility; both RepeatToggleListener
	 * and loadSavedConfig pass VISIBLE or GONE according to the repeat box.
	 */
	final void setLayoutsVisibility(int visibility)
	{
		intervalLayout.setVisibility(visibility);
		optionsLayout.setVisibility(visibility);
		repeatLayout.setVisibility(visibility);
	}

	/**
	 * Looks up every widget through the activity, so the activity's content view must already be
	 * set. Nothing else in this class assigns these fields.
	 */
	private void bindViews()
	{
		titleLayout = (LinearLayout)activity.findViewById(R.id.layoutTitle);
		backButton = (ImageView)activity.findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		titleText = (TextView)activity.findViewById(R.id.txt_title_name);
		titleText.setText(R.string.auto_call);
		infoButton = (ImageView)activity.findViewById(R.id.img_right);
		infoButton.setVisibility(View.INVISIBLE);
		numberEdit = (ZYaoAddSplitNumEditText)activity.findViewById(R.id.editText_phone_number);
		numberEdit.setOpenSplitNum(true);
		// Caps the number field at 20 characters and the repeat and interval fields at 5; reaching
		// a cap fires the max-length listeners set in createListeners and bindListeners.
		numberEdit.setMaxLength(20);
		repeatEdit = (ZYaoClearEditText)activity.findViewById(R.id.editText_Count);
		repeatEdit.setMaxLength(5);
		intervalEdit = (ZYaoClearEditText)activity.findViewById(R.id.intervalEditText);
		intervalEdit.setMaxLength(5);
		intervalLabel = (TextView)activity.findViewById(R.id.intervalLabel);
		callCountText = (TextView)activity.findViewById(R.id.dial_times);
		repeatCountText = (TextView)activity.findViewById(R.id.dial_circulation);
		repeatCheckBox = (CheckBox)activity.findViewById(R.id.checkbox_Count);
		rememberCheckBox = (CheckBox)activity.findViewById(R.id.checkbox_remember);
		startStopLayout = (LinearLayout)activity.findViewById(R.id.start_stop_layout);
		intervalLayout = (LinearLayout)activity.findViewById(R.id.intervalLayout);
		optionsLayout = (LinearLayout)activity.findViewById(R.id.optionsLayout);
		repeatLayout = (LinearLayout)activity.findViewById(R.id.repeatLayout);
		startStopText = (TextView)activity.findViewById(R.id.start_stop);
		tipView = (TextView)activity.findViewById(R.id.tipView);
		simGroup = (RadioGroup)activity.findViewById(R.id.call_type_group);
		firstSimButton = (RadioButton)activity.findViewById(R.id.first_type);
		secondSimButton = (RadioButton)activity.findViewById(R.id.second_type);
		// The tip starts empty, and the label starts as the interval_label format filled with 0
		// seconds.
		tipView.setText("");
		intervalLabel.setText(String.format(activity.getResources().getString(R.string.interval_label),0));
	}

	/**
	 * Settings are restored only when they were saved with the remember check box set. Otherwise
	 * only the remember box is cleared.
	 */
	private void loadSavedConfig()
	{
		DialSetting setting = loadConfig();
		if(setting.isRemembered())
		{
			rememberCheckBox.setChecked(true);
			numberEdit.setText(setting.getNumber());
			if(repeatEdit != null)
			{
				// A restored repeat count fills both the input field and the count text; for
				// example, a saved 3 shows "3" in both.
				repeatEdit.setText("" + setting.getRepeatCount());
				showRepeatCount(setting.getRepeatCount());
			}

			if(intervalEdit != null)
				intervalEdit.setText("" + setting.getInterval());
			repeatCheckBox.setChecked(setting.isEnabled());
			LogUtil.logInfo("AutoCallView","initData " + setting.getSimIndex());
			// A saved SIM index of 0 selects the first card and any other value selects the
			// second. This mirrors getSimIndex(), which returns 0 or 1.
			if(setting.getSimIndex() == 0)
				firstSimButton.setChecked(true);
			else
				secondSimButton.setChecked(true);

			// isRepeatChecked now reads the box that was just restored.
			if(isRepeatChecked())
			{
				setLayoutsVisibility(View.VISIBLE);
			}
			else
			{
				setLayoutsVisibility(View.GONE);
			}
		}
		else
		{
			rememberCheckBox.setChecked(false);
		}
	}

	/**
	 * Needs createListeners to have run first, or these calls would pass null fields. One
	 * LeadingZeroErrorListener instance serves both the repeat and interval fields.
	 */
	private void bindListeners()
	{
		startStopLayout.setOnClickListener(startStopListener);
		repeatEdit.setOnFocusChangeListener(focusListener);
		repeatCheckBox.setOnCheckedChangeListener(repeatToggleListener);
		rememberCheckBox.setOnCheckedChangeListener(rememberToggleListener);
		infoButton.setOnClickListener(aboutListener);
		backButton.setOnClickListener(finishListener);
		numberEdit.setOnAddClickListener(contactListener);
		repeatEdit.setOnErrorListener(clearEditErrorListener);
		intervalEdit.setOnErrorListener(clearEditErrorListener);
		numberEdit.setOnMaxLengthListener(maxLengthListener);
	}

	/**
	 * Some listeners are attached here instead of in bindListeners: one
	 * ClearMaxLengthWarningListener instance goes to both the repeat and interval fields, and the
	 * number field's error listener is a SplitNumTextListener.
	 */
	private void createListeners()
	{
		startStopListener = new StartStopClickListener(AutoCallView.this);
		repeatToggleListener = new RepeatToggleListener(AutoCallView.this);
		focusListener = new FocusRefreshListener(AutoCallView.this);
		rememberToggleListener = new RememberToggleListener(AutoCallView.this);
		aboutListener = new OpenAboutListener(AutoCallView.this);
		finishListener = new FinishClickListener(AutoCallView.this);
		contactListener = new OpenContactListListener(AutoCallView.this);
		maxLengthListener = new MaxLengthWarningListener(AutoCallView.this);
		OnClearMaxLengthListener clearMaxLengthListener = new ClearMaxLengthWarningListener(AutoCallView.this);
		repeatEdit.setOnMaxLengthListener(clearMaxLengthListener);
		intervalEdit.setOnMaxLengthListener(clearMaxLengthListener);
		clearEditErrorListener = new LeadingZeroErrorListener(AutoCallView.this);
		numberEdit.setOnErrorListener(new SplitNumTextListener(AutoCallView.this));
	}

	/**
	 * Used by FinishClickListener and onCallStopped.
	 */
	final void stopCall()
	{
		controller.stop();
	}

	/**
	 * Strips the spaces the split-number field inserts for display, so "123 4567" becomes
	 * "1234567". This is the value saveConfig stores.
	 */
	@Override
	public String getNumber()
	{
		return numberEdit.getText().toString().replace(" ", "").trim();
	}

	@Override
	public void showCallCount(int totalCount)
	{
		callCountText.setText(totalCount + "");
	}

	/**
	 * Receives the contact chosen in the list opened by OpenContactListListener. Any request code
	 * is accepted; only RESULT_OK decides whether the "number" extra replaces the number field.
	 */
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		if(resultCode == Activity.RESULT_OK){
			numberEdit.setText(data.getStringExtra("number").trim());
		}
	}

	/**
	 * false locks every input and the start/stop button, dims the controls to half alpha and shows
	 * the stop label on the red background; true restores full alpha, the start label and the
	 * normal background.
	 */
	@Override
	public void setInputEnabled(boolean enabled)
	{
		numberEdit.setEnabled(enabled);
		repeatEdit.setEnabled(enabled);
		intervalEdit.setEnabled(enabled);
		repeatCheckBox.setEnabled(enabled);
		rememberCheckBox.setEnabled(enabled);
		startStopLayout.setEnabled(enabled);
		firstSimButton.setEnabled(enabled);
		secondSimButton.setEnabled(enabled);
		if(enabled)
		{
			setControlsAlpha(1.0F);
			startStopText.setText(R.string.start);
			startStopLayout.setBackgroundResource(R.drawable.button_background);
		}
		else
		{
			setControlsAlpha(0.5F);
			startStopText.setText(R.string.stop);
			startStopLayout.setBackgroundResource(R.drawable.button_red_background);
		}
	}

	/**
	 * Empty text gives 0; otherwise spaces are removed before parsing, so "1 2" yields 12.
	 */
	@Override
	public int getRepeatCount()
	{

		return repeatEdit.getText().toString().isEmpty() ? 0 : Integer
				.parseInt(repeatEdit.getText().toString().trim().replace(" ", ""));
	}

	@Override
	public void showRepeatCount(int totalRepeatCount)
	{
		repeatCountText.setText(totalRepeatCount + "");
	}

	/**
	 * When hiding the edit, the label first takes the edit's current height so the row keeps its
	 * size; the label then shows the countdown written by showRedialCountdown.
	 */
	@Override
	public void setIntervalVisible(boolean visible)
	{
		if(visible)
		{
			intervalEdit.setVisibility(View.VISIBLE);
			intervalLabel.setVisibility(View.GONE);
		}
		else
		{
			intervalLabel.setHeight(intervalEdit.getHeight());
			intervalEdit.setVisibility(View.GONE);
			intervalLabel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same parsing as getRepeatCount: empty text gives 0, and spaces are removed before parseInt.
	 */
	@Override
	public int getInterval()
	{
		return intervalEdit.getText().toString().isEmpty() ? 0 : Integer.parseInt(intervalEdit.getText().toString().trim().replace(" ", ""));
	}

	@Override
	public void showRedialCountdown(int seconds)
	{
		// The seconds fill the interval_label format string.
		intervalLabel.setTextColor(Color.RED);
		// The text color is set to red here, and no method in this class sets it back.
		intervalLabel.setText(String.format(activity.getResources().getString(R.string.interval_label),seconds));
	}

	/**
	 * Takes a snapshot of the current inputs through the getters; RememberToggleListener calls it
	 * when the remember box becomes checked.
	 */
	public void saveConfig()
	{
		DialSetting setting = new DialSetting();
		setting.setNumber(getNumber());
		setting.setRepeatCount(getRepeatCount());
		setting.setInterval(getInterval());
		setting.setEnabled(isRepeatChecked());
		// getSimIndex returns -1 when no SIM button is checked; on restore, loadSavedConfig treats
		// any value other than 0, including -1, as the second card.
		setting.setSimIndex(getSimIndex());
		setting.setRemembered(rememberCheckBox.isChecked());
		SettingsStore.getInstance().saveAutoCall(setting);
	}

	/**
	 * Its isRemembered flag decides in loadSavedConfig whether anything is restored.
	 */
	public DialSetting loadConfig()
	{
		return SettingsStore.getInstance().loadAutoCall();
	}

	/**
	 * Called by RememberToggleListener when the remember box is unchecked.
	 */
	public void clearConfig()
	{
		SettingsStore.getInstance().clearAutoCall();
	}

	@Override
	public boolean isRepeatChecked()
	{
		return repeatCheckBox.isChecked();
	}

	public boolean isRememberChecked()
	{
		return rememberCheckBox.isChecked();
	}

	@Override
	public Activity getActivity()
	{
		return activity;
	}


	/**
	 * Maps the checked radio button id to 0 or 1; any other id, including none checked, falls
	 * through to -1.
	 */
	@Override
	public int getSimIndex()
	{
		switch(simGroup.getCheckedRadioButtonId())
		{
			case R.id.first_type:
				return 0;
			case R.id.second_type:
				return 1;
		}
		return -1;
	}

	/**
	 * Same effect as stopCall: the controller is told to stop.
	 */
	public void onCallStopped()
	{
		stopCall();
	}

	/**
	 * Exposes the start/stop button itself, not just its state.
	 */
	@Override
	public LinearLayout getStartStopLayout()
	{
		return startStopLayout;
	}
}
