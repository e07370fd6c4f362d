package com.syvalia.enemy.monster;

/**
 * Runnable that passes 4 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ActionTrigger4 implements Runnable {
	private ExplodeAnimation monster;

	ActionTrigger4(ExplodeAnimation explodeAnimation) {
		monster = explodeAnimation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(monster.fireball, 4);
	}
}
