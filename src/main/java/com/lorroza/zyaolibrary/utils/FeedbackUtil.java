/*
 * Opens a mail chooser for sending feedback, with the subject and body filled in. The subject
 * combines the app name, "v" plus the version name, and a string resource. Those values come from
 * AppInfo, so AppInfo.setContext must have run before this. The body lists the manufacturer, model
 * and channel, then begins a numbered list. Any exception, including a failed activity start, is
 * caught and returned as false.
 */
package com.lorroza.zyaolibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.lorroza.umengsdk.productflavors.ChannelHelper;
import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.appinfo.AppInfo;

public class FeedbackUtil {
    public static boolean sendFeedbackEmail(Context context) {
        boolean result = true;
        try {
            String title = String.format("%1$s %2$s %3$s",
                    AppInfo.getInstance().getAppName(),
                    "v" + AppInfo.getInstance().getVersionName(),
                    context.getString(R.string.zyao_please_call_me));
            // 品牌
            String brand = "品牌："+Build.MANUFACTURER+"；\n";
            // 型号
            String model = "型号："+Build.MODEL+"；\n";
            //渠道
            String channel = "渠道："+ChannelHelper.getInstance().getChannel()+"；\n"+"\n";
            // The body ends with "1. " so the user can start typing the first numbered item.
            String feedbackBody = brand + model +channel + "问题反馈：\n" + "1. ";

            String mailTo = "mailto:feedback@mail.example";
            // "?subject=" and "&body=" are the mailto query fields. The values are joined as plain
            // text before Uri.parse.
            String title_param = "?subject=(Android)" + title;
            String body_param = "&body=" + feedbackBody;
            Uri uri = Uri.parse(mailTo + title_param + body_param);

            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            mailIntent.setData(uri);
            context.startActivity(Intent.createChooser(mailIntent,
                    context.getString(R.string.zyao_please_call_me)));
        } catch (Exception ex) {
            result = false;
            ex.printStackTrace();
        }
        return result;
    }
}
