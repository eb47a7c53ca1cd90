/*
 * Holds the single BackgroundWorker, created when this class is initialized.
 */
package com.lorroza.crazycall.worker;

class WorkerHolder {
	static BackgroundWorker instance = new BackgroundWorker();
}
