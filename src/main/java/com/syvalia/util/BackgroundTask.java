package com.syvalia.util;

import com.syvalia.util.task.TaskRunner;

/**
 * Work done on the background thread; handle receives its result there.
 */
public abstract class BackgroundTask {
	protected boolean running;

	public void execute() {
		running = true;
		TaskRunner.execute(() -> handle(doInBackground()));
	}

	protected abstract Object doInBackground();

	public Object handle(Object result) {
		running = false;
		return result;
	}
}
