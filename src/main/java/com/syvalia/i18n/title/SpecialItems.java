/*
 * Registers special items into ItemRegistry.itemsById and, by effect type, into the registry's
 * effect lists or into static fields that remember the talent reset item and the random-teleport
 * and reface item ids. It also builds resource labels, reads the owned amount of the talent reset
 * item from GameState inventory, and tells which effect types are resources.
 */
package com.syvalia.i18n.title;

import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ItemMessage.ItemInfo;

import java.util.ArrayList;

public final class SpecialItems {

    public static int speedUpCount;
    /** The item id of the avatar change (reface) item. */
    public static int refaceItemId;
    /** The item id of the random teleport item. */
    public static int randomTeleportItemId;

    /**
     * Set by registerItem; getOwnedAmount dereferences it, so a talent_reset item must be
     * registered before that call.
     */
    public static SpecialItem talentResetItem;

    public static void registerItem(SpecialItem item) {

        ItemRegistry.itemsById.put(item.getItemId(), item);

        // Effects with no case here, such as teleport or the tb_ effects, are stored only in
        // itemsById; a later item with the same single-item effect replaces the stored field
        // value.
        switch (item.getEffectType()) {
            case speed_up:
                ItemRegistry.speedUpItems.add(item);
                break;
            case army_speed_up:
                ItemRegistry.armySpeedUpItems.add(item);
                break;
            case talent_reset:
                talentResetItem = item;
                break;
            case hero_exp_add:
                ItemRegistry.heroExpItems.add(item);
                break;

            case action_arrows:
                ItemRegistry.actionArrowItems.add(item);
                break;
            case teleport_random:
                randomTeleportItemId = item.getItemId();
                break;
            case reface:
                refaceItemId = item.getItemId();
                break;
        }
    }

    public static CharSequence getResourceLabel(int resourceId) {
        // Resource ids start at 1, so id 1 reads entry 1664.
        return StringTable.getLocalizedText(1664 + resourceId - 1);
    }

    /**
     * Returns the amount of the first inventory entry matching the talent reset item's id, or 0
     * when no entry matches.
     */
    public static long getOwnedAmount() {
        ArrayList<ItemInfo> items = GameState.getItemInfos();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = items.get(i);
            if (item.getId() == talentResetItem.getItemId()) {
                return item.getAmount();
            }
        }
        return 0;
    }

    public static boolean isResourceType(ItemEffectType type) {
        switch (type) {
            case food:
            case wood:
            case stone:
            case ore:
            case gold:
                return true;
        }
        return false;
    }
}
