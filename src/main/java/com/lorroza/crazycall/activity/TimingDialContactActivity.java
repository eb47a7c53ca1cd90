/*
 * Form for adding an entry to one-click dialing, with name and number fields, a time display and
 * label data for six year-to-second wheels. onCreate runs initViews, bindListeners and
 * initTimeDisplay. initTimeDisplay fills the static wheel arrays before attaching
 * TimePickerClickListener to the time text, which starts out showing the current time. Fields are
 * package-private so listeners in this package can reach them, and a picked contact comes back
 * through onActivityResult to fill the fields and the header avatar.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoAddSplitNumEditText;
import com.lorroza.zyaolibrary.ui.edittext.ZYaoClearEditText;
import com.lorroza.zyaolibrary.ui.textview.ZYaoMarqueeTextView;
import com.lorroza.zyaolibrary.widget.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimingDialContactActivity extends BaseActivity {
    ZYaoAddSplitNumEditText numberEdit;
    ZYaoClearEditText nameEdit;
    TextView tipView;
    private LinearLayout addButton;
    private TextView addLabel;
    ZYaoMarqueeTextView timeText;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    WheelView secondWheel;


    /**
     * The wheel labels are static, so all instances share one set and each initWheelData call
     * replaces it; they stay null until the first such call.
     */
    public static String[] years = null;
    public static String[] months = null;
    public static String[] days = null;
    public static String[] hours = null;

    public static String[] minutes = null;
    public static String[] seconds = null;


    /**
     * Each field takes its own Calendar reading when the activity object is created. currentDay is
     * three less than the day of month and currentHour one less than the hour of day, so on days 1
     * to 3 or during hour 0 they are zero or negative. Of these fields, only currentYear is read
     * in this class.
     */
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 3;

    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 1;
    int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
    int currentSecond = Calendar.getInstance().get(Calendar.SECOND);


    //指定模式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing_dial_contact);

        setStatusBarColor(R.color.header_background);

        initViews();

        bindListeners();

        initTimeDisplay();

    }

    private void initTimeDisplay() {
        initWheelData();
        // The display starts at the moment the screen opens, formatted by dateFormat as yyyy-MM-dd
        // HH:mm:ss.
        Date date = new Date(System.currentTimeMillis());
        timeText.setText(dateFormat.format(date));

        // Attached only after initWheelData, so the static label arrays are already filled when
        // this listener can first fire.
        timeText.setOnClickListener(new TimePickerClickListener(this));
    }

    /**
     * Created while the activity is built on the main thread, so the delayed hide runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable hideTipRunnable = null;

    /**
     * Reuses one Runnable; a new tip cancels the pending hide and schedules it again after 2500 ms.
     */
    void showTip(TextView tipText, String message) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(message);
        // The runnable is built once with the first tipText passed in; later calls reuse it even
        // if a different view is given.
        if(hideTipRunnable == null){
            hideTipRunnable = new ClearTextRunnable(this,tipText);
        }
        handler.removeCallbacks(hideTipRunnable);
        handler.postDelayed(hideTipRunnable,2500L);
    }


    /**
     * Years cover 2013 to nine years after the current year; the other units are zero-padded to
     * two digits, e.g. 5 becomes "05".
     */
    private void initWheelData() {
        int i;
        // With length L the last entry is 2013 + L − 1, which works out to currentYear + 9.
        int length = currentYear - 2013 + 10;
        years = new String[length];
        for (i = 0; i < length; i++) {
            years[i] = String.valueOf(2013 + i);
        }

        length = 12;
        months = new String[length];
        for (i = 0; i < length; i++) {
            months[i] = String.valueOf(1 + i);
            // The same padding runs in every loop below; months are built from 1 + i, giving "01"
            // to "12".
            if (months[i].length() < 2) {
                months[i] = "0" + months[i];
            }
        }

        // Days always have 31 entries, "01" to "31"; nothing here ties the count to the chosen
        // month or year.
        length = 31;
        days = new String[length];
        for (i = 0; i < length; i++) {
            days[i] = String.valueOf(1 + i);
            if (days[i].length() < 2) {
                days[i] = "0" + days[i];
            }
        }

        // Hours start at 0, giving "00" to "23"; minutes and seconds below likewise give "00" to
        // "59".
        length = 24;
        hours = new String[length];
        for (i = 0; i < length; i++) {
            hours[i] = String.valueOf(0 + i);
            if (hours[i].length() < 2) {
                hours[i] = "0" + hours[i];
            }
        }

        length = 60;
        minutes = new String[length];
        for (i = 0; i < length; i++) {
            minutes[i] = String.valueOf(0 + i);
            if (minutes[i].length() < 2) {
                minutes[i] = "0" + minutes[i];
            }
        }

        length = 60;
        seconds = new String[length];
        for (i = 0; i < length; i++) {
            seconds[i] = String.valueOf(0 + i);
            if (seconds[i].length() < 2) {
                seconds[i] = "0" + seconds[i];
            }
        }
    }

    private void initViews() {
        applyHeaderColor();

        setHeaderTitle(getResources().getString(R.string.contact_activity_title));

        headerTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setHeaderSubTitle("选择一个你最喜爱的小伙伴吧...");

        setGuidanceText(String.format("小花专属系列 %s", "001"));

        Bitmap avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        Bitmap roundAvatar = toAvatarBitmap(avatar);
        setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));

        setHeaderImage(R.drawable.image_cancel_btn);

        numberEdit = (ZYaoAddSplitNumEditText) findViewById(R.id.edit_number_view);
        nameEdit = (ZYaoClearEditText) findViewById(R.id.edit_name_view);

        timeText = (ZYaoMarqueeTextView) findViewById(R.id.txt_time);

        numberEdit.setOpenSplitNum(true);
        numberEdit.setMaxLength(20);

        tipView = (TextView) findViewById(R.id.text_tip_number);
        tipView.setVisibility(View.INVISIBLE);

        addButton = (LinearLayout) findViewById(R.id.layout_ok_button);
        addLabel = (TextView) findViewById(R.id.text_add_contact);
        // The shared ok-button layout becomes the add button; only its label changes here.
        addLabel.setText("添加到一键拨号");

        // The category row of the shared layout is hidden with GONE and takes up no space.
        View categoryLayout = findViewById(R.id.layout_category);
        categoryLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        /** pick a contact from the contact list */
        numberEdit.setOnAddClickListener(new SelectContactClickListener(TimingDialContactActivity.this));

        addButton.setOnClickListener(new SaveContactClickListener(this));

        headerIconView.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK is handled the same way. An "img" byte array, if present, is decoded into
        // the header avatar; otherwise the logo is restored, so an earlier contact's picture does
        // not stay after a contact without one is picked.
        if (resultCode == RESULT_OK) {
            byte[] byteArray = data.getByteArrayExtra("img");
            if(byteArray != null){
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                Bitmap roundAvatar = toAvatarBitmap(bitmap);
                setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));
            }
            else{
                Bitmap avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                Bitmap roundAvatar = toAvatarBitmap(avatar);
                setHeaderAvatar(resizeBitmap(roundAvatar, 100.0F));
            }
            /** set chosen contact name and number on corresponding area */
            nameEdit.setText(data.getStringExtra("name").trim());
            numberEdit.setText(data.getStringExtra("number").trim());
        }
    }
}
