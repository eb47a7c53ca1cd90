/*
 * Creates and upgrades the app's SQLite file with two tables, TimingDialing and favoriteinfo.
 * Android calls onCreate for a new file and onUpgrade when the stored version is below the one
 * passed here. Each table builder catches its own SQL error, prints it and reports success as a
 * boolean.
 */
package com.lorroza.crazycall.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Version 3 is the current schema; a file at version 1 or 2 is brought forward through
        // onUpgrade.
        super(context, "database.appdata", null, 3);
    }

    private boolean createTimingTable(SQLiteDatabase database) {
        boolean result = true;
        try {
            // Returns false if the statement throws, for example when the table already exists,
            // since the CREATE TABLE has no IF NOT EXISTS.
            database.execSQL("CREATE TABLE TimingDialing (nUserID INTEGER primary key autoincrement, nUserName text not null, nUserNumber text not null,nUserTiming text not null,nUserPicture BLOB ,nUserFavourite INTEGER);");
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private boolean createFavoriteTable(SQLiteDatabase database) {
        boolean result = true;
        try {
            database.execSQL("CREATE TABLE favoriteinfo (nFavoriteID INTEGER primary key autoincrement, nContactID INTEGER, nFavoriteName text, nReserve1 INTEGER, nReserve2 INTEGER, chReserve1 text, chReserve2 text );");
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        createTimingTable(database);
        createFavoriteTable(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // From version 1 both tables are created; from version 2 only TimingDialing is.
        if (oldVersion == 1) {
            // IF EXISTS keeps the drop from failing when OneClickDialing is absent.
            database.execSQL("DROP TABLE IF EXISTS OneClickDialing;");
            createFavoriteTable(database);
            createTimingTable(database);
        } else if (oldVersion == 2) {
            database.execSQL("DROP TABLE IF EXISTS OneClickDialing;");
            createTimingTable(database);
        }
    }
}
