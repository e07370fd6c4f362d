package com.syvalia.enemy.monster;

/**
 * Runnable that passes 5 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ActionTrigger5 implements Runnable {
	private ExplodeAnimation monster;

	ActionTrigger5(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, 5);
	}
}
