/*
 * An action-game event carrying only the index of a wave.
 */
package com.syvalia.ui.action.event;

public final class WaveStartEvent extends Action {
	public final int waveIndex;

	public WaveStartEvent(int waveIndex) {
		this.waveIndex = waveIndex;
	}
}
