/*
 * Wraps the app database behind one process-wide CallDataSource. open builds the helper, gets a
 * writable database and creates the two DAOs; the favourite and picture calls then forward to
 * them. Every public method is synchronized on the instance, so calls from different threads run
 * one at a time. Before open, inserts return -1, deletes return false and queries return null.
 */
package com.lorroza.crazycall.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorroza.crazycall.database.FavoriteDao;
import com.lorroza.crazycall.database.TimingDialDao;
import com.lorroza.crazycall.database.model.ContactItem;
import com.lorroza.crazycall.database.model.PictureContact;

import java.util.ArrayList;

public class DatabaseManager implements CallDataSource {

    /**
     * Typed as the interface, so callers see only CallDataSource methods.
     */
    private static CallDataSource instance;
    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    private boolean opened;
    private TimingDialDao pictureStore;
    private FavoriteDao favoriteDao;

    private DatabaseManager() {
        opened = false;
    }

    /**
     * Lazily creates the single instance; synchronized on the class so two first callers cannot
     * each build one.
     */
    public static synchronized CallDataSource getInstance() {
        if(instance == null) {
            instance = new DatabaseManager();
        }

        return instance;
    }

    private void setOpen(boolean flag) {
        opened = flag;
    }

    private boolean isOpen() {
        return opened;
    }

    @Override
    public synchronized long insertFavorite(ContactItem item) {
        // -1 means nothing was inserted, both when the database is closed and when item is null.
        long result = -1L;
        if(isOpen() && item != null) {
            result = favoriteDao.insert(item);
        }

        return result;
    }

    @Override
    public synchronized long insertPicture(PictureContact contact) {
        long result = -1L;
        if(isOpen() && contact != null) {
            result = pictureStore.insert(contact);
        }

        return result;
    }

    @Override
    public synchronized boolean deletePicture(long id) {
        // && short-circuits, so pictureStore is not touched before open has created it.
        return isOpen() && pictureStore.deleteByUserId(id);
    }

    /** Open database. */
    @Override
    public synchronized boolean open(Context context) {
        // A second open does nothing: the first context and database are kept and true is still
        // returned.
        if (!isOpen()) {
            this.context = context;

            // Create DatabaseHelper
            helper = new DatabaseHelper(this.context);

            // Create a read-write database.
            database = helper.getWritableDatabase();

            // If getWritableDatabase throws, the flag stays false and the exception reaches the
            // caller; because the method is synchronized, no other call sees the flag set before
            // the DAOs exist.
            setOpen(true);

            // Create TimingDialDao
            pictureStore = new TimingDialDao(database);

            // Create FavoriteDao
            favoriteDao = new FavoriteDao(database);
        }

        // Returns true on every call; failures come out as exceptions.
        return true;
    }

    @Override
    public synchronized ArrayList<PictureContact> getPictures() {
        if (!isOpen()) {
            // null rather than an empty list tells the caller the database is not open.
            return null;
        } else {
            return pictureStore.queryAll();
        }
    }

    @Override
    public synchronized boolean deleteFavorite(long contactId) {
        return isOpen() && favoriteDao.deleteByContactId(contactId);
    }

    @Override
    public synchronized ArrayList<ContactItem> getFavorites() {
        if(!isOpen()) {
            return null;
        } else {
            return favoriteDao.queryAll();
        }
    }
}
