package com.lorroza.crazycall.model;

/**
 * Screen position (window x, y) of the floating stop button, as SettingsStore stores it.
 */
public class ToastPosition {

    /**
     * Immutable; each save creates a new instance.
     */
    private final int x;
    private final int y;

    public ToastPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
