/*
 * Loads one contact's photo off the UI thread. doInBackground decodes the photo stream of the
 * first contact passed to execute, and onPostExecute hands the possibly null drawable to the
 * callback on the UI thread. An AsyncTask instance can run only once, so getView creates a new one
 * for each bind.
 */
package com.lorroza.crazycall.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.lorroza.crazycall.bean.ContactInfo;

import java.io.IOException;
import java.io.InputStream;

class PhotoLoadTask extends AsyncTask {

    private Context context;
    private PhotoLoadCallback callback;
    final ContactAdapter adapter;

    public PhotoLoadTask(ContactAdapter contactAdapter, Context context, PhotoLoadCallback callback) {
        super();
        adapter = contactAdapter;
        this.context = context;
        this.callback = callback;
    }

    protected BitmapDrawable loadPhoto(ContactInfo... contacts) {
        // Only contacts[0] is read, so an empty array throws. The URI is built from the contact
        // id, not the photo id.
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contacts[0].getId());
        // This two-argument form opens the contact's thumbnail photo.
        InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
        Bitmap photo = BitmapFactory.decodeStream(photoDataStream);
        if (photoDataStream != null) {
            try {
                photoDataStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the contact has no photo, the stream and the bitmap may be null. The result is then
        // null too, so the binder keeps the placeholder.
        return photo == null ? null : new BitmapDrawable(context.getResources(), photo);
    }

    protected void showPhoto(BitmapDrawable drawable) {
        if (this.callback != null) {
            this.callback.onPhotoLoaded(drawable);
        }
        super.onPostExecute(drawable);
    }

    @Override
    protected Object doInBackground(Object[] contacts) {
        // With raw AsyncTask types, the ContactInfo[] given to execute arrives as the params array
        // itself, so this cast succeeds.
        return loadPhoto((ContactInfo[]) contacts);
    }

    @Override
    protected void onPostExecute(Object drawable) {
        showPhoto((BitmapDrawable) drawable);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
