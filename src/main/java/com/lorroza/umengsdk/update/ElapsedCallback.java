package com.lorroza.umengsdk.update;

/**
 * Receives the milliseconds between the caller's startTime and the end of the update flow.
 */
public interface ElapsedCallback {
	/**
	 * 
	 * @param elapsed in ms.
	 */
	void onElapsed(long elapsed);
}
