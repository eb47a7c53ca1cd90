package com.lorroza.crazycall.worker;

/**
 * Runs each started callback once, in turn, on a single background thread, shared through
 * WorkerHolder.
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
			
			// A new thread is only made when none is alive; a running one runs the stored callback
			// after its current one.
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
		
		// Each callback is taken under the lock, so a concurrent stop() cannot clear it between
		// the check and the call, and one stored while another runs is run next.
		while (true) {
			
			WorkerCallback current;
			synchronized (BackgroundWorker.class) {
				
				current = this.callback;
				this.callback = null;
				// Cleared with the lock held, so start() makes a new thread once this one ends.
				if (current == null) {
					
					this.thread = null;
					return;
				}
			}
			current.execute();
		}
	}

}
