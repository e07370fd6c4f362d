package com.syvalia.enemy.monster;

/**
 * Runnable that passes -1 to Fireball.access$5600, unlike the positive step triggers.
 */
final class ActionTriggerReset implements Runnable {
	private ExplodeAnimation monster;

	ActionTriggerReset(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.access$5600(monster.fireball, -1);
	}
}
