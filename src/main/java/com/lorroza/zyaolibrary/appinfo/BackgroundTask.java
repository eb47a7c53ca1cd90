/*
 * Runs a TaskCallback's work off the main thread and then reports on the main thread when it
 * started. doInBackground records the start time just before onRun, and onPostExecute passes that
 * time to onFinish.
 */
package com.lorroza.zyaolibrary.appinfo;

import android.os.AsyncTask;

class BackgroundTask extends AsyncTask {
    final TaskRunner owner;
    private long startTime;
    private final TaskCallback callback;
    public BackgroundTask(TaskRunner owner, TaskCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // This is read in onPostExecute, which runs after doInBackground returns. The caller can
        // therefore compute elapsed time against its own clock.
        startTime = System.currentTimeMillis();
        callback.onRun();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        callback.onFinish(startTime);
    }
}
