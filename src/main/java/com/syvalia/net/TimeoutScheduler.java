package com.syvalia.net;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a request's timeout task unless its reply cancels it first. The task runs on the GL thread,
 * as the replies do, since both take the request from Connection's pendingCallbacks.
 */
public class TimeoutScheduler {
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "request-timeouts");
		t.setDaemon(true);
		return t;
	});
	private final ConcurrentHashMap<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<Integer, ScheduledFuture<?>>();

	public void schedule(final int index, float seconds, final Runnable task) {
		tasks.put(index, timer.schedule(() -> Gdx.app.postRunnable(() -> {
			tasks.remove(index);
			task.run();
		}), (long) (seconds * 1000), TimeUnit.MILLISECONDS));
	}

	public void cancel(int index) {
		ScheduledFuture<?> task = tasks.remove(index);
		if (task != null) {
			task.cancel(false);
		}
	}
}
