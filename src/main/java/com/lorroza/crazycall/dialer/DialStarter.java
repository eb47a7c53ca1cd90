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
        dialer.waitForPackage(dialer.activity);
        // The foreground check is repeated and active is tested, so a stop made during the wait
        // stops the dial.
        if (dialer.activity.getPackageName().equalsIgnoreCase(AppInfo.getInstance().
				getTopPackageName()) 
                && dialer.active) {
            DialService.getInstance().dial(dialer.activity, dialer.phoneNumber, dialer.dialing, dialer.maxCount);
        }
    }
}
