/*
 * Activity that reads the install channel from ChannelManager when it is created and runs setup
 * for that channel. It also forwards pause and resume to LifecycleAgent. Of the listed channel
 * names, only "xiaomi" does more than log: it switches the status bar font mode when the helper
 * reports it is available. Every other listed name, and any unlisted one, only writes a log line.
 */
package com.lorroza.zyaolibrary.productflavors;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.agent.lifecycle.LifecycleAgent;
import com.lorroza.zyaolibrary.productflavors.statusbar.FlyMeProductflavorsHelper;
import com.lorroza.zyaolibrary.productflavors.statusbar.StatusBarFontHelper;
import com.lorroza.zyaolibrary.tools.log.LogHelper;

/**
 * 按安装渠道执行初始化的 Activity
 */
public class AgentActivity extends Activity {

    // 按照安装渠道获取代表代码并且执行特定的代码
    private void handleChannel(String channel) {
        // A null or empty channel skips the switch entirely, so not even the default log line is
        // written.
        if (channel != null && !TextUtils.isEmpty(channel)) {
            // A String switch compares with equals, so matching is case-sensitive: "Xiaomi" falls
            // through to default.
            switch (channel) {
                case "xiaomi": // 小米市场
                    LogHelper.print(getClass().getSimpleName(), "小米渠道...");
                    // The availability check guards setFontMode, so where the helper reports it is
                    // unavailable the status bar font is left unchanged.
                    if(StatusBarFontHelper.getInstance().isAvailable()) {
                        StatusBarFontHelper.getInstance().setFontMode(this, FlyMeProductflavorsHelper.BLACK_FONT);
                    }
                    break;
                case "wandoujia":// 豌豆荚
                    LogHelper.print(getClass().getSimpleName(), "豌豆荚渠道...");
                    break;
                case "baidu91":
                    LogHelper.print(getClass().getSimpleName(), "91渠道...");
                    break;
                case "baidu":
                    LogHelper.print(getClass().getSimpleName(), "百度渠道...");
                    break;
                case "qihu360":
                    LogHelper.print(getClass().getSimpleName(), "奇虎360渠道...");
                    break;
                case "hiapk":
                    LogHelper.print(getClass().getSimpleName(), "HiAPK渠道...");
                    break;
                case "shoujizhushou":
                    LogHelper.print(getClass().getSimpleName(), "手机助手渠道...");
                    break;
                case "tencent":
                    LogHelper.print(getClass().getSimpleName(), "腾讯渠道...");
                    break;
                case "anzhi":
                    LogHelper.print(getClass().getSimpleName(), "安智渠道...");
                    break;
                case "uc":
                    LogHelper.print(getClass().getSimpleName(), "UC渠道...");
                    break;
                case "appchina":
                    LogHelper.print(getClass().getSimpleName(), "AppChina渠道...");
                    break;
                case "wangyi":
                    LogHelper.print(getClass().getSimpleName(), "网易渠道...");
                    break;
                case "mumayi":
                    LogHelper.print(getClass().getSimpleName(), "木蚂蚁渠道...");
                    break;
                case "huawei":
                    LogHelper.print(getClass().getSimpleName(), "华为渠道...");
                    break;
                case "lenovo":
                    LogHelper.print(getClass().getSimpleName(), "联想渠道...");
                    break;
                case "flyme":
                    LogHelper.print(getClass().getSimpleName(), "魅族渠道...");
                    break;
                // Reached for any non-empty name not listed above.
                default:
                    LogHelper.print(getClass().getSimpleName(), "没有可用渠道...或渠道初始化失败...");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化Channel处理
        handleChannel(ChannelManager.getInstance().getChannel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, so LifecycleAgent is told of each pause, and through
        // onResume each resume, of this activity.
        LifecycleAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleAgent.onResume(this);
    }
}
