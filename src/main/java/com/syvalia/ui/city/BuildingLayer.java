package com.syvalia.ui.city;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.ui.city.building.BuildingActor;
import com.syvalia.ui.city.building.BuildingModel;

/**
 * The buildings and what stands among them, drawn from the top of the screen down.
 */
public final class BuildingLayer extends Group {
	private BuildingActor placing;

	/** Each building takes the level GameState now gives its slot. */
	void update() {
		for (Actor child : getChildren()) {
			if (child instanceof BuildingActor) {
				BuildingActor actor = (BuildingActor) child;
				int index = actor.getModel().getIndex();
				if (actor.getModel().getState() != BuildingModel.State.placing && index < GameState.buildings.getAll().size()) {
					actor.setLevel(GameState.buildings.getInfo(index).getLevel());
				}
			}
		}
	}

	/** Removes everything; building actors go back to their pools and their tiles are freed. */
	void clearBuildings() {
		for (Actor child : getChildren()) {
			if (child instanceof BuildingActor) {
				Pools.free(child);
			}
		}
		clearChildren();
		placing = null;
		IsoGrid.clear();
	}

	void sortBuildings() {
		getChildren().sort((a, b) -> Float.compare(b.getY(), a.getY()));
	}

	/** The building being placed; one that was still being placed is dropped. */
	void setPlacing(BuildingActor actor) {
		if (placing != null && placing.getModel().getState() == BuildingModel.State.placing && removeActor(placing)) {
			Pools.free(placing);
		}
		placing = actor;
	}

	BuildingActor find(BuildingType type) {
		for (Actor child : getChildren()) {
			if (child instanceof BuildingActor && ((BuildingActor) child).getType() == type) {
				return (BuildingActor) child;
			}
		}
		return null;
	}
}
