/*
 * Robolectric tests of start-up and the main flow: the loading screen with its asset copy and
 * timing rule, the main screen header and its registration and exit dialogs, the menu routing, the
 * about screen, and the crash handler. Each test starts from Host.prepare(); tearDown restores the
 * static MenuConfig.showAutoCall, which menuOpensEachScreen changes. FailingAssetRead is a shadow
 * that makes asset reads fail. NoExit turns System.exit into an exception the test can catch, so
 * the JVM keeps running.
 */
package com.lorroza.crazycall.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.config.MenuConfig;
import com.lorroza.crazycall.database.LocationLookup;
import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.umengsdk.update.UpdateManager;
import com.lorroza.zyaolibrary.exception.CrashHandler;
import com.lorroza.zyaolibrary.ui.dialog.DisclaimerDialog;
import com.lorroza.zyaolibrary.ui.dialog.ExitHintDialog;
import com.lorroza.zyaolibrary.ui.dialog.RawTextDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * SCREENS and LABELS are index-aligned: menu entry i, with the first entry shown, has label
     * LABELS[i] and opens SCREENS[i].
     */
    private static final List<Class<?>> SCREENS = Arrays.<Class<?>>asList(AutoCallActivity.class,
            ContactListActivity.class, CarActivity.class, TimingDialActivity.class,
            QueryNumberActivity.class, OthersActivity.class);
    private static final List<String> LABELS = Arrays.asList("自动重拨", "联系人", "车载拨号", "定时拨号", "号码查询", "其他功能");

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @After
    public void tearDown() {
        // The flag is static, so without this reset a false value would leak into later tests.
        MenuConfig.showAutoCall = true;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    // Texts, start-up work, and the main screen after at least 3 s. Robolectric's network is
    // mobile, so the start-up update check (Wi-Fi only) answers no Wi-Fi and reports its time.
    @Test
    public void startOpensMainAfterThreeSeconds() throws Exception {
        // Both clocks are recorded because the three seconds may pass on either one.
        long real = System.currentTimeMillis();
        long begin = SystemClock.uptimeMillis();
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(Host.idleUntil(() -> loading.isFinishing()));
        // The work runs on the real clock, the wait (SystemClock.sleep) on Robolectric's clock.
        assertTrue(System.currentTimeMillis() - real >= 3000 || SystemClock.uptimeMillis() - begin >= 3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Host.texts(loading.getWindow().getDecorView()).containsAll(
                Arrays.asList("Version 1.0.1", "阿青专属系列 001")));
        // The start-up task must have copied address.db into the files folder, and lookups must
        // already answer from it.
        assertTrue(new File(loading.getFilesDir(), "address.db").length() > 0);
        assertFalse(LocationLookup.getInstance().getLocation("13800138000").isEmpty());
    }

    // A copy of address.db cut short by a read error leaves no file, so a later start copies again.
    @Test
    @Config(shadows = FailingAssetRead.class)
    public void copyCutShortLeavesNoFile() {
        // get() without setup() runs no lifecycle, so no start-up task competes with the direct
        // copy below.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).get();
        loading.copyAssetToFiles("address.db");
        assertFalse(new File(loading.getFilesDir(), "address.db").exists());
    }

    /**
     * Replaces read(byte[]) on the asset input stream so that every read throws, cutting any copy
     * short.
     */
    @Implements(className = "android.content.res.AssetManager$AssetInputStream")
    public static class FailingAssetRead {
        @Implementation
        protected int read(byte[] buffer) throws IOException {
            throw new IOException("read error");
        }
    }

    // Work under 3 s waits 3 s before the main screen; from 3 s on there is no wait.
    @Test
    public void delayRuleWaitsOnlyUnderThreeSeconds() throws Exception {
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Lets the normal start-up finish and consumes its started intent, so each openDelay call
        // sees only its own.
        assertTrue(Host.idleUntil(() -> shadowOf(loading).getNextStartedActivity() != null));
        // With 2999 ms already spent the screen still waits, and at least 3000 ms pass; with 3000
        // ms spent it opens in under 3000 ms.
        assertTrue(openDelay(loading, 2999) >= 3000);
        assertTrue(openDelay(loading, 3000) < 3000);
    }

    private long openDelay(final LoadingActivity loading, long elapsed) throws Exception {
        long begin = SystemClock.uptimeMillis();
        loading.delayThenOpen(elapsed);
        // idleUntil runs the looper until the delayed start appears; the time is read from
        // Robolectric's clock.
        assertTrue(Host.idleUntil(() -> shadowOf(loading).getNextStartedActivity() != null));
        return SystemClock.uptimeMillis() - begin;
    }

    // Header (a 100 dp avatar on a 2x screen), registration dialog (agreeing stores the
    // flag), back, long press, header icon.
    @Test
    @Config(qualifiers = "xhdpi")
    public void mainScreen() throws Exception {
        MainActivity main = Host.startToMain().get();
        // 100 dp at the xhdpi scale of 2 gives 200 pixels.
        assertEquals(200, main.getPhotoBitmap().getWidth());
        assertTrue(Host.texts(main.findViewById(R.id.toolbar)).containsAll(
                Arrays.asList("自动重拨助手", "打不通？交给我一遍遍帮你重拨", "小花专属系列 001")));
        DisclaimerDialog disclaimer = (DisclaimerDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertTrue(text(disclaimer.findViewById(R.id.content_tv)).startsWith("欢迎使用自动重拨助手！"));
        disclaimer.findViewById(R.id.commit_button).performClick();
        assertFalse(disclaimer.isShowing());
        // Read after the commit button, so it checks the stored value rather than the default.
        assertTrue(SettingsStore.getInstance().isFirstRunning());

        main.onBackPressed();
        ExitHintDialog exit = (ExitHintDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出自动重拨助手吗？", text(exit.findViewById(R.id.content_tv)));
        exit.findViewById(R.id.cancel_button).performClick();
        // Cancel closes only the dialog; the activity keeps running.
        assertFalse(exit.isShowing() || main.isFinishing());

        // Gives the SIM a line number so the long press has something to show.
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
        main.findViewById(R.id.toolbar).performLongClick();
        // The long press vibrates for 100 ms and toasts the SIM's number.
        assertEquals(100, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("13800138000", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.title_right_iv).performClick();
        Host.follow(main, AboutActivity.class);
    }

    // Back in the disclaimer stores nothing and opens the exit dialog (OK ends the app); with
    // the flag stored the refusing licence alone still shows it; no phone number, no toast.
    @Test
    public void registrationConditionExitAndNoNumber() throws Exception {
        MainActivity main = Host.startToMain().get();
        DisclaimerDialog first = (DisclaimerDialog) ShadowDialog.getLatestDialog();
        // Back on the disclaimer, not on the activity, is what opens the exit dialog.
        first.onBackPressed();
        assertFalse(SettingsStore.getInstance().isFirstRunning());
        ExitHintDialog exit = (ExitHintDialog) ShadowDialog.getLatestDialog();
        // The exit dialog opens on top, and the disclaimer stays open beneath it.
        assertTrue(exit.isShowing() && first.isShowing());
        String ended = null;
        // System.exit would end the test JVM; NoExit turns it into a SecurityException carrying
        // the status.
        System.setSecurityManager(new NoExit());
        try {
            exit.findViewById(R.id.ok_button).performClick();
        } catch (SecurityException exitCall) {
            ended = exitCall.getMessage();
        } finally {
            // Removed in finally so no later code runs under the refusing manager.
            System.setSecurityManager(null);
        }
        // The message shows that OK called System.exit with status 0.
        assertEquals("exit 0", ended);
        assertTrue(main.isFinishing() && !exit.isShowing());

        // Stores the flag directly, so the new screen starts as if the user had agreed before.
        SettingsStore.getInstance().saveFirstRunning(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof DisclaimerDialog && again.isShowing());

        // Clears earlier toasts, so a null latest toast means the long press made none; no line
        // number was set in this test.
        ShadowToast.reset();
        main.findViewById(R.id.toolbar).performLongClick();
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * checkPermission is emptied so that only checkExit refuses; any other permission check passes
     * as if no manager were set.
     */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    // Each item opens its own screen (contacts with contact_key 0), with the first entry
    // (showAutoCall true) and without it (false: five items, each mapped one further on).
    @Test
    public void menuOpensEachScreen() throws Exception {
        for (boolean showAutoCall : new boolean[] {true, false}) {
            MenuConfig.showAutoCall = showAutoCall;
            MainActivity main = Host.startPastRegistration().get();
            RecyclerView menu = (RecyclerView) main.findViewById(R.id.recycler_view);
            // Without the first entry, menu child i maps to SCREENS and LABELS at i + 1.
            int first = showAutoCall ? 0 : 1;
            assertEquals(6 - first, menu.getChildCount());
            for (int i = 0; i < menu.getChildCount(); i++) {
                assertEquals(LABELS.get(i + first), Host.texts(menu.getChildAt(i)).get(0));
                menu.getChildAt(i).performClick();
                Activity screen = Host.follow(main, SCREENS.get(i + first).asSubclass(Activity.class)).get();
                // Only the contacts entry (index 1) sends contact_key, as 0; every other screen's
                // intent lacks it and reads as -1.
                assertEquals(i + first == 1 ? 0 : -1, screen.getIntent().getIntExtra("contact_key", -1));
            }
        }
    }

    // About: name, version, licence, feedback mail, update check (an offered version the
    // user ignored ends it quietly, also with no start-up check before), help, close.
    @Test
    public void aboutScreen() throws Exception {
        MainActivity main = Host.startPastRegistration().get();
        main.findViewById(R.id.title_right_iv).performClick();
        AboutActivity about = Host.follow(main, AboutActivity.class).get();
        assertTrue(Host.texts(about.getWindow().getDecorView()).containsAll(
                Arrays.asList("自动重拨助手", "Version 1.0.1(Build20160125)", "阿青专属系列 001")));

        about.findViewById(R.id.menuText).performClick();
        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence instanceof RawTextDialog && licence.isShowing());
        assertTrue(Host.texts(licence.getWindow().getDecorView()).get(0).startsWith("软件许可协议"));

        about.findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The feedback item starts a chooser whose wrapped intent is a SENDTO mail intent.
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SENDTO, chooser.getAction() + " " + mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:feedback@mail.example?subject=(Android)自动重拨助手 v1.0.1"));

        about.findViewById(R.id.weiboText).performClick();
        // The update item's check cannot finish in the test and ends with the timeout toast.
        assertTrue(Host.idleUntil(() -> "检查更新超时，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        // Marks version 1.0.2 as ignored in the update preferences before the answer arrives.
        about.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).edit().putString("ignore", "1.0.2").commit();
        Field callback = UpdateManager.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // Clearing UpdateManager's callback leaves no pending request to answer.
        callback.set(UpdateManager.getInstance(), null);
        Field listener = UmengUpdateAgent.class.getDeclaredField("updateListener");
        listener.setAccessible(true);
        ((UmengUpdateListener) listener.get(null)).onUpdateReturned(0, new UpdateResponse("1.0.2", ""));
        about.findViewById(R.id.headerMoreImg).performClick();
        assertEquals("帮助文档正在研制中...", ShadowToast.getTextOfLatestToast());
        // The back icon finishes the about screen.
        about.findViewById(R.id.headerBackImg).performClick();
        assertTrue(about.isFinishing());
    }

    // The app installed CrashHandler; a crash leaves a file and reaches the previous handler.
    @Test
    public void crashHandlerWritesFileAndHandsOn() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        // Start-up has already made the handler the process default.
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        final Throwable[] handedOn = new Throwable[1];
        // Replaces the default with a recorder; init below runs again so the handler captures this
        // recorder as the one to hand on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        handler.init(Host.app());
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // join waits until the handler has written the file and called the recorder before
        // anything is checked.
        crashing.join();
        assertEquals("boom", handedOn[0].getMessage());
        File[] files = Host.app().getFilesDir().listFiles((dir, name) -> name.startsWith("crash-"));
        String log = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        // Exactly one crash- file must exist and contain the stack trace; the log is the assertion
        // message, so a failure prints it.
        assertTrue(log, files.length == 1 && log.contains("java.lang.IllegalStateException: boom\n\tat "));
    }
}
