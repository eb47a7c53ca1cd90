/*
 * Receives a loaded contact photo, or null when none was decoded.
 */
package com.lorroza.crazycall.adapter;

import android.graphics.drawable.BitmapDrawable;

public interface PhotoLoadCallback {
    void onPhotoLoaded(BitmapDrawable drawable);
}
