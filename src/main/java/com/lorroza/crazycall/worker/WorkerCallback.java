package com.lorroza.crazycall.worker;

/**
 * The unit of work that BackgroundWorker runs once for each start.
 */
public interface WorkerCallback {
	
	public void execute();
}
