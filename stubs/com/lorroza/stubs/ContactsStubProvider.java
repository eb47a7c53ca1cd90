// Stand-in for the device's contacts provider (authority com.android.contacts) and blocked-numbers
// provider (com.android.blockednumber): plain in-memory tables for Robolectric runs.
package com.lorroza.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Register one instance per authority: Robolectric.setupContentProvider(ContactsStubProvider.class,
 * "com.android.contacts") and the same for "com.android.blockednumber". Inserts go to
 * raw_contacts, data (rows with raw_contact_id, mimetype, data1..data15) and blocked; queries read
 * the views data/phones, contacts, contacts/#/photo and blocked. Each raw contact is
 * its own contact (contact_id = raw_contact_id). Selections may only be "column = ?" terms joined
 * with AND; the sort order is one column, ascending, optionally followed by COLLATE ... ASC.
 */
public class ContactsStubProvider extends ContentProvider {
    private static final int RAW_CONTACTS = 0, DATA = 1, PHONES = 2, CONTACTS = 3, PHOTO = 4, BLOCKED = 5;
    private static final String[] TYPES = {ContactsContract.RawContacts.CONTENT_TYPE,
            ContactsContract.Data.CONTENT_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE,
            ContactsContract.Contacts.CONTENT_TYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, BlockedNumberContract.BlockedNumbers.CONTENT_TYPE};
    private static final String[] CONTACT_COLUMNS = {"_id", "display_name", "sort_key", "photo_id", "lookup", "has_phone_number"};
    private static final String[] PHONE_COLUMNS = {"_id", "contact_id", "raw_contact_id", "mimetype", "display_name",
            "data1", "data2", "data3", "sort_key", "photo_id", "lookup"};
    private static final String[] PHOTO_COLUMNS = {"_id", "data15"};
    private static final String[] BLOCKED_COLUMNS = {"_id", "original_number", "e164_number"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", PHOTO);
        MATCHER.addURI(BlockedNumberContract.AUTHORITY, "blocked", BLOCKED);
    }

