package com.lorroza.crazycall.telephony;

/**
 * Call-state events passed from CallStateListener, each carrying the current repeat count.
 */
public interface CallStateCallback {
    public void onRetry();
    
    public void onCallIdle(int tcount);
    
    public void onRinging();
    
    public void onAnswered(int tcount);
}
