package com.lorroza.crazycall.worker;

/**
 * Runs the current callback once on a single background thread, shared through WorkerHolder.
 */
public class BackgroundWorker implements Runnable {
	
	private Thread thread;
	private WorkerCallback callback;
	
	BackgroundWorker(){}
	
	public static BackgroundWorker getInstance() {
		return WorkerHolder.instance;
	}
	
	public void start(WorkerCallback callback) {
		
		synchronized (BackgroundWorker.class) {
			
			this.callback = callback;
			
			// A new thread is only made when none is alive; if one is running, only the stored
			// callback changes.
			if (this.thread == null || !this.thread.isAlive()) {
				
				this.thread = new Thread(this);
				this.thread.start();
			}
		}
	}
	
	public void stop() {
		
		synchronized (BackgroundWorker.class) {
			
			this.callback = null;
		}
	}

	@Override
	public void run() {
		
		// The callback is read without the lock, so a concurrent stop() can still race with it.
		if (this.callback != null) {
			
			this.callback.execute();
		}
	}

}
