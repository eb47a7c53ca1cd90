/*
 * Splash screen. onCreate goes fullscreen, sets the layout, fades in the logo and version text,
 * then hands a LoadingCallback made with this activity to TaskRunner. The other package-visible
 * methods show version info, log the channel, copy an asset into internal storage and schedule the
 * next screen through DelayedLaunch on its own thread; onCreate calls none of them directly.
 */
package com.lorroza.crazycall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.appinfo.AppInfo;
import com.lorroza.zyaolibrary.appinfo.TaskRunner;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.view.LoadingView;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Loading界面
 */
public class LoadingActivity extends BaseActivity
{
	private ImageView logoImage;
	private TextView versionText;//版本号
	private TextView channelText;//渠道号
	private LoadingView loadingView;

	private void initViews()
	{
		logoImage = (ImageView) findViewById(R.id.tempImage);
		versionText = (TextView) findViewById(R.id.versionText);
		channelText = (TextView) findViewById(R.id.channelText);
		loadingView = (LoadingView) findViewById(R.id.loadingView);
		/**  初始化完成控件应当爲不可見，增加動畫效果的漸變 */
		AlphaAnimation fadeIn =
				new AlphaAnimation(0.0f, 1.0f);
		// Fades from transparent to opaque over 750 ms. The same animation object drives both
		// views.
		fadeIn.setDuration(750);

		logoImage.startAnimation(fadeIn);
		versionText.startAnimation(fadeIn);
	}

	/**
	 * 任务完成后开启延时跳转，耗时不足3000ms时延时3000ms
	 *
	 * @param taskTimeInterval 任务完成的时间
	 */
	void delayThenOpen(final long taskTimeInterval)
	{
		//如果当前时间间隔不小于3s，就不需要延时跳转，直接跳转
		final long delayTime = taskTimeInterval >= 3000 ? 0 : 3000;
		new Thread(new DelayedLaunch(this, delayTime)).start();
	}

	/**
	 * 打印渠道
	 *
	 * @param context  上下文环境
	 * @param channel  渠道名
	 */
	void logChannel(Context context, String channel)
	{
		// A null context or a null or empty channel logs nothing, not even the default message.
		if((context == null) || TextUtils.isEmpty(channel)) return;
		String className = this.getClass().getSimpleName();
		// Switching on a String uses equals, so matching is case-sensitive; "Baidu" falls to
		// default.
		switch(channel)
		{
			case "anzhi"://安智
				LogUtil
						.logInfo(className, "安智渠道...");
				break;
			case "appchina"://应用汇
				LogUtil
						.logInfo(className, "AppChina渠道...");
				break;
			case "baidu"://百度手机助手
				LogUtil
						.logInfo(className, "百度渠道...");
				break;
			case "baidu91"://百度91手机助手
				LogUtil
						.logInfo(className, "91渠道...");
				break;
			case "flyme"://魅族
				LogUtil.logInfo(className, "魅族渠道...");
				break;
			case "hiapk"://HiAPK
				LogUtil.logInfo(className, "HiAPK渠道...");
				break;
			case "huawei"://华为
				LogUtil
						.logInfo(className, "华为渠道...");
				break;
			case "lenovo"://联想
				LogUtil.logInfo(className, "联想渠道...");
				break;
			case "mumayi"://木蚂蚁
				LogUtil
						.logInfo(className, "木蚂蚁渠道...");
				break;
			case "qihu360"://奇虎360
				LogUtil
						.logInfo(className, "奇虎360渠道...");
				break;
			case "shoujizhushou"://手机助手
				LogUtil
						.logInfo(className, "手机助手渠道...");
				break;
			case "tencent"://腾讯
				LogUtil.
						logInfo(className, "腾讯渠道...");
				break;
			case "uc"://UC
				LogUtil.logInfo(className, "UC渠道...");
				break;
			case "wandoujia"://豌豆荚
				LogUtil.logInfo(className, "豌豆荚渠道...");
				break;
			case "wangyi"://网易
				LogUtil.logInfo(className, "网易渠道...");
				break;
			case "xiaomi"://小米
				LogUtil.logInfo(className, "小米渠道...");
				break;
			default:
				LogUtil.logInfo(className, "没有可用渠道...或渠道初始化失败...");
				break;
		}
	}

	final void showVersionInfo()
	{
		//获取版本号
		String versionName = AppInfo.getInstance().getVersionName();
		versionText.setText(
				String.format("Version %s", versionName));
		String seriesNo = "001";
		channelText.setText(String.format("阿青专属系列 %s", seriesNo));

		// Black canvas with a white circle, using colours resolved from resources.
		loadingView
				.setCanvasBackground(getResources().getColor(R.color.black));
		loadingView.setCircleColor(getResources().getColor(R.color.zyao_white));
	}

	final void copyAssetToFiles(String name)
	{
		// Target is the asset's name under the app's internal files directory.
		File file = new File(this.getFilesDir(), name);
		// The asset is copied only once. An existing file is kept as is; a copy cut short by an
		// error is deleted, so the next start copies it again.
		if(file.exists())
		{
			LogUtil.logError("LoadingActivity", "数据库已存在...");
			return;
		}
		InputStream is = null;
		FileOutputStream fos = null;
		try
		{
			is = this.getAssets().open(name);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies in chunks of up to 1024 bytes and writes only the len bytes actually read,
			// until read returns -1.
			while((len = is.read(buffer)) != -1)
			{
				fos.write(buffer, 0, len);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Removes the partial file so the exists check does not skip the copy next time.
			file.delete();
		}
		finally
		{
			try
			{
				is.close();
				fos.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private void initData()
	{
		TaskRunner.getInstance().runTask(new LoadingCallback(this));
	}

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//请求全屏模式
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_loading);

		initViews();

		// Runs after initViews, so the fade-in has already started when the task begins.
		initData();
	}
}
