package com.lorroza.crazycall.telephony;

/**
 * Call-state events passed from CallStateListener; idle and answered carry the calls still left.
 */
public interface CallStateCallback {
    public void onRetry();
    
    public void onCallIdle(int callsLeft);
    
    public void onRinging();
    
    public void onAnswered(int callsLeft);
}
