/*
 * Puts a floating stop button over other apps on creation, at the position SettingsStore last
 * saved. The button's DragTouchListener separates drags from taps: a drag calls moveTo, which
 * changes the shared params and relays out the window; letting go after a drag calls savePosition;
 * a tap calls sendStop, which broadcasts ACTION_STOP_CALL only to this app. windowManager, params
 * and stopButton are set only when the overlay permission is present, and onDestroy removes the
 * button only if stopButton was set.
 */
package com.lorroza.crazycall.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorroza.crazycall.model.ToastPosition;
import com.lorroza.crazycall.storage.SettingsStore;
import com.lorroza.zyaolibrary.utils.DisplayUtil;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

/**
 * 自动重拨进行时的悬浮停止按钮：点一下发出停止广播，拖动则移动并记住位置。
 * CallController starts the service when auto redial starts and stops it when it ends.
 */
public class AutoCallService extends Service {

    /** AutoCallActivity stops calling on this action when the extra stopcall is true. */
    public static final String ACTION_STOP_CALL = "com.lorroza.crazycall.stopcall";

    /**
     * Set only in showStopButton after the permission check; the drag listener reads params
     * directly, and onDestroy takes a non-null stopButton to mean the button is on screen.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private TextView stopButton;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is driven only by start and stop requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The start-up task sets the same application context; this keeps the store usable if
        // the service starts first.
        SettingsStore.getInstance().setContext(getApplicationContext());
        // onCreate runs once per service instance, so later start requests reach onStartCommand
        // and never add a second button.
        showStopButton();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The button belongs to one redial session, so the service is not restarted if killed.
        return START_NOT_STICKY;
    }

    private void showStopButton() {
        // Without the overlay permission addView would fail; redial then runs without the button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            LogUtil.logWarning("AutoCallService", "no overlay permission, stop button not shown");
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        stopButton = new TextView(this);
        stopButton.setText("停止");
        stopButton.setTextColor(Color.WHITE);
        stopButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        stopButton.setGravity(Gravity.CENTER);
        // A square of 56 dp, for example 168 px on a density-3 screen.
        int size = (int) DisplayUtil.dpToPxByMetrics(this, 56);
        // The value from getColor is used as a drawable resource id, not as a colour value.
        stopButton.setBackgroundResource(SettingsStore.getInstance().getColor());
        stopButton.setOnTouchListener(new DragTouchListener(this));

        // TYPE_PHONE cannot be used for overlays from Android O on, so the window type is chosen
        // by platform version.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath while the button
        // floats above it.
        params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-left gravity makes params.x and params.y absolute offsets from the screen's top-left
        // corner, which is what is stored and what the drag arithmetic adds to.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        ToastPosition position = SettingsStore.getInstance().loadToastPosition();
        params.x = position.getX();
        params.y = position.getY();
        windowManager.addView(stopButton, params);
    }

    final void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(stopButton, params);
    }

    final void savePosition() {
        // Stores the position moveTo set last, so the next redial session shows the button where
        // it was left.
        SettingsStore.getInstance().saveToastPosition(new ToastPosition(params.x, params.y));
    }

    final void sendStop() {
        Intent intent = new Intent(ACTION_STOP_CALL);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("stopcall", true);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        if (stopButton != null) {
            // The window manager keeps the view on screen until it is removed, so this stops the
            // button outliving the service.
            windowManager.removeView(stopButton);
            stopButton = null;
        }
        super.onDestroy();
    }

    /**
     * A move beyond the touch slop drags the button and saves where it is let go; a touch without
     * such a move is a tap.
     */
    static class DragTouchListener implements View.OnTouchListener {

        final AutoCallService service;
        private final int touchSlop;
        /**
         * downX and downY are raw screen coordinates at the press; startX and startY are the
         * window position at that moment.
         */
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        /**
         * Once true it stays true for the rest of the gesture, so the drag does not stop when the
         * finger comes back within the slop.
         */
        private boolean moved;

        DragTouchListener(AutoCallService service) {
            this.service = service;
            this.touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are used because the view itself moves during the drag, so
                    // coordinates relative to it would shift under the finger.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = service.params.x;
                    startY = service.params.y;
                    moved = false;
                    // Consuming the down event is what makes the move and up events of the same
                    // gesture arrive here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Example: pressed at raw (100, 500) with the button at (20, 300) and a slop
                    // of 24; a move to (130, 520) gives dx 30 > 24, so the button goes to (50,
                    // 320).
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                        service.moveTo(startX + dx, startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        service.savePosition();
                    } else {
                        service.sendStop();
                    }
                    return true;
                default:
                    // Other actions such as a cancel are not consumed, and neither a save nor a
                    // stop follows.
                    return false;
            }
        }
    }
}
