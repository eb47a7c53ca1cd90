/*
 * Holds one shared Toast and a fixed list of long arrays for the app. getInstance creates the
 * instance on first call. init stores the context and builds a new Toast from it, so init must run
 * before that toast is used.
 */
package com.lorroza.zyaolibrary.utils.timer;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ToastHelper {
    private Context context;
    /**
     * Static and filled only by the constructor. It runs once through getInstance, so the list
     * ends with eight zero-filled arrays of lengths 2 to 9.
     */
    private static List<long[]> sizeBuckets = new ArrayList<long[]>();
    private static Toast toast = null;
    private static ToastHelper instance = null;

    public static ToastHelper getInstance() {
        if (null == instance) {
            instance = new ToastHelper();
        }
        return instance;
    }

    private ToastHelper() {
        sizeBuckets.add(new long[2]);
        sizeBuckets.add(new long[3]);
        sizeBuckets.add(new long[4]);
        sizeBuckets.add(new long[5]);
        sizeBuckets.add(new long[6]);
        sizeBuckets.add(new long[7]);
        sizeBuckets.add(new long[8]);
        sizeBuckets.add(new long[9]);
    }


    public void init(Context context) {
        this.context = context;
        // Each call to init replaces the static toast with a new one built from the given context.
        this.toast = new Toast(this.context);
    }

}
