/*
 * Tests QueryNumberActivity under Robolectric in two parts. One is the location shown while a
 * number is typed, read through LocationLookup from address.db. The other is the carrier and city
 * answer of a query through the number service, which Host starts before each test and stops after
 * it. Each test first clears LocationLookup's singleton. open copies and opens the database itself
 * when the screen is started without the main menu. The activity's views are read through its
 * fields.
 */
package com.lorroza.crazycall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.database.LocationLookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class QueryNumberTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        Host.startNumberService();
        // Clearing the static instance field makes getInstance build a new lookup, so none opened
        // in an earlier test is reused.
        Field instance = LocationLookup.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        Host.stopNumberService();
    }

    @Test
    public void menuOpensLookupPicksAContactAndShowsLocalAndNetworkResults() throws Exception {
        Host.addContact("张三", "13800138000");
        MainActivity main = Host.startPastRegistration().get();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(4).performClick();
        final QueryNumberActivity query = Host.follow(main, QueryNumberActivity.class).get();
        Rect edit = new Rect();
        query.numberEdit.getGlobalVisibleRect(edit);
        // An ACTION_UP five pixels inside the field's right edge, at its vertical centre, is the
        // touch that must open ContactListActivity.
        query.numberEdit.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, edit.right - 5, edit.centerY(), 0));
        final ContactListActivity list = Host.follow(query, ContactListActivity.class).get();
        // The contact list gets its adapter only later, so the click waits for it.
        assertTrue(Host.idleUntil(() -> list.contactListView.getAdapter() != null));
        list.contactListView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(query).getNextStartedActivityForResult();
        assertEquals(3, request.intent.getIntExtra("contact_key", 0));
        shadowOf(query).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The picked number is shown split 3-4-4, 13800138000 becoming 138 0013 8000, and its
        // location is filled in at once.
        assertEquals("138 0013 8000", query.numberEdit.getText().toString());
        assertEquals("北京", query.locationText.getText().toString());

        query.findViewById(R.id.layout_ok_button).performClick();
        // The service answer arrives later, so the test waits for the carrier row to show.
        assertTrue(Host.idleUntil(() -> query.carrierLayout.getVisibility() == View.VISIBLE));
        assertEquals("13800138000", query.queriedNumberText.getText().toString());
        assertEquals("中国 移动", query.carrierText.getText().toString());
        assertEquals("北京", query.cityText.getText().toString());
    }

    @Test
    public void typingThreeDigitsOrMoreShowsTheLongestPrefixLocation() throws Exception {
        QueryNumberActivity query = open();
        // An area-code number and a mobile number each find a place, and the +86 in front of the
        // mobile number does not stop the match. An eleven-digit number with no known prefix shows
        // the row empty, and two digits hide it.
        assertEquals("[广东深圳, VISIBLE]", type(query, "075512345678"));
        assertEquals("[上海, VISIBLE]", type(query, "+8613800218888"));
        assertEquals("[, VISIBLE]", type(query, "19912345678"));
        assertEquals("[, INVISIBLE]", type(query, "01"));
    }

    @Test
    public void queryButtonShowsEachAnswerOfTheService() throws Exception {
        QueryNumberActivity query = open();
        View button = query.findViewById(R.id.layout_ok_button);
        button.performClick();
        waitForTip(query, "号码不能为空");
        // An empty number gets only the tip; both result rows stay hidden.
        assertEquals(View.INVISIBLE, query.locationLayout.getVisibility());
        assertEquals(View.INVISIBLE, query.cityLayout.getVisibility());

        query.numberEdit.setText("075512345678");
        button.performClick();
        waitForTip(query, "未知号码");
        assertEquals(View.INVISIBLE, query.carrierLayout.getVisibility());
        // An unknown-number answer hides the carrier row but keeps the local location.
        assertEquals("广东深圳", query.locationText.getText().toString());

        // Gives the callback an answer of only a number and one word, which ends in the general
        // failure tip.
        new QueryNumberCallback(query).onResult("13800138000 中国");
        waitForTip(query, "不明原因导致查询失败");
        assertEquals(View.INVISIBLE, query.carrierLayout.getVisibility());

        // With the service stopped the query cannot reach it, giving the network tip and an empty
        // carrier.
        Host.stopNumberService();
        query.numberEdit.setText("13800138000");
        button.performClick();
        waitForTip(query, "网络无法查询");
        assertEquals("", query.carrierText.getText().toString());
    }

    private static void waitForTip(final QueryNumberActivity query, final String tip) throws Exception {
        assertTrue(tip, Host.idleUntil(() -> query.tipView.getVisibility() == View.VISIBLE
                && tip.equals(query.tipView.getText().toString())));
    }

    /** Types a number; answers the location text and whether its row shows. */
    private static String type(QueryNumberActivity query, String number) {
        // The values are read without idling, so the location has to be set while setText runs.
        query.numberEdit.setText(number);
        return "[" + query.locationText.getText() + ", "
                + (query.locationLayout.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE") + "]";
    }

    /** Starts the screen directly, with address.db copied and opened as the start-up task does. */
    private static QueryNumberActivity open() throws Exception {
        Application app = Host.app();
        // REPLACE_EXISTING keeps the copy from failing when address.db is already in the files
        // directory.
        Files.copy(app.getAssets().open("address.db"), new File(app.getFilesDir(), "address.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        LocationLookup.getInstance().open(app);
        return Robolectric.buildActivity(QueryNumberActivity.class).setup().get();
    }
}
