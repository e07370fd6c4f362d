package com.syvalia.enemy.monster;

/**
 * Runnable that passes 1 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ShowSecondFrameRunnable implements Runnable {
	private ExplodeAnimation parent;

	ShowSecondFrameRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, 1);
	}
}
