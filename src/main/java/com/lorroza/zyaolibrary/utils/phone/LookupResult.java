package com.lorroza.zyaolibrary.utils.phone;

import com.lorroza.zyaolibrary.utils.phone.query.LookupCallback;

/**
 * Hands a finished lookup's reply to the callback; posted to the main thread.
 */
class LookupResult implements Runnable {
    private final LookupCallback callback;
    private final String result;

    LookupResult(LookupCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // LookupRequest never passes null here; "" stands for any failure.
        callback.onResult(result);
    }
}
