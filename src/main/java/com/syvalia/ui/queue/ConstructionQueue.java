/*
 * A single shared list of BuildingModels whose work is in progress. Each add sets the model's
 * state, turns its timer on and appends it once, keeping insertion order; clearTimers hides timers
 * but keeps entries, and clearQueue drops entries but leaves timers shown.
 */
package com.syvalia.ui.queue;

import com.badlogic.gdx.utils.Array;
import com.syvalia.ui.city.building.BuildingModel;
import com.syvalia.ui.city.building.BuildingModel.State;

/**
 * The buildings being built, upgraded or taken down, in the order their work began; each shows a
 * timer over it while queued.
 */
public final class ConstructionQueue {
	private static final ConstructionQueue instance = new ConstructionQueue();
	private final Array<BuildingModel> entries = new Array<BuildingModel>();

	public static ConstructionQueue getInstance() {
		return instance;
	}

	public void addConstructing(BuildingModel model) {
		add(model, State.constructing);
	}

	public void addUpgrading(BuildingModel model) {
		add(model, State.upgrading);
	}

	public void addDeconstructing(BuildingModel model) {
		add(model, State.deconstructing);
	}

	private void add(BuildingModel model, State state) {
		model.setState(state);
		model.showTimer(true);
		// Identity check: re-adding a queued model changes its state only, not its place or the
		// size.
		if (!entries.contains(model, true)) {
			entries.add(model);
		}
	}

	public void clearTimers() {
		for (BuildingModel model : entries) {
			model.showTimer(false);
		}
	}

	public void clearQueue() {
		entries.clear();
	}

	public int size() {
		return entries.size;
	}
}
