/*
 * Robolectric tests of the older screens and some library classes: the one-click dialling list and
 * its add screen, the contact and blocked-number list, NewFeatureDialog, both LoadingSurfaceView
 * classes, FileUtil.copyFile and NormalHintDialog. setUp opens DatabaseManager, as the start-up
 * task does, because the one-click screens keep their contacts in it. TestSurface stands in for
 * the device surface: it gives the drawing thread a real bitmap and records which thread posts
 * frames.
 */
package com.lorroza.crazycall.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.database2.DatabaseManager;
import com.lorroza.zyaolibrary.ui.dialog.NewFeatureDialog;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;
import com.lorroza.zyaolibrary.utils.file.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // The start-up task opens the database before any screen runs.
        DatabaseManager.getInstance().open(Host.app());
    }

    private static List<String> dialogTexts() {
        return Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    // OneClickDialingActivity: add (list reloads on return), tap asks the SIM and dials, long press
    // deletes, help.
    @Test
    public void oneClickDialing() throws Exception {
        OneClickDialingActivity list = Robolectric.buildActivity(OneClickDialingActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_one_click_dial_contact);
        // The row count is taken first, so the test does not depend on the database being empty.
        int before = rows.getChildCount();
        list.findViewById(R.id.btn_one_click_dial_add).performClick();
        AddOneClickContactActivity add = Host.follow(list, AddOneClickContactActivity.class).get();
        add.nameEdit.setText("张三");
        add.splitNumEditText.setText("13800138000");
        add.findViewById(R.id.title_right_iv).performClick();
        // Confirming with a name and a number finishes the add screen with RESULT_OK.
        assertTrue(add.isFinishing() && shadowOf(add).getResultCode() == Activity.RESULT_OK);
        // Hands the list the add screen's OK result, which makes it reload its rows from the
        // database.
        shadowOf(list).receiveResult(new Intent(list, AddOneClickContactActivity.class), Activity.RESULT_OK, null);
        assertEquals(before + 1, rows.getChildCount());
        // The new contact is appended, so it is the row at index before.
        View row = rows.getChildAt(before);
        assertTrue(Host.texts(row).contains("张三"));

        row.performClick();
        assertTrue(dialogTexts().contains("SIM卡1"));
        // The tap first asks which SIM to use; OK then starts a direct call intent, not a dial
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800138000", call.getAction() + " " + call.getData());

        row.performLongClick();
        assertTrue(dialogTexts().toString().contains("确认删除吗"));
        // Confirming the delete dialog removes the row at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(before, rows.getChildCount());

        list.findViewById(R.id.img_help).performClick();
        assertEquals("帮助文档正在研制中...", ShadowToast.getTextOfLatestToast());
    }

    // AddOneClickContactActivity: tips (hidden after 2.5 s), + and the row open the picker, the
    // picked contact fills name, number (split, max 20) and avatar.
    @Test
    public void addOneClickContact() throws Exception {
        AddOneClickContactActivity add = Robolectric.buildActivity(AddOneClickContactActivity.class).setup().get();
        View confirm = add.findViewById(R.id.title_right_iv);
        confirm.performClick();
        assertEquals("姓名不能为空", add.tipView.getText().toString());
        // Advancing the main looper by 2.5 s runs the delayed hide; the tip becomes INVISIBLE, not
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.INVISIBLE, add.tipView.getVisibility());
        add.nameEdit.setText("李四");
        confirm.performClick();
        // Once a name is given, the check moves on to the empty number.
        assertEquals("号码不能为空", add.tipView.getText().toString());

        Rect rect = new Rect();
        add.splitNumEditText.getGlobalVisibleRect(rect);
        // An ACTION_UP 2 px inside the right edge at the vertical centre touches the end of the
        // number field, which opens the picker like the row below.
        add.splitNumEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                rect.right - 2, rect.centerY(), 0));
        add.findViewById(R.id.layout_select_contact).performClick();
        // Two picker starts are expected, one from the touch and one from the row, each opening
        // the contact list in mode 2.
        for (int i = 0; i < 2; i++) {
            Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
            assertEquals(ContactListActivity.class.getName() + " 2",
                    pick.getComponent().getClassName() + " " + pick.getIntExtra("contact_key", -1));
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // The name has a trailing space and the number has 23 digits, which checks both the
        // trimming and the length limit.
        Intent picked = new Intent().putExtra("name", "王五 ").putExtra("number", "13912345678123456789012")
                .putExtra("img", bytes.toByteArray());
        shadowOf(add).receiveResult(new Intent(add, ContactListActivity.class), Activity.RESULT_OK, picked);
        assertEquals("王五", add.nameEdit.getText().toString());
        // The 23 digits are cut to 20 and grouped 3-4-4-4-4-1.
        assertEquals("139 1234 5678 1234 5678 9", add.splitNumEditText.getText().toString());
        // A 40x30 picture is turned into a square avatar.
        assertEquals(add.getPhotoBitmap().getWidth(), add.getPhotoBitmap().getHeight());

    }

    // ContactActivity: key 0 the phone's contacts, 1 the blocked numbers; loading view, tap dials, close.
    @Test
    public void contactAndBlockedLists() throws Exception {
        Host.addContact("赵六", "13600001111");
        ContentValues blocked = new ContentValues();
        blocked.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "10086");
        Host.app().getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, blocked);
        // A contact row reads as name, a space and the number; a blocked row is only the number.
        String[] expected = {"赵六 13600001111", "10086"};
        String[] headers = {"联系人", "黑名单"};
        for (int key = 0; key < 2; key++) {
            final ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
                    new Intent().putExtra("contact_key", key)).create().get();
            assertEquals(View.VISIBLE, screen.loadingLayout.getVisibility());
            assertTrue(Host.idleUntil(() -> screen.contactListView.getAdapter() != null));
            assertEquals(View.GONE, screen.loadingLayout.getVisibility());
            assertEquals(headers[key], ((TextView) screen.findViewById(R.id.footer_title)).getText().toString());
            assertEquals(expected[key], screen.contactListView.getAdapter().getItem(0));
            screen.contactListView.performItemClick(null, 0, 0);
            Intent dial = shadowOf(screen).getNextStartedActivity();
            // replaceAll drops everything up to the last space, leaving the number alone: the
            // contact row gives 13600001111 and 10086 is unchanged.
            assertEquals(Intent.ACTION_DIAL + " tel:" + expected[key].replaceAll(".* ", ""),
                    dial.getAction() + " " + dial.getData());
            // The right footer icon closes the screen.
            screen.findViewById(R.id.footer_iv_right).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    // NewFeatureDialog: numbered lines after this version's marker up to $$end$$, else the generic text.
    @Test
    public void newFeatureDialog() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new NewFeatureDialog(host, host.getResources().openRawResource(R.raw.update_info)).show();
        // Index 1 of the dialog's texts is the body text.
        String text = dialogTexts().get(1);
        // The list stops after four items, with nothing from any other version's section.
        assertTrue(text, text.startsWith("1.  联系人列表可按字母快速定位") && text.contains("\n4.  联系人可以备份")
                && !text.contains("5.") && !text.contains("车载"));
        // A stream whose only marker is for another version falls back to the generic text.
        new NewFeatureDialog(host, new ByteArrayInputStream("##0.9\n旧特性\n$$end$$\n".getBytes("UTF-8"))).show();
        assertEquals("\n本次更新修复了一些问题，使用更稳定。\n", dialogTexts().get(1));
    }

    // LoadingSurfaceView (both packages): once the surface exists, its own thread draws the dots;
    // it has stopped when the surface is destroyed, and draws again when the surface comes back.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadingSurfaceViewsDrawOnTheirThread() throws Exception {
        SurfaceView[] views = {
                new com.lorroza.zyaolibrary.ui.surfaceview.LoadingSurfaceView(Host.app(), null),
                new com.lorroza.zyaolibrary.ui.view.surfaceview.LoadingSurfaceView(Host.app(), null)};
        for (SurfaceView view : views) {
            // An exact 300x300 measure matches the size of TestSurface's bitmap.
            int size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
            view.measure(size, size);
            TestSurface surface = new TestSurface();
            // The private holder field is replaced, so the view's drawing thread locks TestSurface
            // instead of a real surface.
            java.lang.reflect.Field holder = view.getClass().getDeclaredField("holder");
            holder.setAccessible(true);
            holder.set(view, surface);
            for (int round = 0; round < 2; round++) {
                // Cleared each round, so the check below sees a thread started by this round's
                // surfaceCreated.
                surface.drawer = null;
                ((SurfaceHolder.Callback) view).surfaceCreated(surface);
                // Polls up to 250 times at 20 ms, about 5 s, for the first posted frame.
                for (int i = 0; i < 250 && surface.drawer == null; i++) {
                    Thread.sleep(20);
                }
                ((SurfaceHolder.Callback) view).surfaceDestroyed(surface);
                // By the time surfaceDestroyed returns, the drawing thread, which is not the test
                // thread, must have ended; a null drawer fails the test with an exception.
                assertFalse(surface.drawer == Thread.currentThread() || surface.drawer.isAlive());
            }
            int[] pixels = new int[300 * 300];
            surface.bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
            // The centre pixel must be gray, and at least one pixel must be clearly blue, with
            // blue more than 50 above red.
            assertEquals(Color.GRAY, pixels[150 * 300 + 150]);
            assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.blue(p) > Color.red(p) + 50));
        }
    }

    // Library calls: copyFile keeps an existing file unless told to overwrite; a NormalHintDialog
    // with no callback closes on OK and on cancel.
    @Test
    public void libraryCalls() throws Exception {
        File src = new File(Host.app().getFilesDir(), "new.txt");
        File dst = new File(Host.app().getFilesDir(), "old.txt");
        Files.write(src.toPath(), "new".getBytes());
        Files.write(dst.toPath(), "old".getBytes());
        // The target exists and overwrite is false, so the copy returns false and keeps the old
        // content.
        assertFalse(FileUtil.copyFile(src, dst, false));
        assertEquals("old", new String(Files.readAllBytes(dst.toPath())));
        assertTrue(FileUtil.copyFile(src, dst, true));
        assertEquals("new", new String(Files.readAllBytes(dst.toPath())));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int button : new int[] {R.id.ok_button, R.id.cancel_button}) {
            // Built with a null callback, so each button must still close the dialog by itself.
            NormalHintDialog dialog = new NormalHintDialog(host, null);
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /** The surface a device gives: a bitmap; records the thread that posts frames. */
    private static class TestSurface extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * One bitmap is shared by all frames, so the pixels from both rounds remain for the
         * checks.
         */
        final Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        /**
         * Volatile because the drawing thread writes it and the test thread reads it.
         */
        volatile Thread drawer;

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // Each lock returns a new canvas over the same bitmap; the dirty rectangle is ignored.
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Records which thread posted a frame; nothing is displayed.
            drawer = Thread.currentThread();
        }
    }
}
