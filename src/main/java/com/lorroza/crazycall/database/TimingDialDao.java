/*
 * Persists contacts scheduled for timed dialling in the TimingDialing table, mapping
 * PictureContact fields to columns, with the remark going into nUserTiming and the picture stored
 * as a blob. insert returns the new row id, queryAll rebuilds contacts in column order, and
 * deleteByUserId removes one row by its id. Errors are printed and turned into -1, null or false.
 */
package com.lorroza.crazycall.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lorroza.crazycall.database.model.PictureContact;

import java.util.ArrayList;

/**
 * 隔时拨打联系人。
 */
public class TimingDialDao {
	private SQLiteDatabase database = null;
	
	/**
	 * queryAll reads each column by its index in this array, so the order must match the setters
	 * used there: id, name, number, remark, picture, favourite.
	 */
	private final String[] columns = {
			"nUserID",
			"nUserName",
			"nUserNumber",
			"nUserTiming",
			"nUserPicture",
			"nUserFavourite"
	};
	
	

    public TimingDialDao(SQLiteDatabase database) {
        this.database = database;
        
    }

    /**
     * 根据联系人实体，组成ContentValues对象
     */
    private ContentValues toValues(PictureContact contact) {
        ContentValues values = new ContentValues();
		values.put("nUserName", contact.getName());
		values.put("nUserNumber", contact.getNumber());
		values.put("nUserTiming", contact.getRemark());
		values.put("nUserPicture", contact.getPicture());
		// The favourite value is read back with getInt and handed to setFavourite as an int.
		values.put("nUserFavourite", contact.isFavourite());

        return values;
    }

    public long insert(PictureContact contact) {
    	long rowId = -1;
        ContentValues values = toValues(contact);
        try {
            // Unlike FavoriteDao.insert, the row id is not stored on the contact; callers take it
            // from the return value, where -1 means the insert failed.
            rowId = database.insert("TimingDialing", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return rowId;
    }

    public ArrayList<PictureContact> queryAll() {
        Cursor cursor = null;
        try {
            cursor = database.query("TimingDialing", columns, null, null, null,
                    null, null);
    		
		} catch (SQLiteException e) {
			e.printStackTrace();
			return null;
		}
        if(cursor == null) return null;
        
        // The list is created only once a first row exists, so an empty table returns null, the
        // same as a failed query.
        ArrayList<PictureContact> contacts = null;
        if (cursor.moveToFirst()) {
        	contacts = new ArrayList<PictureContact>();
            do {
            	PictureContact pictureContact = new PictureContact();
            	
            	Long userId = cursor.getLong(0);
            	String userName = cursor.getString(1);
            	String userNumber = cursor.getString(2);
            	String remark = cursor.getString(3);
            	byte[] picture = cursor.getBlob(4);
            	int favourite = cursor.getInt(5);
            	
            	pictureContact.setId(userId);
            	pictureContact.setName(userName);
            	pictureContact.setNumber(userNumber);
            	pictureContact.setRemark(remark);
            	pictureContact.setPicture(picture);
            	pictureContact.setFavourite(favourite);
            	
            	contacts.add(pictureContact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contacts;
    }

    public boolean deleteByUserId(long userId) {
		boolean succeeded = false;
		int code = -1;
		try {
			code = database.delete("TimingDialing", "nUserID" + "=" + userId, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any completed delete counts as success, including one that matched no row (code 0); only
		// an exception leaves code at -1 and gives false.
		if (code > -1) {
			succeeded = true;
		}
        
        return succeeded;
    }

    
}
