/*
 * Starts monster waves in turn on a timer. Each frame it adds the frame time and compares it with
 * the current wave's wait, given in milliseconds. When the wait is reached it posts a
 * WaveStartEvent to the stage's scene manager and restarts the clock. Once the index reaches the
 * wave count, it stops.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.action.event.WaveStartEvent;
import com.syvalia.protobuf.ActionGameMessage;

/**
 * 怪物波次生成器
 */
public final class MonsterWaveSpawner extends Actor {
	private float elapsed;	// 本回合过去的时间（秒）
	
	private int waveIndex;
	private GameStage stage;

	public MonsterWaveSpawner(GameStage stage) {
		this.stage = stage;
	}

	/**
	 * 重置
	 */
	public final void reset() {
		elapsed = 0f;
		waveIndex = 0;
	}

	/**
	 * 生成怪物
	 */
	private void spawnWave() {
		stage.sceneManager.postEvent(new WaveStartEvent(waveIndex));
		waveIndex++;
		elapsed = 0f;
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// After the last wave has started, time is no longer counted.
		if (waveIndex >= GameState.actionGame.getWaveCount()) {
			return;
		}

		elapsed += delta;
		ActionGameMessage.MonsterWaveInfo invadeWave = GameState.actionGame.getWave(waveIndex);
		// Each wave's wait is counted from the previous spawn. For example, a wait of 3000 starts
		// wave 1 three seconds after wave 0.
		if (1000f * elapsed >= invadeWave.getTimeLast()) { // 准备攻击下回合
			if (!GameState.newbieGuide.isFinished() && waveIndex == 2) {
				// 新手引导未完成时，这一波要等引导就绪后再出
				elapsed = 1f;
				if (!stage.screen.getActionGameLayer().getTutorialOverlay().isWaitingMagic()) {
					return;
				}
			}
			spawnWave();
		}
	}
}
