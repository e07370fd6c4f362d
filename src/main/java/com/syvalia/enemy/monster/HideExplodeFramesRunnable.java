package com.syvalia.enemy.monster;

/**
 * Runnable that passes -1 to Fireball.showExplodeFrame, which hides every explosion frame.
 */
final class HideExplodeFramesRunnable implements Runnable {
	private ExplodeAnimation parent;

	HideExplodeFramesRunnable(ExplodeAnimation animation) {
		parent = animation;
	}

	@Override
	public final void run() {
		Fireball.showExplodeFrame(parent.fireball, -1);
	}
}
