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
	public void act(float gameTime) {
		// Time is added before updateState, so the first tick in a new state already sees
		// stateTime equal to gameTime.
		this.stateTime += gameTime;
		updateState(this.state, gameTime, this.stateTime);
		super.act(gameTime);
	}

	public abstract void updateState(MonsterState state, float gameTime, float stateTime);
}
