/*
 * Static shortcut returning the item info list that GameState.getItemInfos gives.
 */
package com.syvalia.core.data;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ItemMessage.ItemInfo;

import java.util.ArrayList;

public final class ItemsData {
    public static ArrayList<ItemInfo> getItemInfos() {
        return GameState.getItemInfos();
    }
}
