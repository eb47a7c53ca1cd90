/*
 * Runs one delayed callback at a time against a TextView. show stores the view, delay and
 * TimerCallback; start then queues message 1 for onStart, cancels any earlier timer and its
 * pending timeout, and schedules a TimeoutTask on a fresh daemon Timer. That task posts message 2
 * from the timer thread, and handleMessage turns both messages into callback calls on the
 * handler's thread. One shared instance holds this state, so each new show replaces the previous
 * run.
 */
package com.lorroza.zyaolibrary.ui.timing;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 在线程中Timer新线程里延时更新UI.
 */
public class TimeoutHandler extends Handler {

    private static TimeoutHandler instance = null;

    /**
     * 延时类.
     */
    private Timer timer = null;

    /**
     * 延时任务载体.
     */
    private TimerTask task = null;

    /**
     * 显示文字的textview控件.
     */
    private TextView textView = null;

    /**
     * timer延时的时间毫秒.
     */
    private long delay = 0;

    

    /**
     * timer延时要完成的事情回调.
     */
    private TimerCallback callback = null;

    /**
     * The implicit Handler constructor binds to the calling thread's Looper, so the first call
     * must come from a thread that has one, such as the main thread.
     */
    public static TimeoutHandler getInstance() {
        if (instance == null) {
            instance = new TimeoutHandler();
        }
        return instance;
    }

    /**
     * 启动计时.
     */
    private void start() {
        //先做第一次显示
        Message msg = Message.obtain();
        // What 1 makes handleMessage call onStart right away, before any delay runs.
        msg.what = 1;
        sendMessage(msg);
        //停掉原来的timer任务
        stopTimer();
        // A timeout the old timer already posted would end the new run at once.
        removeMessages(2);
        //确保有一个timer
        ensureTimer();
        //发布timer任务
        scheduleTask();
    }

    /**
     * 若不存在timer对象，则新建一个.
     */
    private void ensureTimer() {
        if (timer == null) {
            // true makes the timer thread a daemon, so it does not keep the process alive.
            timer = new Timer(true);
        }
    }

    /**
     * 若timer已存在，则关闭之，并移除timer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * 设置timer对象处理的事务.
     */
    private void scheduleTask() {
        task = new TimeoutTask(this);
        timer.schedule(task, delay);
    }
    
    /**
     * 设定计时参数，触发计时启动.
     *
     * @param textView 显示文字的textview
     * @param delay    timer延时的毫秒数
     * @param callback 计时显示功能回调
     */
    public void show(TextView textView, long delay, TimerCallback callback) {
        this.textView = textView;
        this.delay = delay;
        this.callback = callback;
        // A null callback starts nothing, but a timeout already pending is still delivered to
        // handleMessage, which then finds callback null and does nothing.
        if (callback != null) {
            start();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                   //启动时的第一次显示
                if (callback != null) {
                    callback.onStart(textView);
                }
                break;
            case 2:
                   //延时到达
                if (callback != null) {
                    callback.onTimeout(textView);
                }
                break;
            default:
                break;
        }
    }
}
