package com.lorroza.crazycall;

import android.app.Dialog;
import android.view.View;

import com.lorroza.crazycall.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric as a phone would: the launcher through to the main screen. Prints
 * what the main screen and its dialog show and saves target/main-screen.png and target/main-dialog.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.prepare();
        Host.addContact("张三", "13800138000");
        Host.addContact("Alice", "02112345678");
        MainActivity main = Host.startToMain().get();
        View root = main.getWindow().getDecorView();
        System.out.println("Main screen shows: " + Host.texts(root));
        System.out.println("Saved " + Host.screenshot(root, "main-screen"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("Dialog on top shows: " + Host.texts(dialogRoot));
            System.out.println("Saved " + Host.screenshot(dialogRoot, "main-dialog"));
        }
    }
}
