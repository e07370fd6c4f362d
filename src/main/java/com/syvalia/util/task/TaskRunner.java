package com.syvalia.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network and file work off the GL and UI threads, one task after another.
 */
public final class TaskRunner {
	private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "task-runner");
		t.setDaemon(true);
		return t;
	});

	public static void execute(Runnable task) {
		worker.execute(task);
	}
}
