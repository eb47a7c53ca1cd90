package com.lorroza.crazycall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.adapter.ContactListAdapter;
import com.lorroza.crazycall.database.model.PictureContact;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.zyaolibrary.widget.wheel.ArrayWheelAdapter;
import com.lorroza.zyaolibrary.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CarAndTimingDialTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // The database singleton outlives a test's application; each test opens its own.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseManager.getInstance().open(Host.app());
    }

    private static <T extends Activity> T openFromMenu(int item, Class<T> type) throws Exception {
        Activity main = Host.startPastRegistration().get();
        grid(main).getChildAt(item).performClick();
        return Host.follow(main, type).get();
    }

    private static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    private static String typed(CarActivity car) {
        return car.numberField.getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void setDtmf(int on) {
        Settings.System.putInt(Host.app().getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, on);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            touch(activity.findViewById(id), MotionEvent.ACTION_DOWN, 0, 0);
            touch(activity.findViewById(id), MotionEvent.ACTION_UP, 0, 0);
        }
    }

    private static long store(String name, String number, String time) {
        PictureContact contact = new PictureContact();
        contact.setName(name);
        contact.setNumber(number);
        contact.setRemark(time);
        contact.setPictureFromBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return DatabaseManager.getInstance().insertPicture(contact);
    }

    private static PhoneAccountHandle[] twoSims() {
        TelecomManager telecom = (TelecomManager) Host.app().getSystemService(Context.TELECOM_SERVICE);
        PhoneAccountHandle[] sims = new PhoneAccountHandle[2];
        for (int i = 0; i < 2; i++) {
            sims[i] = new PhoneAccountHandle(new android.content.ComponentName("tel", "Sim"), "sim" + i);
            telecom.registerPhoneAccount(PhoneAccount.builder(sims[i], "SIM" + i).build());
            shadowOf(telecom).enablePhoneAccount(sims[i], true);
        }
        return sims;
    }

    @Test
    public void carPadTypesWithTonesAndDialsFromMenu() throws Exception {
        CarActivity car = openFromMenu(2, CarActivity.class);
        press(car, R.id.keyOne, R.id.keyZero, R.id.keyStar, R.id.keyPound);
        assertEquals("10*#", typed(car));
        assertEquals(ToneGenerator.TONE_DTMF_1, ShadowToneGenerator.getPlayedTones().get(0).type());
        car.findViewById(R.id.menuLayout).performClick();
        Intent call = shadowOf(car).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("10*#", call.getData().getSchemeSpecificPart());
        car.findViewById(R.id.headerBackImg).performClick();
        assertTrue(car.isFinishing());
    }

    @Test
    public void carKeyEditingRulesAndToneSettings() throws Exception {
        setDtmf(0);
        ActivityController<CarActivity> controller = Robolectric.buildActivity(CarActivity.class).setup();
        CarActivity car = controller.get();
        assertEquals(View.INVISIBLE, car.backspaceButton.getVisibility());
        press(car, R.id.buttonBackspace);
        car.findViewById(R.id.menuLayout).performClick();
        assertEquals("", typed(car));
        assertNull(shadowOf(car).getNextStartedActivity());

        press(car, R.id.keyOne, R.id.keyTwo, R.id.keyThree);
        assertEquals(View.VISIBLE, car.clearButton.getVisibility());
        press(car, R.id.buttonBackspace);
        assertEquals("12", typed(car));
        press(car, R.id.buttonClear);
        assertEquals("", typed(car));
        assertEquals(View.INVISIBLE, car.backspaceButton.getVisibility() & car.clearButton.getVisibility());
        assertTrue("setting off: no tone", ShadowToneGenerator.getPlayedTones().isEmpty());

        setDtmf(1);
        ((AudioManager) car.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        controller.pause().resume();
        press(car, R.id.keyNine);
        assertTrue("silent: no tone", ShadowToneGenerator.getPlayedTones().isEmpty());

        // A touch cancelled (not released) ends the press too: the endless tone stops.
        final boolean[] stopped = {false};
        Field tone = CarActivity.class.getDeclaredField("toneGenerator");
        tone.setAccessible(true);
        tone.set(car, new ToneGenerator(AudioManager.STREAM_DTMF, 80) {
            @Override
            public void stopTone() {
                stopped[0] = true;
            }
        });
        touch(car.findViewById(R.id.keyNine), MotionEvent.ACTION_DOWN, 0, 0);
        touch(car.findViewById(R.id.keyNine), MotionEvent.ACTION_CANCEL, 0, 0);
        assertTrue(stopped[0]);
    }

    @Test
    public void timingListStrikesPastTimesDialsWithEitherSimAndDeletesOnlyWhenConfirmed() throws Exception {
        store("小花", "138 0013 8000", "2015-01-02 03:04:05");
        store("小草", "10086", "2999-01-01 00:00:00");
        PhoneAccountHandle[] sims = twoSims();
        TimingDialActivity list = openFromMenu(3, TimingDialActivity.class);
        RecyclerView grid = grid(list);
        assertEquals("[小花, 138 0013 8000, 2015-01-02 03:04:05, 小草, 10086, 2999-01-01 00:00:00]",
                Host.texts(grid).toString());
        TextView past = (TextView) grid.getChildAt(0).findViewById(R.id.textView_marquee);
        assertTrue((past.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(Color.GRAY, past.getCurrentTextColor());
        TextView future = (TextView) grid.getChildAt(1).findViewById(R.id.textView_marquee);
        assertEquals(0, future.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(Color.parseColor("#212121"), future.getCurrentTextColor());
        // A row that showed the past time and is reused for the future one shows it plain.
        ContactListAdapter adapter = new ContactListAdapter(list, DatabaseManager.getInstance().getPictures());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        future = (TextView) row.itemView.findViewById(R.id.textView_marquee);
        assertEquals(0, future.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        grid.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals("tel:13800138000", call.getDataString());
        assertEquals(sims[1], call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        grid.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(sims[0], shadowOf(list).getNextStartedActivity()
                .getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        grid.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals("[小草, 10086, 2999-01-01 00:00:00]", Host.texts(grid).toString());
        assertEquals(1, DatabaseManager.getInstance().getPictures().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorPicksContactWithPhotoAndTimeThenListShowsIt() throws Exception {
        long id = Host.addContact("小花", "13800138000");
        addPhoto(id, Color.RED);
        TimingDialActivity list = openFromMenu(3, TimingDialActivity.class);
        list.findViewById(R.id.img_exam_button).performClick();
        Intent editRequest = shadowOf(list).peekNextStartedActivity();
        TimingDialContactActivity editor = Host.follow(list, TimingDialContactActivity.class).get();

        Rect plus = new Rect();
        editor.numberEdit.getGlobalVisibleRect(plus);
        touch(editor.numberEdit, MotionEvent.ACTION_UP, plus.right - 2, plus.centerY());
        Intent pickRequest = shadowOf(editor).peekNextStartedActivity();
        final ContactListActivity picker = Host.follow(editor, ContactListActivity.class).get();
        Host.idleUntil(() -> picker.contactListView.getAdapter() != null && picker.contactListView.getCount() > 0);
        picker.contactListView.performItemClick(null, 0, 0);
        shadowOf(editor).receiveResult(pickRequest, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("小花", editor.nameEdit.getText().toString());
        Bitmap avatar = editor.getPhotoBitmap();
        assertEquals(Color.RED, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));

        editor.timeText.performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("opens at this year", String.valueOf(year), editor.yearWheel.getCurrentItemValue());
        editor.yearWheel.setCurrentItem(year + 1 - 2013);
        assertEquals("next year can be picked", String.valueOf(year + 1), editor.yearWheel.getCurrentItemValue());
        editor.yearWheel.setCurrentItem(2);
        editor.monthWheel.setCurrentItem(0);
        editor.dayWheel.setCurrentItem(1);
        editor.hourWheel.setCurrentItem(3);
        editor.minuteWheel.setCurrentItem(4);
        editor.secondWheel.setCurrentItem(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2015-01-02 03:04:05", editor.timeText.getText().toString());

        editor.findViewById(R.id.layout_ok_button).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(list).receiveResult(editRequest, Activity.RESULT_OK, null);
        assertEquals("[小花, 138 0013 8000, 2015-01-02 03:04:05]", Host.texts(grid(list)).toString());
    }

    private static void addPhoto(long rawContactId, int color) {
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, png.toByteArray());
        Host.app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Test
    public void editorSaveTipsEmptyNameThenEmptyNumber() {
        TimingDialContactActivity editor = Robolectric.buildActivity(TimingDialContactActivity.class).setup().get();
        View save = editor.findViewById(R.id.layout_ok_button);
        save.performClick();
        assertEquals("姓名不能为空", editor.tipView.getText().toString());
        editor.nameEdit.setText("小花");
        save.performClick();
        assertEquals("号码不能为空", editor.tipView.getText().toString());
        assertFalse(editor.isFinishing());
        assertNull(DatabaseManager.getInstance().getPictures());
        idle(2500);
        assertEquals(View.INVISIBLE, editor.tipView.getVisibility());
    }

    @Test
    public void wheelClampsOrWrapsAndScrollsWithItsInterpolator() {
        WheelView wheel = new WheelView(Host.app());
        assertEquals("", wheel.getCurrentItemValue());
        wheel.setAdapter(new ArrayWheelAdapter(new String[]{"a", "b", "c"}));
        wheel.setCurrentItem(5);
        assertEquals("c", wheel.getCurrentItemValue());
        wheel.setCurrentItem(-1);
        assertEquals("a", wheel.getCurrentItemValue());
        wheel.measure(0, 0);
        int rowHeight = wheel.getMeasuredHeight() / 5;

        final int[] used = {0};
        wheel.setCyclic(true);
        wheel.setInterpolator(t -> {
            used[0]++;
            return t;
        });
        wheel.setCurrentItem(4);
        assertEquals("b", wheel.getCurrentItemValue());
        wheel.setCurrentItem(0);
        drag(wheel, rowHeight * 6 / 5);
        idle(50);
        wheel.computeScroll();
        assertTrue("the scroll runs through the interpolator", used[0] > 0);
        idle(2000);
        wheel.computeScroll();
        assertEquals("cyclic: wraps to the last item", "c", wheel.getCurrentItemValue());
    }

    /** A slow drag down by dy pixels: down, move, up a second apart. */
    private static void drag(WheelView wheel, int dy) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(0, i * 1000, actions[i], 10, i == 0 ? 10 : 10 + dy, 0));
        }
    }
}
