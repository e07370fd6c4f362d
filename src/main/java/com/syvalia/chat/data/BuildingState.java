package com.syvalia.chat.data;

import com.syvalia.protobuf.BuildingMessage.BuildingInfo;
import com.syvalia.protobuf.BuildingMessage.BuildingType;

import java.util.ArrayList;
import java.util.List;

/**
 * The castle's building slots; a slot's index is its id, and an Empty slot is free.
 */
public final class BuildingState {
    private List<BuildingInfo> buildings = new ArrayList<>();

    public void update(List<BuildingInfo> buildings) {
        this.buildings = new ArrayList<>(buildings);
    }

    public List<BuildingInfo> getAll() {
        return buildings;
    }

    public BuildingInfo getInfo(int id) {
        return buildings.get(id);
    }

    /** The highest level among buildings of this type, 0 when there is none. */
    public int getLevel(BuildingType type) {
        int level = 0;
        for (BuildingInfo info : buildings) {
            if (info.getType() == type && info.getLevel() > level) {
                level = info.getLevel();
            }
        }
        return level;
    }

    /** The first Empty slot, or the slot after the last one. */
    public int nextId() {
        for (int i = 0; i < buildings.size(); i++) {
            if (buildings.get(i).getType() == BuildingType.Empty) {
                return i;
            }
        }
        return buildings.size();
    }
}
