package com.syvalia.enemy.monster;

/**
 * Runnable that passes 2 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ActionTrigger2 implements Runnable {
	private ExplodeAnimation monster;

	ActionTrigger2(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, 2);
	}
}
