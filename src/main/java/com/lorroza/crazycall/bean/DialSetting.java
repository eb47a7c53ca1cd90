/*
 * Serializable value object that keeps a number together with a repeat count, an interval, an
 * enabled flag, a SIM index and a remembered flag. Values are stored as given, with no range
 * checks, so negative counts or intervals are accepted.
 */
package com.lorroza.crazycall.bean;

import java.io.Serializable;

public class DialSetting implements Serializable {
    private int repeatCount;
    private boolean enabled;
    private int interval;
    private String number;
    private int simIndex;
    private boolean remembered;
    /**
     * Leaves number null, the ints 0 and the flags false, for callers that fill fields through the
     * setters.
     */
    public DialSetting() {
    }

    /**
     * Parameter order differs from field order (number, repeatCount, interval, enabled, simIndex,
     * remembered); swapping the two leading ints still compiles.
     */
    public DialSetting(String number, int repeatCount, int interval, boolean enabled, int simIndex, boolean remembered) {
        this.number = number;
        this.repeatCount = repeatCount;
        this.interval = interval;
        this.enabled = enabled;
        this.simIndex = simIndex;
        this.remembered = remembered;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemembered(boolean remembered) {
        this.remembered = remembered;
    }

    public boolean isRemembered() {
        return remembered;
    }

    public String getNumber() {
        return number;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSimIndex(int simIndex) {
        this.simIndex = simIndex;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSimIndex() {
        return simIndex;
    }
}
