package com.syvalia.enemy.monster;

/**
 * Runnable that passes -1 to Fireball.showExplodeFrame, unlike the positive step triggers.
 */
final class ActionTriggerReset implements Runnable {
	private ExplodeAnimation monster;

	ActionTriggerReset(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, -1);
	}
}
