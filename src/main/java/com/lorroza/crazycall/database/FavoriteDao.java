/*
 * Reads and writes favourite contacts in the SQLite table favoriteinfo through a database handle
 * the caller supplies. insert turns a ContactItem into column values and stores the new row id
 * back on the item. queryAll rebuilds items from the id, contact id and name columns, and
 * deleteByContactId removes rows by contact id. Failures are printed rather than thrown, so
 * callers see -1, null or false instead.
 */
package com.lorroza.crazycall.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lorroza.crazycall.database.model.ContactItem;

import java.util.ArrayList;

/**
 * 收藏联系人。
 */
public class FavoriteDao {
	/**
	 * Handle opened by the caller; every method uses it directly, so it must be open before any
	 * call.
	 */
	private SQLiteDatabase database = null;
	
	/**
	 * queryAll reads by position, so the first three entries must stay favourite id, contact id
	 * and name in that order.
	 */
	private String[] allColumns = {
			"nFavoriteID",
			"nContactID",
			"nFavoriteName",
			"nReserve1",
			"nReserve2",
			"chReserve1",
			"chReserve2"
	};
	
	

    public FavoriteDao(SQLiteDatabase database) {
        this.database = database;
        
    }

    /**
     * 根据联系人实体，组成ContentValues对象
     */
    private ContentValues toValues(ContactItem contactItem) {
        ContentValues values = new ContentValues();
		values.put("nContactID", contactItem.getContactId());
		values.put("nFavoriteName", contactItem.getName());
		// The four reserve columns are always written as zero or empty text, and queryAll never
		// reads them back.
		values.put("nReserve1", 0);
		values.put("nReserve2", 0);
		values.put("chReserve1", "");
		values.put("chReserve2", "");

        return values;
    }

    public long insert(ContactItem contactItem) {
    	long rowId = -1;
        ContentValues values = toValues(contactItem);
        try {
            rowId = database.insert("favoriteinfo", null, values);
        	// SQLiteDatabase.insert returns -1 when the row could not be added, and that -1 is
        	// stored on the item here too.
        	contactItem.setId(rowId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        return rowId;
    }

    public ArrayList<ContactItem> queryAll() {
        Cursor cursor = null;
        try {
            cursor = database.query("favoriteinfo", allColumns, null, null, null,
                    null, null);
		} catch (SQLiteException e) {
			e.printStackTrace();
			return null;
		}
        if(cursor == null) return null;
        
        // An empty table gives an empty list, while a failed query gives null, so callers can tell
        // the two apart.
        ArrayList<ContactItem> contactItems = new ArrayList<ContactItem>();
        if (cursor.moveToFirst()) {
            do {
            	ContactItem contactItem = new ContactItem();
            	Long favoriteId = cursor.getLong(0);
            	Long contactId = cursor.getLong(1);
            	String favoriteName = cursor.getString(2);
            	contactItem.setId(favoriteId);
            	contactItem.setContactId(contactId);
            	contactItem.setName(favoriteName);
            	contactItems.add(contactItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactItems;
    }

    public boolean deleteByContactId(long contactId) {
		boolean succeeded = false;
		int code = -1;
		try {
			code = database.delete("favoriteinfo", "nContactID" + "=" + contactId, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only actual deletions count: zero matching rows gives false, and so does an exception,
		// since code then stays -1.
		if (code > 0) {
			succeeded = true;
		}
        
        return succeeded;
    }
    
}
