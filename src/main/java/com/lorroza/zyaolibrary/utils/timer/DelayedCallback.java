/*
 * Receives the timeout that DelayedCallbackHandler delivers once its delay has passed.
 */
package com.lorroza.zyaolibrary.utils.timer;

public interface DelayedCallback {
    void onTimeout();
}
