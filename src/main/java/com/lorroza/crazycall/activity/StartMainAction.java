/*
 * Runs on the UI thread once DelayedLaunch's delay ends, opening the main screen and then
 * finishing the loading screen so Back does not return to it.
 */
package com.lorroza.crazycall.activity;

import android.content.Intent;

class StartMainAction
    implements Runnable
{

    final DelayedLaunch launcher;

    @Override
    public void run()
    {
        Intent intent = new Intent(launcher.activity, MainActivity.class);
        launcher.activity.startActivity(intent);
        launcher.activity.finish();
    }

    StartMainAction(DelayedLaunch launcher)
    {
        super();
        this.launcher = launcher;
    }
}
