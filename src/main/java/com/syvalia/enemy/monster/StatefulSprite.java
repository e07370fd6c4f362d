package com.syvalia.enemy.monster;

/**
 * Base for sprites driven by a MonsterState; stateTime counts seconds spent in the current state.
 */
public abstract class StatefulSprite extends AnimatedSprite {

	private MonsterState state;
	private float stateTime;

	/**
	 * The hook runs before the field changes, so getState() inside onStateChange still returns the
	 * old state. stateTime restarts at zero.
	 */
	protected final void setState(MonsterState newState) {
		MonsterState oldState = this.state;
		onStateChange(oldState, newState);
		this.state = newState;
		this.stateTime = 0.0F;
	}

	protected final MonsterState getState() {
		return this.state;
	}

	public void onStateChange(MonsterState oldState, MonsterState newState) {
	}

	@Override
	public void act(float delta) {
		// Time is added before updateState, so the first tick in a new state already sees
		// stateTime equal to delta.
		this.stateTime += delta;
		updateState(this.state, delta, this.stateTime);
		super.act(delta);
	}

	public abstract void updateState(MonsterState state, float delta, float stateTime);
}
