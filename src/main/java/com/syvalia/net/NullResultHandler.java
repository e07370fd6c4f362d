/*
 * Background task whose handle method clears the running flag and returns null.
 */
package com.syvalia.net;

import com.syvalia.util.BackgroundTask;

abstract class NullResultHandler extends BackgroundTask {

	@Override
	public final Object handle(Object args) {
		running = false;
		return null;
	}

}
