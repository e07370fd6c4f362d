package com.syvalia.audio;

import com.badlogic.gdx.utils.Pool;

/**
 * Reuses sound requests; the sound queue is filled from several threads.
 */
public final class SoundRequestPool {
	private static final Pool<SoundRequest> pool = new Pool<SoundRequest>(16) {
		@Override
		protected SoundRequest newObject() {
			return new SoundRequest();
		}
	};

	public static synchronized SoundRequest obtain() {
		return pool.obtain();
	}

	public static synchronized void release(SoundRequest request) {
		pool.free(request);
	}
}
