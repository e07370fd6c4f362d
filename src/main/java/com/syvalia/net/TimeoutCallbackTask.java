/*
 * Reports a timed-out request to its ResponseHandler, passing the request message and the
 * extension Connection.findExtension finds for it.
 */
package com.syvalia.net;

final class TimeoutCallbackTask implements Runnable {

	private TimeoutTask task;
	private ResponseHandler callback;

	TimeoutCallbackTask(TimeoutTask task, ResponseHandler callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onTimeOut(Connection.findExtension(task.msg), task.msg);
	}

}
