package com.syvalia.audio;

/**
 * One queued sound: its asset path and when it was queued.
 */
public final class SoundRequest {
	private String name;
	private long timestamp;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void updateTimestamp() {
		timestamp = System.currentTimeMillis();
	}
}
