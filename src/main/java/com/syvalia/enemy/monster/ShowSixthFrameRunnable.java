package com.syvalia.enemy.monster;

/**
 * Runnable that passes 5 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ShowSixthFrameRunnable implements Runnable {
	private ExplodeAnimation parent;

	ShowSixthFrameRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, 5);
	}
}
