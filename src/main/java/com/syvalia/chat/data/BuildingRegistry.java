/*
 * Answers the highest built level of a building type from GameState.buildings, or 0 when there is
 * no building of that type.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.BuildingMessage.BuildingType;

public final class BuildingRegistry {
    public static int getLevel(BuildingType type) {
        return GameState.buildings.getLevel(type);
    }
}
