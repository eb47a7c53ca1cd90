/*
 * Runs on the timer thread and hands the timeout back to the handler's thread as message what 2.
 */
package com.lorroza.zyaolibrary.utils.timer;

import android.os.Message;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final DelayedCallbackHandler owner;

    DelayedTask(DelayedCallbackHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        // 2：超时
        msg.what = 2;
        // Sending through the handler moves the onTimeout call off the timer thread.
        owner.sendMessage(msg);
    }
}
