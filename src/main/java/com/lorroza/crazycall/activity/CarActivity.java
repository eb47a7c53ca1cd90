/*
 * A car-mode dial pad. The twelve keys, backspace and clear all send touch events to onTouch. On
 * ACTION_DOWN, handleKeyPress edits the number in numberField and, for a digit, star or pound,
 * plays a DTMF tone through playKeyTone. pressedViews records which keys are still held, and the
 * tone is stopped only when the last one is released, so overlapping presses keep one tone
 * running. The ToneGenerator is created in onResume and released in onPause under toneLock.
 * dtmfEnabled is read again from system settings on each resume.
 */
package com.lorroza.crazycall.activity;

import android.content.ContentResolver;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

import java.util.HashSet;

public class CarActivity extends BaseActivity
		implements View.OnTouchListener
{
	/**
	 * dtmfEnabled is refreshed in onResume. hapticEnabled starts false and gates the feedback in
	 * playKeyTone.
	 */
	private boolean hapticEnabled = false, dtmfEnabled;
	private ToneGenerator toneGenerator;
	/**
	 * Guards every null check and use of toneGenerator. Start, stop and release each go through
	 * it, so the generator cannot be released between a check and its use.
	 */
	private final Object toneLock = new Object();
	/**
	 * Views whose touch is currently down. Being a set, a repeated DOWN on the same view counts
	 * once.
	 */
	private final HashSet<View> pressedViews = new HashSet<View>(12);

	private LinearLayout titleBar;//执行沉浸布局的布局
	private ImageView backButton;
	private TextView titleText;
	private ImageView rightIcon;
	private LinearLayout hintLayout;

	private TextView hintText;
	EditText numberField;
	private TextView key1Text;
	private TextView key2Text;
	private TextView key3Text;

	private TextView key4Text;
	private TextView key5Text;
	private TextView key6Text;

	private TextView key7Text;
	private TextView key8Text;
	private TextView key9Text;

	private TextView key0Text;

	private TextView keyStarText;
	private TextView keyHashText;
	ImageView backspaceButton;
	ImageView clearButton;

	private void initViews()
	{
		//初始化View对象
		numberField = (EditText) findViewById(R.id.numberField);
		// With TYPE_NULL no soft keyboard edits the field, so text comes only from the pad.
		numberField.setInputType(InputType.TYPE_NULL);

		//初始化View对象
		titleBar = (LinearLayout) findViewById(R.id.titleBar);

		backButton = (ImageView) findViewById(R.id.headerBackImg);
		titleText = (TextView) findViewById(R.id.headerMessageText);
		titleText.setText(R.string.carcallactivity);

		rightIcon = (ImageView) findViewById(R.id.headerMoreImg);
		rightIcon.setVisibility(View.INVISIBLE);

		//提示栏
		hintLayout = (LinearLayout) findViewById(R.id.menuLayout);

		hintText = (TextView) findViewById(R.id.hintText);
		hintText.setText(R.string.carcallhint);
	}

	private void playDtmfTone(int toneKeyIndex, int duration)
	{
		//用户未开启拨号按键音时不播放
		if(!dtmfEnabled)
			return;

		//静音或震动模式下不播放
		AudioManager audioManager = (AudioManager) this.getSystemService(
				AUDIO_SERVICE);
		int ringerMode = audioManager.getRingerMode();
		// In silent or vibrate mode the tone is skipped. Haptic feedback in playKeyTone is checked
		// separately and is not affected.
		if((ringerMode == AudioManager.RINGER_MODE_SILENT) ||
				(ringerMode == AudioManager.RINGER_MODE_VIBRATE))
			return;

		//播放DTMF音调
		synchronized(toneLock)
		{
			// Null when creation failed in onResume or after onPause released it; either way no
			// tone plays.
			if(toneGenerator != null)
				toneGenerator.startTone(toneKeyIndex, duration);
		}
	}

	private void handleKeyPress(View view)
	{
		// The whole string is rebuilt and written back on each press. For example, "138" with
		// keyFour becomes "1384".
		String number = numberField.getText().toString();
		int keyId = view.getId();
		//判断点击了哪个控件的
		switch(keyId)
		{
			case R.id.buttonClear://清空
				if(number.length() > 0)
					number = "";
				break;
			case R.id.buttonBackspace://删除
				if(number.length() > 0)
				{
					// Drops the last character, so "1384" becomes "138". An empty field stays
					// empty.
					number = number.substring(0, number.length() - 1);
				}
				break;
			case R.id.keyOne:
				playKeyTone(KeyEvent.KEYCODE_1);
				number += "1";
				break;
			case R.id.keyTwo:
				playKeyTone(KeyEvent.KEYCODE_2);
				number += "2";
				break;
			case R.id.keyThree:
				playKeyTone(KeyEvent.KEYCODE_3);
				number += "3";
				break;
			case R.id.keyFour:
				number += "4";
				playKeyTone(KeyEvent.KEYCODE_4);
				break;
			case R.id.keyFive:
				number += "5";
				playKeyTone(KeyEvent.KEYCODE_5);
				break;
			case R.id.keySix:
				playKeyTone(KeyEvent.KEYCODE_6);
				number += "6";
				break;
			case R.id.keySeven:
				playKeyTone(KeyEvent.KEYCODE_7);
				number += "7";
				break;
			case R.id.keyEight:
				playKeyTone(KeyEvent.KEYCODE_8);
				number += "8";
				break;
			case R.id.keyNine:
				playKeyTone(KeyEvent.KEYCODE_9);
				number += "9";
				break;
			case R.id.keyStar://*
				playKeyTone(KeyEvent.KEYCODE_STAR);
				number += "*";
				break;
			case R.id.keyZero:
				playKeyTone(KeyEvent.KEYCODE_0);
				number += "0";
				break;
			case R.id.keyPound: //#
				playKeyTone(KeyEvent.KEYCODE_POUND);
				number += "#";
				break;
			// An unknown view leaves the number as it was, but the text and cursor are still
			// rewritten below.
			default:
				break;
		}
		//设置内容
		numberField.setText(number);
		//设置光标
		numberField.setSelection(number != null ? number.length() : 0);
	}

	// Plays a tone when the user presses the number key.
	private void playKeyTone(int keyCode)
	{
		// A duration of -1 plays until stopTone is called, which happens on the last key release
		// in onTouch or in onPause.
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_0:
				playDtmfTone(ToneGenerator.TONE_DTMF_0, -1);
				break;
			case KeyEvent.KEYCODE_1:
				playDtmfTone(ToneGenerator.TONE_DTMF_1, -1);
				break;
			case KeyEvent.KEYCODE_2:
				playDtmfTone(ToneGenerator.TONE_DTMF_2, -1);
				break;
			case KeyEvent.KEYCODE_3:
				playDtmfTone(ToneGenerator.TONE_DTMF_3, -1);
				break;
			case KeyEvent.KEYCODE_4:
				playDtmfTone(ToneGenerator.TONE_DTMF_4, -1);
				break;
			case KeyEvent.KEYCODE_5:
				playDtmfTone(ToneGenerator.TONE_DTMF_5, -1);
				break;
			case KeyEvent.KEYCODE_6:
				playDtmfTone(ToneGenerator.TONE_DTMF_6, -1);
				break;
			case KeyEvent.KEYCODE_7:
				playDtmfTone(ToneGenerator.TONE_DTMF_7, -1);
				break;
			case KeyEvent.KEYCODE_8:
				playDtmfTone(ToneGenerator.TONE_DTMF_8, -1);
				break;
			case KeyEvent.KEYCODE_9:
				playDtmfTone(ToneGenerator.TONE_DTMF_9, -1);
				break;
			case KeyEvent.KEYCODE_POUND:
				playDtmfTone(ToneGenerator.TONE_DTMF_P, -1);
				break;
			case KeyEvent.KEYCODE_STAR:
				playDtmfTone(ToneGenerator.TONE_DTMF_S, -1);
				break;
			default:
				break;
		}
		//判断是否开启的触感反馈
		if(hapticEnabled)
			numberField.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	}

	private void findKeyViews()
	{
		numberField = (EditText) findViewById(R.id.numberField);
		key1Text = (TextView) findViewById(R.id.keyOne);
		key2Text = (TextView) findViewById(R.id.keyTwo);
		key3Text = (TextView) findViewById(R.id.keyThree);
		key4Text = (TextView) findViewById(R.id.keyFour);
		key5Text = (TextView) findViewById(R.id.keyFive);
		key6Text = (TextView) findViewById(R.id.keySix);
		key7Text = (TextView) findViewById(R.id.keySeven);
		key8Text = (TextView) findViewById(R.id.keyEight);
		key9Text = (TextView) findViewById(R.id.keyNine);
		keyStarText = (TextView) findViewById(R.id.keyStar);
		key0Text = (TextView) findViewById(R.id.keyZero);
		keyHashText = (TextView) findViewById(R.id.keyPound);

		backspaceButton = (ImageView) findViewById(R.id.buttonBackspace);
		// Backspace and clear start hidden but are still given touch listeners in bindListeners.
		backspaceButton.setVisibility(View.INVISIBLE);
		clearButton = (ImageView) findViewById(R.id.buttonClear);
		clearButton.setVisibility(View.INVISIBLE);
	}

	private void bindListeners()
	{
		key1Text.setOnTouchListener(this);
		key2Text.setOnTouchListener(this);
		key3Text.setOnTouchListener(this);
		key4Text.setOnTouchListener(this);
		key5Text.setOnTouchListener(this);
		key6Text.setOnTouchListener(this);
		key7Text.setOnTouchListener(this);
		key8Text.setOnTouchListener(this);
		key9Text.setOnTouchListener(this);
		key0Text.setOnTouchListener(this);
		keyStarText.setOnTouchListener(this);
		keyHashText.setOnTouchListener(this);
		backspaceButton.setOnTouchListener(this);
		clearButton.setOnTouchListener(this);

		// The back button and hint bar use click listeners, while the keys use touch so the tone
		// starts at the press rather than at the release.
		backButton.setOnClickListener(new CarCloseClickListener(this));
		hintLayout.setOnClickListener(new CarDialClickListener(this));
		// Each setText in handleKeyPress updates the field's text, which this watcher observes.
		numberField.addTextChangedListener(new CarInputWatcher(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_carcall);

		setStatusBarColor(R.color.header_background);

		initViews();
		findKeyViews();
		bindListeners();
	}

	/**
	 * Stop the tone if it is played.
	 */
	private void stopDtmfTone()
	{
		//用户未开启拨号按键音时无需停止
		if(!dtmfEnabled)
			return;
		synchronized(toneLock)
		{
			if(toneGenerator != null)
				toneGenerator.stopTone();
		}
	}

	@Override public void onPause()
	{
		super.onPause();
		// The tone is stopped before the generator is released, and pressedViews is emptied so a
		// key held across the pause cannot hold back a later stop.
		stopDtmfTone();
		pressedViews.clear();
		// The tone generator is released here and made again in onResume.
		synchronized(toneLock)
		{
			if(toneGenerator != null)
			{
				toneGenerator.release();
				toneGenerator = null;
			}
		}
	}

	@Override public void onResume()
	{
		super.onResume();
		//清空之前已经按下有正在播放的音调View
		pressedViews.clear();
		//获取系统拨号按键音设置，缺省为开启
		ContentResolver cr = getContentResolver();
		// The setting defaults to 1 when absent, which means enabled.
		dtmfEnabled = (Settings.System.getInt(cr,
				Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1);
		synchronized(toneLock)
		{
			if(toneGenerator == null)
			{
				try
				{
					// Volume 80 on ToneGenerator's 0 to 100 scale. If the constructor throws, the
					// field stays null and keys play silently.
					toneGenerator =
							new ToneGenerator(AudioManager.STREAM_DTMF, 80);
				}
				catch(RuntimeException e)
				{
					toneGenerator = null;
				}
			}
		}
	}

	@Override public boolean onTouch(View view, MotionEvent motionEvent)
	{
		switch(motionEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				handleKeyPress(view);
				// Added after handling, so a tone started here is stopped once this view and any
				// others held are released.
				pressedViews.add(view);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Skips the pressed-state transition so the key's drawable shows its released look
				// at once.
				view.jumpDrawablesToCurrentState();
				pressedViews.remove(view);
				if(pressedViews.isEmpty())
					stopDtmfTone();
				break;
		}
		// Returning true consumes DOWN, which is needed for this listener to keep receiving UP and
		// CANCEL for the same gesture.
		return true;
	}

}
