package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.utils.file.StreamUtil;

import java.io.InputStream;

/**
 * 显示一段文本（如许可协议）的对话框. The whole stream is read as UTF-8 when the dialog is
 * created, and the stream is closed by the reading. It shares the scrolling text layout of
 * NewFeatureDialog; back or a touch outside closes it.
 */
public class RawTextDialog extends BaseDialog {

    private InputStream inputStream;

    public RawTextDialog(Context context, InputStream inputStream) {
        super(context);
        this.inputStream = inputStream;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain content_tv, or the cast below receives null.
        setContentView(R.layout.new_feature_info_dialog);
        setCanceledOnTouchOutside(true);
        TextView contentView = (TextView) findViewById(R.id.content_tv);
        // Read on the main thread during onCreate, so a long stream delays the dialog's first
        // appearance.
        contentView.setText(StreamUtil.readText(inputStream));
    }
}
