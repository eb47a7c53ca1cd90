/*
 * Timer-thread task that posts message 2 to its owner, so onTimeout runs on the handler's thread.
 */
package com.lorroza.zyaolibrary.ui.timing;

import android.os.Message;

import java.util.TimerTask;

/**
 * 计时任务.
 */
class TimeoutTask extends TimerTask {

    final TimeoutHandler owner;

    
    TimeoutTask(TimeoutHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 2;
        owner.sendMessage(msg);
    }
}
