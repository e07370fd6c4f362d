package com.syvalia.ui.action.event;

/** A fireball landed at motion x and depth y. */
public final class FireballStrikeEvent extends Action {
	public final float x;
	public final float y;

	public FireballStrikeEvent(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
