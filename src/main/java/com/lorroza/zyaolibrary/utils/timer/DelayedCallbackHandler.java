/*
 * Runs one delayed callback at a time on the handler's own thread. start stores the delay and
 * callback, then reset builds a new daemon Timer. After the delay, that timer runs a DelayedTask
 * that sends message what 2 back here, and handleMessage calls onTimeout. The shared instance is
 * bound to the looper of the thread that first calls getInstance. The callback therefore runs on
 * that thread, not on the timer thread.
 */
package com.lorroza.zyaolibrary.utils.timer;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedCallbackHandler extends Handler {
    private static DelayedCallbackHandler instance = null;
    public static DelayedCallbackHandler getInstance(){
        if (null == instance){
            instance = new DelayedCallbackHandler();
        }
        return instance;
    }

    private Timer timer = null;
    private TimerTask task = null;
    private long delay = 0L;
    private DelayedCallback callback = null;

    /**
     * Each start posts a reset message (what 1), then throws away the old timer and any timeout it
     * already posted, so that only the newest delay can fire.
     */
    private void reset(){
        Message msg = Message.obtain();
        // 1：重置
        msg.what = 1;
        // Message 1 is handled as a no-op. It only passes through the queue.
        sendMessage(msg);

        //先释放Timer，再创建新的
        cancelTimer();
        removeMessages(2);
        ensureTimer();
        scheduleTask();
    }
    private void ensureTimer(){
        if (null == timer) {
            // true makes the timer a daemon thread, so a pending delay does not keep the process
            // alive.
            timer = new Timer(true);
        }
    }
    private void cancelTimer(){
        if (null != timer) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so it is dropped here and ensureTimer
            // builds a new one.
            timer = null;
        }
        if (null != task) {
            task.cancel();
            task = null;
        }
    }
    private void scheduleTask(){
        task = new DelayedTask(this);
        // The delay is in milliseconds and counts from this call.
        timer.schedule(task, delay);
    }

    public void start(long delay, DelayedCallback callback){
        this.delay = delay;
        this.callback = callback;
        // A null callback skips reset, so the old timer keeps running. Because the stored callback
        // is now null, its timeout calls nothing.
        if (null != this.callback){
            reset();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1: // 重置
                break;
            case 2: // 超时
                if (null != callback){
                    callback.onTimeout();
                }
                break;
        }
    }
}
