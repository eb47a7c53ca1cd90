/*
 * Robolectric tests of the contact list screen, which is opened either from the main menu or
 * directly in a pick mode given by the contact_key extra. Before each test, the DatabaseManager
 * and LocationLookup singletons are cleared by reflection, and three phone contacts are seeded
 * through Host, so every test starts from the same contacts and fresh stores. open() copies
 * address.db and opens both stores before building the activity. Loading and filtering finish
 * later on the looper, so waitForList and search poll Host.idleUntil until the list view holds a
 * new adapter. Results are read from the started intent (dial) or from the result intent (pick
 * modes and search taps).
 */
package com.lorroza.crazycall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.database.LocationLookup;
import com.lorroza.crazycall.database.model.ContactItem;
import com.lorroza.crazycall.database2.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    /**
     * Id returned by Host.addContact for the third seeded contact; it is compared with the stored
     * favourite's contact id and used as the raw contact id of the photo row in the pick test.
     */
    private long liSi;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // Runs before the contacts are added, so no store opened by an earlier test carries over.
        resetStores();
        Host.addContact("张三", "13800138000");
        Host.addContact("Bob", "021 6666 8888");
        liSi = Host.addContact("李四", "13905710000");
    }

    @Test
    public void menuOpensContactsWithSectionsAndLocationsAndTapDials() throws Exception {
        // Child 1 of the menu is the contacts entry while the first menu item is shown; it opens
        // the list with contact_key 0.
        MainActivity main = Host.startPastRegistration().get();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        ContactListActivity list = Host.follow(main, ContactListActivity.class).get();
        waitForList(list);
        List<String> texts = new ArrayList<String>();
        // Each of the three rows yields its section letter, name, number and location; the
        // expected string shows rows ordered B, L, Z by sort key, the spaces dropped from the
        // second number, and a location for each number.
        for (int i = 0; i < 3; i++) {
            texts.addAll(Host.texts(list.contactListView.getAdapter().getView(i, null, list.contactListView)));
        }
        assertEquals("[B, Bob, 02166668888, 上海, L, 李四, 13905710000, 浙江杭州, Z, 张三, 13800138000, 北京]",
                texts.toString());
        // Position 2 is the Z row; in mode 0 a tap starts a dial intent instead of returning a
        // result.
        list.contactListView.performItemClick(null, 2, 2);
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void finishedQueryClosesItsCursor() throws Exception {
        ContactListActivity list = open(0);
        // Builds a real cursor over the seeded phone rows so the handler can be driven directly,
        // without the asynchronous query.
        Cursor cursor = list.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup"},
                null, null, null);
        // After the handler stores the three contacts, the cursor it was given must be closed.
        new ContactQueryHandler(list, list.getContentResolver()).onQueryComplete(0, null, cursor);
        assertEquals(3, list.contacts.size());
        assertTrue(cursor.isClosed());
    }

    @Test
    public void searchFiltersByNumberPrefixPinyinAndNameAndTapsMapIntoTheFilteredList() throws Exception {
        ContactListActivity list = open(3);
        // Number search matches from the start: "138" finds only the first number, while "139000"
        // is a prefix of no number, even though "139" is.
        assertEquals("[张三]", search(list, "138").toString());
        assertEquals("[]", search(list, "139000").toString());
        assertEquals("[Bob]", search(list, "Bo").toString());
        assertEquals("[李四]", search(list, "lis").toString());
        assertEquals("[张三]", search(list, "张").toString());
        assertEquals("[]", search(list, "xyz").toString());
        // An empty query brings back every contact in section order.
        assertEquals("[Bob, 李四, 张三]", search(list, "").toString());
        search(list, "li");
        // Position 0 refers to the filtered list, so with "li" typed the tap returns the third
        // contact's number rather than the first row of the full list.
        list.contactListView.performItemClick(null, 0, 0);
        assertEquals("13905710000", shadowOf(list).getResultIntent().getStringExtra("number"));
    }

    @Test
    public void starAddsAndRemovesStoredFavouritesShownFirstAndPositionsSkipThem() throws Exception {
        ContactListActivity list = open(3);
        // Position 1 in the B, L, Z order is the L contact; starring it adds a copy at the top,
        // giving four rows for three contacts.
        star(list, 1);
        assertEquals("[李四, Bob, 李四, 张三]", names(list.contactListView.getAdapter()).toString());
        ArrayList<ContactItem> stored = DatabaseManager.getInstance().getFavorites();
        assertEquals(1, stored.size());
        assertEquals(liSi, stored.get(0).getContactId());

        // A new screen reads the stored favourite; taps and the letter bar count it first.
        list = open(3);
        assertEquals("[李四, Bob, 李四, 张三]", names(list.contactListView.getAdapter()).toString());
        // The favourite row occupies position 0, so the plain rows are shifted by one: position 1
        // is now the B contact.
        list.contactListView.performItemClick(null, 0, 0);
        assertEquals("13905710000", shadowOf(list).getResultIntent().getStringExtra("number"));
        list.contactListView.performItemClick(null, 1, 1);
        assertEquals("02166668888", shadowOf(list).getResultIntent().getStringExtra("number"));
        search(list, "zh");
        // The favourite stays at position 0 while searching, so the single "zh" match sits at
        // position 1.
        list.contactListView.performItemClick(null, 1, 1);
        assertEquals("13800138000", shadowOf(list).getResultIntent().getStringExtra("number"));
        search(list, "");
        View bar = list.findViewById(R.id.fast_scroller);
        // The letter bar is split into 27 equal cells; a touch at 26.5 cells lands in the middle
        // of the last one.
        float cell = bar.getHeight() / 27f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, cell * 26.5f, 0));
        // The last cell selects the Z row, which is at position 3 rather than 2 because the
        // favourite comes first.
        assertEquals(3, list.contactListView.getSelectedItemPosition());

        // Starring the favourite row at position 0 removes it from the screen and from the store.
        star(list, 0);
        assertEquals("[Bob, 李四, 张三]", names(list.contactListView.getAdapter()).toString());
        assertTrue(DatabaseManager.getInstance().getFavorites().isEmpty());
        // A second tap on a star before the list redraws takes the favourite back.
        View star = list.contactListView.getAdapter().getView(2, null, list.contactListView)
                .findViewById(R.id.contact_favorite);
        star.performClick();
        star.performClick();
        assertEquals("[Bob, 李四, 张三]", names(list.contactListView.getAdapter()).toString());
        assertTrue(DatabaseManager.getInstance().getFavorites().isEmpty());
        // A freshly opened screen confirms the store holds no favourite after the double tap.
        assertEquals("[Bob, 李四, 张三]", names(open(3).contactListView.getAdapter()).toString());
    }

    @Test
    public void eachPickModeReturnsItsExtrasAndBackCancels() throws Exception {
        // Attaches an 8x8 PNG photo to the third contact, so only that contact has an image to
        // return in mode 2.
        ContentValues photo = new ContentValues();
        photo.put(ContactsContract.Data.RAW_CONTACT_ID, liSi);
        photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, png.toByteArray());
        Host.app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, photo);

        Intent one = pick(1, 0);
        assertEquals("Bob", one.getStringExtra("name"));
        assertEquals("02166668888", one.getStringExtra("number"));
        Intent two = pick(2, 1);
        assertEquals("李四", two.getStringExtra("name"));
        assertEquals("13905710000", two.getStringExtra("number"));
        byte[] img = two.getByteArrayExtra("img");
        assertNotNull(BitmapFactory.decodeByteArray(img, 0, img.length));
        // In mode 2, position 0 is the B contact, which has no photo, so no img extra is sent.
        assertNull(pick(2, 0).getByteArrayExtra("img"));
        Intent three = pick(3, 2);
        assertEquals("13800138000", three.getStringExtra("number"));
        // Mode 3 returns only the number.
        assertFalse(three.hasExtra("name"));

        ContactListActivity list = open(1);
        list.findViewById(R.id.headerBackImg).performClick();
        // The back icon finishes the screen with a cancelled result.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    /**
     * Opens the screen in the given mode, taps one row, and requires that the screen finished with
     * RESULT_OK before returning the result intent.
     */
    private Intent pick(int mode, int position) throws Exception {
        ContactListActivity list = open(mode);
        list.contactListView.performItemClick(null, position, position);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        return shadowOf(list).getResultIntent();
    }

    private static void star(ContactListActivity list, int position) {
        ListAdapter adapter = list.contactListView.getAdapter();
        // Builds a fresh row view for the position and clicks its star, as a user tap would.
        adapter.getView(position, null, list.contactListView).findViewById(R.id.contact_favorite).performClick();
    }

    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are ContactInfo, so favourites and plain rows appear by name in adapter order.
            names.add(((ContactInfo) adapter.getItem(i)).getName());
        }
        return names;
    }

    /** Types into the search box and waits for the delayed filter to hand the list a new adapter. */
    private static List<String> search(final ContactListActivity list, String text) throws Exception {
        final ListAdapter before = list.contactListView.getAdapter();
        ((EditText) list.findViewById(R.id.clearEditText)).setText(text);
        // The adapter is compared by identity, so the assertion fails if the filter never replaces
        // it before idleUntil gives up.
        assertTrue(Host.idleUntil(() -> list.contactListView.getAdapter() != before));
        return names(list.contactListView.getAdapter());
    }

    private static void waitForList(final ContactListActivity list) throws Exception {
        assertTrue(Host.idleUntil(() -> list.contactListView.getAdapter() != null));
    }

    /** Starts the screen directly in a pick mode, with the stores the start-up task opens. */
    private static ContactListActivity open(int mode) throws Exception {
        Application app = Host.app();
        // The lookup store reads address.db from the files folder; REPLACE_EXISTING lets one test
        // open the screen several times.
        Files.copy(app.getAssets().open("address.db"), new File(app.getFilesDir(), "address.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        LocationLookup.getInstance().open(app);
        DatabaseManager.getInstance().open(app);
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class,
                new Intent(app, ContactListActivity.class).putExtra("contact_key", mode)).setup().get();
        waitForList(list);
        return list;
    }

    /** The stores are process-wide singletons: each test gets its own, in its own files folder. */
    private static void resetStores() throws Exception {
        // Setting each static instance field to null drops the store left over from the previous
        // test.
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, LocationLookup.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
