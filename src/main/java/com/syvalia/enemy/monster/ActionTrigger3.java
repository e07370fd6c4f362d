package com.syvalia.enemy.monster;

/**
 * Runnable that passes 3 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ActionTrigger3 implements Runnable {
	private ExplodeAnimation monster;

	ActionTrigger3(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, 3);
	}
}
