package com.lorroza.crazycall.worker;

/**
 * The unit of work that BackgroundWorker runs once per thread start.
 */
public interface WorkerCallback {
	
	public void execute();
}
