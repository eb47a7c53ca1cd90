/*
 * Declares the storage calls for favourites and picture contacts that DatabaseManager implements.
 * In that implementation open must be called first; until then inserts return -1, deletes return
 * false and queries return null.
 */
package com.lorroza.crazycall.database2;

import android.content.Context;

import com.lorroza.crazycall.database.model.ContactItem;
import com.lorroza.crazycall.database.model.PictureContact;

import java.util.ArrayList;

public interface CallDataSource {

    public abstract long insertFavorite(ContactItem item);
    public abstract long insertPicture(PictureContact contact);
    public abstract boolean deletePicture(long id);
    public abstract boolean open(Context context);
    public abstract ArrayList<PictureContact> getPictures();
    public abstract boolean deleteFavorite(long contactId);
    public abstract ArrayList<ContactItem> getFavorites();
}
