package com.syvalia.physics;

/** A monster's or fireball's place in the action scene: lane x, depth from the camera, height. */
public final class MotionState {
	public float x;
	public float depth;
	public float height;

	public MotionState(float x, float depth, float height) {
		this.x = x;
		this.depth = depth;
		this.height = height;
	}
}
