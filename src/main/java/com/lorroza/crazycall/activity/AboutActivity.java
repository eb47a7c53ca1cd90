/*
 * Builds the about screen: onCreate sets the layout and header colour, initViews fills the header
 * and the info rows from AppInfo, and bindListeners then attaches click handlers to the views that
 * initViews stored in fields. That order matters, because the listeners are set on those fields
 * and would find them null otherwise. Which rows show depends on the version code, and the
 * feedback row is hidden while still taking its place in the layout.
 */
package com.lorroza.crazycall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.appinfo.AppInfo;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

/**
 * 关于Activity
 */
public class AboutActivity extends BaseActivity
{
	private LinearLayout titleBar;//执行沉浸布局的布局
	private ImageView backButton;
	private TextView appNameText;
	private ImageView helpButton;

	private TextView nameText;
	private TextView versionText;
	private TextView menuText;
	private TextView weiboText;
	private TextView shareText;
	private TextView feedbackText;
	private TextView seriesText;

	private void initViews()
	{
		//对AppBar做处理
		titleBar = (LinearLayout) findViewById(R.id.titleBar);

		backButton = (ImageView) findViewById(R.id.headerBackImg);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.ic_back);

		appNameText = (TextView) findViewById(R.id.headerMessageText);
		appNameText.setText(R.string.app_name);

		helpButton = (ImageView) findViewById(R.id.headerMoreImg);
		helpButton.setImageResource(R.drawable.ic_header_icon);
		helpButton.setVisibility(View.VISIBLE);

		//初始化View
		nameText = (TextView) findViewById(R.id.textView0);
		nameText.setText(AppInfo.getInstance().getAppName());
		versionText = (TextView) findViewById(R.id.textView1);
		//获取版本号
		String versionName = AppInfo.getInstance().getVersionName();
		// The build suffix is literal text in the format string. Only the version name comes from
		// AppInfo.
		versionText.setText(String.format("Version %s(Build20160125)", versionName));

		menuText = (TextView) findViewById(R.id.menuText);
		// Only a version code of exactly 1 hides the menu row. Any other value, including 0, shows
		// it.
		if(AppInfo.getInstance().getVersionCode() == 1)
			findViewById(R.id.menuButtonLayout).setVisibility(View.GONE);
		else
			findViewById(R.id.menuButtonLayout).setVisibility(View.VISIBLE);

		weiboText = (TextView) findViewById(R.id.weiboText);
		findViewById(R.id.weiboButtonLayout).setVisibility(View.VISIBLE);

		shareText = (TextView) findViewById(R.id.shareText);
		findViewById(R.id.shareButtonLayout).setVisibility(View.VISIBLE);

		feedbackText = (TextView) findViewById(R.id.feedbackText);
		// INVISIBLE, unlike GONE, keeps the row's space in the layout. feedbackText still gets a
		// listener in bindListeners.
		findViewById(R.id.feedbackButtonLayout).setVisibility(View.INVISIBLE);

		seriesText = (TextView) findViewById(R.id.seriesText);
		// The series number is a fixed literal, so the row always reads the same series text
		// ending in 001.
		String seriesNo = "001";
		seriesText.setText(String.format("阿青专属系列 %s", seriesNo));
	}

	private void bindListeners()
	{
		// Each handler receives this activity. All of these views were assigned in initViews,
		// which must run first.
		backButton.setOnClickListener(new AboutCloseListener(this));
		helpButton.setOnClickListener(new HelpClickListener(this));
		menuText.setOnClickListener(new LicenseClickListener(this));
		shareText.setOnClickListener(new FeedbackClickListener(this));
		weiboText.setOnClickListener(new UpdateClickListener(this));
		feedbackText.setOnClickListener(new ComingSoonClickListener(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		setStatusBarColor(R.color.header_background);

		initViews();
		bindListeners();
	}

}
