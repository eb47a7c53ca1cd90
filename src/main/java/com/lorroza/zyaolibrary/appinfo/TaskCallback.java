package com.lorroza.zyaolibrary.appinfo;

/**
 * Work hooks for BackgroundTask: onRun runs in the background, and onFinish gets the time the work
 * started.
 */
public interface TaskCallback {
    void onRun();
    void onFinish(long startTime);
}
