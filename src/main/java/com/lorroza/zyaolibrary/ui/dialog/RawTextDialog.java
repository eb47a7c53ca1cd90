package com.lorroza.zyaolibrary.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorroza.zyaolibrary.R;
import com.lorroza.zyaolibrary.utils.DisplayUtil;
import com.lorroza.zyaolibrary.utils.file.StreamUtil;

import java.io.InputStream;

/**
 * 显示一段文本（如许可协议）的对话框. The whole stream is read as UTF-8 when the dialog is
 * created, and the stream is closed by the reading. The views are built in code: the text
 * scrolls, and the close button stays below it.
 */
public class RawTextDialog extends BaseDialog {

    private InputStream inputStream;

    public RawTextDialog(Context context, InputStream inputStream) {
        super(context);
        this.inputStream = inputStream;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) DisplayUtil.dpToPx(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The decor view is transparent (BaseDialog), so the content needs its own background.
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(14);
        contentView.setText(StreamUtil.readText(inputStream));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(contentView);
        // Height 0 with weight 1: a long text takes the room left over, and the button stays
        // visible.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button closeButton = new Button(context);
        closeButton.setText(context.getString(R.string.zyao_raw_text_dialog_close));
        closeButton.setOnClickListener(new RawTextCloseListener(this));
        root.addView(closeButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Back also closes it; a touch outside does not (BaseDialog's default).
        setCancelable(true);
    }
}