    private final List<ContentValues> rawContacts = new ArrayList<ContentValues>();
    private final List<ContentValues> data = new ArrayList<ContentValues>();
    private final List<ContentValues> blocked = new ArrayList<ContentValues>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    @Override
    public String getType(Uri uri) {
        return TYPES[match(uri)];
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int code = match(uri);
        if (code == DATA && (findRawContact(values.get("raw_contact_id")) == null || values.get("mimetype") == null)) {
            throw new IllegalArgumentException("data rows need an existing raw_contact_id and a mimetype");
        } else if (code == BLOCKED && TextUtils.isEmpty(values.getAsString("original_number"))) {
            throw new IllegalArgumentException("Missing a required column original_number");
        } else if (code != RAW_CONTACTS && code != DATA && code != BLOCKED) {
            throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        // One counter numbers all three tables, so a raw contact, a data row and a blocked number
        // never share an _id. Tables in the platform providers number their rows separately.
        long id = nextId++;
        row.put("_id", id);
        (code == RAW_CONTACTS ? rawContacts : code == DATA ? data : blocked).add(row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        int code = match(uri);
        List<ContentValues> rows = new ArrayList<ContentValues>();
        String[] columns;
        if (code == PHONES) {
            columns = PHONE_COLUMNS;
            for (ContentValues row : data) {
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))) {
                    ContentValues view = contactView(findRawContact(row.get("raw_contact_id")));
                    view.put("contact_id", view.getAsLong("_id"));
                    view.putAll(row);
                    rows.add(view);
                }
            }
        } else if (code == CONTACTS) {
            columns = CONTACT_COLUMNS;
            for (ContentValues raw : rawContacts) {
                rows.add(contactView(raw));
            }
        } else if (code == PHOTO) {
            columns = PHOTO_COLUMNS;
            ContentValues photo = photoRow(uri.getPathSegments().get(1));
            if (photo != null) {
                rows.add(photo);
            }
        } else if (code == BLOCKED) {
            columns = BLOCKED_COLUMNS;
            rows.addAll(blocked);
        } else {
            throw new UnsupportedOperationException("Cannot query " + uri);
        }
        return toCursor(rows, projection == null ? columns : projection, columns, selection, selectionArgs, sortOrder);
    }

    private static Cursor toCursor(List<ContentValues> rows, String[] projection, String[] columns,
                                   String selection, String[] args, String sortOrder) {
        for (String column : projection) {
            if (!Arrays.asList(columns).contains(column)) {
                throw new IllegalArgumentException("Invalid column " + column);
            }
        }
        List<ContentValues> selected = new ArrayList<ContentValues>();
        for (ContentValues row : rows) {
            if (matches(row, selection, args)) {
                selected.add(row);
            }
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            // Only the first word is used, so a DESC after the column still sorts ascending, where
            // SQLite would reverse the order.
            Collections.sort(selected, new RowOrder(sortOrder.trim().split("\\s+")[0]));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : selected) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Only "column = ?" terms joined by AND are understood; the n-th term takes the n-th argument.
     */
    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (TextUtils.isEmpty(selection)) {
            return true;
        }
        String[] terms = selection.trim().split("(?i)\\s+and\\s+");
        for (int i = 0; i < terms.length; i++) {
            String[] parts = terms[i].split("=");
            if (parts.length != 2 || !"?".equals(parts[1].trim()) || args == null || i >= args.length) {
                throw new IllegalArgumentException("Unsupported selection " + selection);
            }
            Object value = row.get(parts[0].trim());
            if (value == null || !String.valueOf(value).equals(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private ContentValues findRawContact(Object id) {
        for (ContentValues raw : rawContacts) {
            if (same(raw.get("_id"), id)) {
                return raw;
            }
        }
        return null;
    }

    private ContentValues photoRow(Object rawContactId) {
        for (ContentValues row : data) {
            if (same(row.get("raw_contact_id"), rawContactId) && row.get("data15") != null
                    && ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * The contact as the Contacts table shows it. Like the platform, the display name falls back
     * from the structured name to the phone number, then to the e-mail address.
     */
    private ContentValues contactView(ContentValues raw) {
        Object id = raw.get("_id");
        String name = null;
        String phone = null;
        String email = null;
        for (ContentValues row : data) {
            if (!same(row.get("raw_contact_id"), id)) {
                continue;
            }
            String mimetype = row.getAsString("mimetype");
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                name = !TextUtils.isEmpty(row.getAsString("data1")) ? row.getAsString("data1")
                        : ((row.get("data2") == null ? "" : row.getAsString("data2")) + " "
                        + (row.get("data3") == null ? "" : row.getAsString("data3"))).trim();
            } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype) && phone == null) {
                phone = row.getAsString("data1");
            } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimetype) && email == null) {
                email = row.getAsString("data1");
            }
        }
        String displayName = !TextUtils.isEmpty(name) ? name : phone != null ? phone : email;
        ContentValues photo = photoRow(id);
        ContentValues view = new ContentValues();
        view.put("_id", raw.getAsLong("_id"));
        view.put("display_name", displayName);
        view.put("sort_key", sortKey(displayName));
        view.put("photo_id", photo == null ? null : photo.getAsLong("_id"));
        view.put("lookup", "0r" + id);
        view.put("has_phone_number", phone == null ? 0 : 1);
        return view;
    }

    /**
     * Sort key as a Chinese-locale device makes it: each Han character becomes "PINYIN 字", so
     * "张三" gives "ZHANG 张 SAN 三"; other characters stay as they are.
     */
    static String sortKey(String name) {
        if (name == null) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder key = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin = null;
            }
            if (pinyin != null && pinyin.length > 0) {
                key.append(' ').append(pinyin[0]).append(' ').append(c).append(' ');
            } else {
                key.append(c);
            }
        }
        return key.toString().trim().replaceAll("\\s+", " ");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Every delete throws here; the platform providers delete the matching rows and return how
        // many.
        throw new UnsupportedOperationException("This stand-in does not delete: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates throw too, where the platform providers change the matching rows and return
        // their count.
        throw new UnsupportedOperationException("This stand-in does not update: " + uri);
    }

    /**
     * Orders rows by the text of one column, empty values first.
     */
    static class RowOrder implements Comparator<ContentValues> {
        final String column;

        RowOrder(String column) {
            this.column = column;
        }

        @Override
        public int compare(ContentValues a, ContentValues b) {
            String x = a.get(column) == null ? "" : String.valueOf(a.get(column));
            String y = b.get(column) == null ? "" : String.valueOf(b.get(column));
            // Compares text, so the _id values 10 and 9 sort as "10" before "9"; SQLite orders
            // integer columns by number.
            return x.compareTo(y);
        }
    }
}
