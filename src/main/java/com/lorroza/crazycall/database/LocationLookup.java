package com.lorroza.crazycall.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lorroza.zyaolibrary.utils.log.LogUtil;

import java.io.File;

/**
 * 本地号码归属地查询：files/address.db 中的表 address(prefix TEXT PRIMARY KEY, location TEXT)，
 * prefix 为手机号段（7 位，如 1380013）或区号（如 010、0755）。
 */
public class LocationLookup {

    // The longest prefix in the table is a 7-digit mobile segment, the shortest a 3-digit area code.
    private static final int MAX_PREFIX = 7;
    private static final int MIN_PREFIX = 3;

    /**
     * Holds the one open database shared by all lookups.
     */
    private static LocationLookup instance = null;

    private SQLiteDatabase database = null;

    private LocationLookup() {
    }

    /**
     * Lazy singleton with no locking, intended for the main thread only.
     */
    public static LocationLookup getInstance() {
        if (instance == null) {
            instance = new LocationLookup();
        }
        return instance;
    }

    /**
     * Opens files/address.db read-only; the start-up task copies it there from the assets first.
     * A missing or broken file leaves the lookup closed, and getLocation then returns "".
     */
    public void open(Context context) {
        // Calling open again while the database is open does nothing.
        if (database != null && database.isOpen()) {
            return;
        }
        File file = new File(context.getFilesDir(), "address.db");
        try {
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            LogUtil.logWarningWithThrowable("LocationLookup", "cannot open " + file.getPath(), e);
            database = null;
        }
    }

    /**
     * 归属地：号码最长的匹配前缀对应的地名，查不到时返回 ""。
     * Spaces, dashes and a leading +86 / 0086 are ignored.
     */
    public String getLocation(String number) {
        if (database == null || number == null) {
            return "";
        }
        // '+' is kept so the country-code check below still sees it; "+86 138-0013-8000" becomes
        // "+8613800138000".
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        }
        // Any '+' left elsewhere is dropped, leaving digits only.
        digits = digits.replace("+", "");
        // Longest prefix first: "13800138000" tries 1380013, 138001, 13800, 1380, 138 and stops at
        // the first row found. Fewer than 3 digits queries nothing.
        for (int length = Math.min(digits.length(), MAX_PREFIX); length >= MIN_PREFIX; length--) {
            Cursor cursor = database.rawQuery("SELECT location FROM address WHERE prefix = ?",
                    new String[]{digits.substring(0, length)});
            try {
                if (cursor.moveToFirst()) {
                    String location = cursor.getString(0);
                    return location == null ? "" : location;
                }
            } finally {
                // Runs also when returning from inside the loop, so no cursor is left open.
                cursor.close();
            }
        }
        return "";
    }
}
