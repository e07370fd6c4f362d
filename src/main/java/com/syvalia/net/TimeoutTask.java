/*
 * Runs when a request's timeout elapses. It removes the pending handler for that index and, if one
 * was still waiting, posts a TimeoutCallbackTask to the game thread; if a reply was already
 * handled, there is nothing to remove and nothing is posted.
 */
package com.syvalia.net;

import com.badlogic.gdx.Gdx;
import com.syvalia.protobuf.WarMessage.Msg;

final class TimeoutTask implements Runnable {

	private Connection connection;
	private int requestIndex;
	final Msg msg;

	TimeoutTask(Connection connection, int requestIndex, Msg msg) {
		this.connection = connection;
		this.requestIndex = requestIndex;
		this.msg = msg;
	}

	@Override
	public void run() {
		ResponseHandler callback = connection.pendingCallbacks.remove(requestIndex);
		if (callback != null) {
			Gdx.app.postRunnable(new TimeoutCallbackTask(this, callback));
		}
	}

}
