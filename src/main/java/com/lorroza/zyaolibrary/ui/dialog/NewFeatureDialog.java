/*
 * Dialog showing what is new in this version. An outside touch closes it, which overrides the base
 * dialog's setting. Its text comes from the given stream, else the content field, else a fallback
 * string.
 */
package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.appinfo.AppInfo;
import com.lorroza.zyaolibrary.utils.file.StreamUtil;

import java.io.InputStream;

public class NewFeatureDialog extends BaseDialog {

    private TextView titleView;

    private TextView contentView;

    private String content;

    private InputStream inputStream;

    public NewFeatureDialog(Context context, InputStream inputStream) {
        super(context);
        this.inputStream = inputStream;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_feature_info_dialog);
        setCanceledOnTouchOutside(true);
        titleView = (TextView) findViewById(R.id.title_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        titleView.setText(R.string.zyao_NewVersionFeatures);
        String text = "";
        if (inputStream != null) {
            // A stream given to the constructor wins over content; the current version name from
            // AppInfo is handed to StreamUtil along with it.
            text = StreamUtil.readTextFromMarker(inputStream, AppInfo.getInstance().getVersionName(), true);
        } else if (content != null) {
            text = content;
        }
        // Null or empty text from either source falls back to the update-info string, wrapped in
        // line breaks.
        if (TextUtils.isEmpty(text)) {
            text ="\n" + context.getString(R.string.zyao_about_new_feature_update_info) +"\n";
        }
        contentView.setText(text);
    }
}
