/*
 * Base activity that, on creation, picks up the channel name stored by ChannelHelper.initAnalytics
 * and runs channel-specific setup, then reports each pause and resume to MobclickAgent. The
 * channel comes from the shared ChannelHelper singleton, so initAnalytics must have run earlier in
 * the process; otherwise channel stays null and no setup happens at all. Each recognized channel
 * logs a debug line, and one of them also changes the status bar text mode on matching devices.
 * Subclasses must call super in onCreate, onPause and onResume to keep the channel setup and
 * session reporting.
 */
package com.lorroza.umengsdk.productflavors;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.lorroza.umengsdk.log.Logger;
import com.lorroza.umengsdk.productflavors.statusbar.StatusBarHelper;
import com.lorroza.umengsdk.productflavors.statusbar.StatusBarMode;

public class AgentActivity extends Activity {

    /**
     * Set in onCreate and readable by subclasses; stays null before onCreate and whenever the
     * manifest had no UMENG_CHANNEL string or initAnalytics was never called.
     */
    protected String channel = null;
    
    /**
     * Null or empty input skips the switch entirely, so not even the default debug line is logged.
     */
    private void applyChannelSettings(String channel) {
        if (channel != null && !TextUtils.isEmpty(channel)) {
            // A String switch matches with equals, so it is case-sensitive: a channel value
            // written with different capitals falls through to default.
            switch (channel) {
            case "anzhi":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u5b89\u667a\u6e20\u9053...");
            	break;
            case "appchina":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1aAppChina\u6e20\u9053...");
                break;
            case "baidu":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u767e\u5ea6\u6e20\u9053...");
                break;
            case "baidu91":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a91\u6e20\u9053...");
                break;
            case "flyme":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u9b45\u65cf\u6e20\u9053...");
                break;
            case "hiapk":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1aHiAPK\u6e20\u9053...");
                break;
            case "huawei":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u534e\u4e3a\u6e20\u9053...");
                break;
            case "lenovo":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u8054\u60f3\u6e20\u9053...");
                break;
            case "mumayi":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u6728\u8682\u8681\u6e20\u9053...");
                break;
            case "qihu360":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u5947\u864e360\u6e20\u9053...");
            	break;
            case "shoujizhushou":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u624b\u673a\u52a9\u624b\u6e20\u9053...");
                break;
            case "tencent":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u817e\u8baf\u6e20\u9053...");
                break;
            case "uc":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1aUC\u6e20\u9053...");
                break;
            case "wandoujia":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u8c4c\u8c46\u835a\u6e20\u9053...");
                break;
            case "wangyi":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u7f51\u6613\u6e20\u9053...");
                break;
            case "xiaomi":
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u5c0f\u7c73\u6e20\u9053...");
                // This is the only case that does more than log: the BLACK_FONT status bar mode is
                // applied only when StatusBarHelper's device check passes, so other devices on
                // this channel keep their status bar unchanged.
                if (StatusBarHelper.getInstance().isXiaomi()) {
                    StatusBarHelper.getInstance().setStatusBarFont(this, StatusBarMode.BLACK_FONT);
                }
            	break;
            // Reached for any non-empty channel name not listed above.
            default:
            	Logger.debug("\u5404\u4e2a\u6e20\u9053\u7684Activity\u7279\u6b8a\u8bbe\u7f6e\uff1a\u6ca1\u6709\u53ef\u7528\u6e20\u9053...\u6216\u6e20\u9053\u521d\u59cb\u5316\u5931\u8d25...");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as Activity requires, before any channel setup runs.
        super.onCreate(savedInstanceState);
        
        // Reads the value cached by the last initAnalytics call; the manifest is not reread here.
        channel = ChannelHelper.getInstance().getChannel();
        applyChannelSettings(channel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below so every visible period is reported with a
        // matching resume and pause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
