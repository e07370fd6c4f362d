package com.syvalia.enemy.monster;

/**
 * Runnable that passes 3 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ShowFourthFrameRunnable implements Runnable {
	private ExplodeAnimation parent;

	ShowFourthFrameRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, 3);
	}
}
