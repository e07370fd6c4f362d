package com.syvalia.enemy.monster;

/**
 * Runnable that passes 2 to Fireball.showExplodeFrame for this animation's fireball.
 */
final class ShowThirdFrameRunnable implements Runnable {
	private ExplodeAnimation parent;

	ShowThirdFrameRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, 2);
	}
}
