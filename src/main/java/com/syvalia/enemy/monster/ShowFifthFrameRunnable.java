package com.syvalia.enemy.monster;

/**
 * Runnable that passes 4 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ShowFifthFrameRunnable implements Runnable {
	private ExplodeAnimation parent;

	ShowFifthFrameRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, 4);
	}
}
