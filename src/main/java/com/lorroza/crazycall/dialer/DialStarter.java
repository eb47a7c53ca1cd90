package com.lorroza.crazycall.dialer;

import com.lorroza.crazycall.storage.DialService;
import com.lorroza.zyaolibrary.appinfo.AppInfo;

class DialStarter implements Runnable {
    final TimingDialer dialer;

    DialStarter(TimingDialer timingDialer) {
        this.dialer = timingDialer;
    }
    @Override
    public void run() {
        // Clearing ready makes the next retry run the countdown instead of dialing again at once.
        dialer.ready = false;
        // Runs on the main thread, so it does not wait for the foreground: while another app is on
        // top it is posted again a second later. A stop removes it, and active is tested too.
        if (dialer.activity.getPackageName().equalsIgnoreCase(AppInfo.getInstance().
				getTopPackageName()) 
                && dialer.active) {
            DialService.getInstance().dial(dialer.activity, dialer.phoneNumber, dialer.dialing, dialer.simIndex);
        } else if (dialer.active) {
            dialer.handler.postDelayed(this, 1000);
        }
    }
}
