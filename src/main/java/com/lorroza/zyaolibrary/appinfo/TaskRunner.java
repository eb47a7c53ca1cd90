package com.lorroza.zyaolibrary.appinfo;

/**
 * Lazy singleton that starts background work. Each runTask call builds a new BackgroundTask, which
 * runs the callback's onRun off the main thread and then onFinish on the main thread.
 */
public class TaskRunner {
    private static TaskRunner instance = null;

    /**
     * The check and assignment are not synchronized, so only calls from a single thread are sure
     * to share one instance.
     */
    public static TaskRunner getInstance() {
        if (null == instance) {
            instance = new TaskRunner();
        }
        return instance;
    }

    private TaskRunner() {

    }

    /**
     * 在后台执行任务，完成后在主线程回调onFinish
     *
     * @param callback 任务回调
     */
    public void runTask(TaskCallback callback) {
        // An AsyncTask runs only once, so a new one is made for every call.
        new BackgroundTask(this, callback).execute();
    }
}
