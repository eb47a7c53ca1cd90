package com.lorroza.umengsdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateStatusTest {

    // Status 2 (no Wi-Fi) and 3 (time out): at start-up each reports the time since the start;
    // a check now toasts each its own text.
    @Test
    public void noWifiAndTimeoutBranches() {
        Context app = RuntimeEnvironment.getApplication();
        final long[] elapsed = new long[2];
        UpdateManager manager = UpdateManager.getInstance();
        for (int i = 0; i < 2; i++) {
            final int index = i;
            manager.checkUpdateAuto(app, System.currentTimeMillis() - 3500, e -> elapsed[index] = e);
            new UpdateReturnListener(manager, UpdateMode.AUTO).onUpdateReturned(2 + i, null);
        }
        assertTrue(elapsed[0] >= 3500 && elapsed[1] >= 3500);

        UpdateReturnListener check = new UpdateReturnListener(manager, UpdateMode.CHECK);
        check.onUpdateReturned(2, null);
        assertEquals("没有Wi-Fi连接，只在Wi-Fi下检查更新", ShadowToast.getTextOfLatestToast());
        check.onUpdateReturned(3, null);
        assertEquals("检查更新超时，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
