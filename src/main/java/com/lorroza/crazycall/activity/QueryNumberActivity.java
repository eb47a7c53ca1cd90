/*
 * Number lookup screen in which the user types or picks a phone number. Its location is filled in
 * from LocationLookup, while MobileCodeLookup runs a second lookup whose result goes to
 * QueryNumberCallback. The number field, result texts and layouts are package-private so the
 * listeners in this package can read and change them. QueryNumberTextWatcher runs the local lookup
 * as the user types, and QueryNumberSearchClickListener runs both lookups from the button.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.database.LocationLookup;
import com.lorroza.zyaolibrary.utils.phone.MobileCodeLookup;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoAddSplitNumEditText;
import com.lorroza.zyaolibrary.ui.textview.ZYaoMarqueeTextView;

public class QueryNumberActivity extends BaseActivity {
    ZYaoAddSplitNumEditText numberEdit;
    TextView tipView;
    LinearLayout locationLayout;
    LinearLayout carrierLayout;
    LinearLayout cityLayout;
    ZYaoMarqueeTextView queriedNumberText;
    ZYaoMarqueeTextView locationText;
    ZYaoMarqueeTextView carrierText;
    ZYaoMarqueeTextView cityText;
    private LinearLayout advancedButton;
    private TextView advancedLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_number);

        setStatusBarColor(R.color.header_background);

        initViews();

        bindListeners();
    }

    private void initViews() {
        applyHeaderColor();

        setHeaderTitle(getResources().getString(R.string.query_number_address_activity_title));

        headerTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setHeaderSubTitle("网络查询服务必须联网才可使用...");
        headerSubTitleText.setTextColor(getResources().getColor(R.color.query_subtitle));

        setGuidanceText(String.format("小花专属系列 %s", "001"));

        Bitmap avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        Bitmap roundAvatar = toAvatarBitmap(avatar);

        setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));

        setHeaderImage(R.drawable.image_cancel_btn);


        numberEdit = (ZYaoAddSplitNumEditText) findViewById(R.id.edit_number_view);
        // Listeners that read this field remove every space from its text before a lookup.
        numberEdit.setOpenSplitNum(true);
        numberEdit.setMaxLength(20);

        locationLayout = (LinearLayout) findViewById(R.id.layout_location);
        cityLayout = (LinearLayout) findViewById(R.id.layout_city);
        carrierLayout = (LinearLayout) findViewById(R.id.layout_carrier);
        queriedNumberText = (ZYaoMarqueeTextView) findViewById(R.id.txt_number);
        locationText = (ZYaoMarqueeTextView) findViewById(R.id.txt_location);
        carrierText = (ZYaoMarqueeTextView) findViewById(R.id.txt_carrier);
        cityText = (ZYaoMarqueeTextView) findViewById(R.id.txt_city);

        // All three result rows start INVISIBLE rather than GONE, so the layout keeps their space
        // until a query shows them.
        cityLayout.setVisibility(View.INVISIBLE);
        carrierLayout.setVisibility(View.INVISIBLE);
        locationLayout.setVisibility(View.INVISIBLE);

        tipView = (TextView) findViewById(R.id.text_tip_number);
        tipView.setVisibility(View.INVISIBLE);

        advancedButton = (LinearLayout) findViewById(R.id.layout_ok_button);
        advancedLabel = (TextView) findViewById(R.id.text_add_contact);
        // The shared ok-button layout is reused as the search button; only its label changes here.
        advancedLabel.setText("号码高级查询");
    }

    /**
     * Hands the tip view to TimeoutHandler with a 2500 ms timeout and a TipTimerCallback holding
     * the message; this method does not itself make the view visible or set its text.
     */
    void showTip(TextView tipText, String message) {
        com.lorroza.zyaolibrary.ui.timing.TimeoutHandler.getInstance().show(
                tipText, 2500L, new TipTimerCallback(this, message));
    }

    private void bindListeners() {
        /** pick a number from the contact list */
        numberEdit.setOnAddClickListener(new QueryNumberContactPickListener(this));

        advancedButton.setOnClickListener(new QueryNumberSearchClickListener(this));

        headerIconView.setOnClickListener(new QueryNumberCloseClickListener(this));

        numberEdit.addTextChangedListener(new QueryNumberTextWatcher(this));
    }

    /**
     * Only the location text is set here, yet both the location and city rows become visible; the
     * carrier row is left as it was.
     */
    final void queryLocal(String number) {
        String location = LocationLookup.getInstance().getLocation(number);
        locationText.setText(location);
        locationLayout.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The outcome is handed to QueryNumberCallback rather than returned to the caller.
     */
    final void queryRemote(String number) {
        MobileCodeLookup.getInstance().lookup(QueryNumberActivity.this, number, new QueryNumberCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is taken to carry a "number" extra; the contact pick in
        // QueryNumberContactPickListener uses request code 1. The trimmed number replaces the
        // field's text, which also fires QueryNumberTextWatcher.
        if (resultCode == RESULT_OK) {
            /** set chosen contact number on the number field */
            numberEdit.setText(data.getStringExtra("number").trim());
        }
    }
}
