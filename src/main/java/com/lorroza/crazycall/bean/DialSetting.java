package com.lorroza.crazycall.bean;

import java.io.Serializable;

/**
 * Serializable so a whole setting can be passed in an Intent extra; renaming fields changes the
 * serialized form.
 */
public class DialSetting implements Serializable {
    private int delay;
    private boolean enabled;
    private int interval;
    private String number;
    private int repeatCount;
    private boolean vibrate;
    /**
     * Leaves number null and every numeric field at 0.
     */
    public DialSetting() {
    }

    public DialSetting(String number, int delay, int interval, boolean enabled, int repeatCount, boolean vibrate) {
        this.number = number;
        this.delay = delay;
        this.interval = interval;
        this.enabled = enabled;
        this.repeatCount = repeatCount;
        this.vibrate = vibrate;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public String getNumber() {
        return number;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDelay() {
        return delay;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRepeatCount() {
        return repeatCount;
    }
}
