package com.lorroza.crazycall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.lorroza.crazycall.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void launcherReachesMainScreenWithSixMenuItems() throws Exception {
        MainActivity main = Host.startToMain().get();
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.recycler_view);
        assertEquals(6, menu.getAdapter().getItemCount());
        List<String> texts = Host.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("自动重拨") && texts.contains("其他功能"));
    }
}
