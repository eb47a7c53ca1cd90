/*
 * Run state of CallController; START is set only for a repeating run.
 */
package com.lorroza.crazycall.control;

public enum CallState {
	START,
	STOP;
}
