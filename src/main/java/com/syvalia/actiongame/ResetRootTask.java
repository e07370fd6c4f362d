/*
 * Puts the stage root back at (0,0) and stops its animations. GameStage runs this from reset().
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 重置舞台根节点任务
 */
final class ResetRootTask implements Runnable {
	private GameStage stage;
	
	ResetRootTask(GameStage stage) {
		this.stage = stage;
	}
	
	@Override
	public final void run() {
		Actor root = stage.getRoot();
		// Clearing first prevents a running shake or recoil from moving the root away from the
		// origin again.
		root.clearActions();
		root.setPosition(0f, 0f);
	}
}
