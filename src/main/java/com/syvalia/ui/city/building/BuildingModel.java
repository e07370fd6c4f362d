package com.syvalia.ui.city.building;

/**
 * What a building on the map is doing: its slot in GameState.buildings and its state. The
 * construction queue shows a timer over it while it builds, upgrades or is taken down.
 */
public final class BuildingModel {
	public enum State { normal, placing, constructing, upgrading, deconstructing }

	private int index;
	private State state = State.normal;
	boolean timerShown;

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setNormal() {
		state = State.normal;
		timerShown = false;
	}

	public void startPlacing() {
		state = State.placing;
	}

	public void showTimer(boolean shown) {
		timerShown = shown;
	}
}
