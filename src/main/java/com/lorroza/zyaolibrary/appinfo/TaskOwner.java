package com.lorroza.zyaolibrary.appinfo;

/**
 * Lazy singleton that starts background work. Each runTask call builds a new AppInfoTask, which
 * runs the callback's onRun off the main thread and then onFinish on the main thread.
 */
public class TaskOwner {
    private static TaskOwner instance = null;

    public static TaskOwner getInstance() {
        if (null == instance) {
            instance = new TaskOwner();
        }
        return instance;
    }

    private TaskOwner() {

    }

    /**
     * 在后台执行任务，完成后在主线程回调onFinish
     *
     * @param callback 任务回调
     */
    public void runTask(TaskCallback callback) {
        // An AsyncTask runs only once, so a new one is made for every call.
        new AppInfoTask(this, callback).execute();
    }
}
