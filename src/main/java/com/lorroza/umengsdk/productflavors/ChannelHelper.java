/*
 * Reads the UMENG_CHANNEL manifest meta-data, keeps it in a lazily created singleton shared across
 * the process, and starts analytics setup or update checks. initAnalytics must run before
 * getChannel returns anything but null, and AgentActivity depends on that order. checkUpdate
 * forwards its arguments unchanged to the UpdateManager singleton.
 */
package com.lorroza.umengsdk.productflavors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;
import com.lorroza.umengsdk.update.ElapsedCallback;
import com.lorroza.umengsdk.update.UpdateManager;

public class ChannelHelper {

    /**
     * Created on the first getInstance call and then shared by every caller, so the cached channel
     * is process-wide.
     */
    private static ChannelHelper instance = null;

    private String channel = null;

    private ChannelHelper() {
    }

    public static ChannelHelper getInstance() {
        if (instance == null) {
            instance = new ChannelHelper();
        }
        return instance;
    }

    /**
     * 从 Manifest 中读取某个 key 对应的值
     */
    private static String readMetaData(Context context, String key) {
        // Returns null for a null context or empty key, and also when there is no meta-data bundle
        // or the key is absent; Bundle.getString also yields null when the stored value is not a
        // String, such as a purely numeric android:value.
        if (context != null && !TextUtils.isEmpty(key)) {
            // 返回字符串
            String value = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (info != null && info.metaData != null) {
                        value = info.metaData.getString(key);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return value;
        }
        return null;
    }
    
    /**
     * 檢查更新
     */
    public void checkUpdate(Context context, long startTime, ElapsedCallback callback){
    	UpdateManager.getInstance().checkUpdateAuto(context, startTime, callback);
    }
    
    /**
     * 友盟统计初始化：读取渠道并设置 appkey
     *
     * @param context    包含在manifest中metadata
     * @param umengKey     友盟统计的key
     * @return 读取到渠道并设置了 appkey 时为 true
     */
    public boolean initAnalytics(Context context, String umengKey) {

        // Assigned even when null, so a failed read also clears a channel stored by an earlier
        // call.
        channel = readMetaData(context, "UMENG_CHANNEL");
        // A missing or empty channel returns false without setting the app key; umengKey itself is
        // passed through unchecked.
        if (context != null && !TextUtils.isEmpty(channel)) {
            // 设置appkey
            AnalyticsConfig.setAppkey(context, umengKey);
            return true;
        } else {
            return false;
        }
    }

    public String getChannel() {
        return channel;
    }
}
