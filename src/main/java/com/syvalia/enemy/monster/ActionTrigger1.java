package com.syvalia.enemy.monster;

/**
 * Runnable that passes 1 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ActionTrigger1 implements Runnable {
	private ExplodeAnimation monster;

	ActionTrigger1(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, 1);
	}
}
