/*
 * Static registry of item definitions: itemsById holds every BaseItem, addShopItem splits shop
 * items into per-shop-type lists, and SpecialItems.registerItem fills the special-item lists. The
 * describe and icon helpers switch on the item's type and pass its sub id or the cast item to a
 * per-type text or texture helper. Inventory queries read GameState item infos, and the two
 * material-amount methods return shared maps that are cleared and refilled on each call, so a
 * returned map changes on the next call. countIds and countSortedIds turn an id list into parallel
 * arrays of distinct ids and occurrence counts.
 */
package com.syvalia.i18n.title;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.LongArray;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.ChestItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.assets.data.item.GemItem;
import com.syvalia.assets.data.item.MaterialItem;
import com.syvalia.assets.data.item.ShopItem;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 道具注册表
 */
public final class ItemRegistry {

    /**
     * 按效果分组的道具
     */
    public static HashMap<ItemEffectType, ArrayList<BaseItem>> itemsByEffect = new HashMap<>();

    /**
     * 全部道具，按 id 索引 (the same map as DataTables.items)
     */
    public static HashMap<Integer, BaseItem> itemsById = com.syvalia.assets.DataTables.items;

    /**
     * 可以购买的道具
     */
    private static HashMap<Integer, ShopItem> shopItemsById = new HashMap<>(128);
    /**
     * Filled by addShopItem; an item whose shop type matches none of the four cases is stored only
     * in shopItemsById.
     */
    public static ArrayList<ShopItem> shopResourceItems = new ArrayList<>(16);
    public static ArrayList<ShopItem> shopGemChestItems = new ArrayList<>(16);
    public static ArrayList<ShopItem> shopMaterialChestItems = new ArrayList<>(16);
    public static ArrayList<ShopItem> shopMiscItems = new ArrayList<>(16);

    /**
     * SpecialItems.registerItem appends to these in registration order, and sortSpeedUpLists
     * orders them with ItemComparator.
     */
    public static ArrayList<SpecialItem> speedUpItems = new ArrayList<>(8);
    public static ArrayList<SpecialItem> armySpeedUpItems = new ArrayList<>(8);
    public static ArrayList<SpecialItem> heroExpItems = new ArrayList<>(8);
    public static ArrayList<SpecialItem> actionArrowItems = new ArrayList<>(8);

    /**
     * Only four entries, so any index into this array must be 0 to 3.
     */
    public static final Color[] qualityColors = new Color[] {
            GameConfig.greenColor,
            GameConfig.royalBlueColor,
            GameConfig.purpleColor,
            GameConfig.orangeColor
    };

    /**
     * Returns null for an unregistered id; getMaterialAmounts and getMaterialAmountsByGroup call
     * getType on the result without a check, so every inventory id must be registered before they
     * run.
     */
    public static BaseItem getItem(int itemId) {
        return itemsById.get(itemId);
    }

    /**
     * Needed before reloading shop items: addShopItem appends to the lists, so without clearing, a
     * second load would leave every item listed twice.
     */
    public static void clearShopItems() {
        shopItemsById.clear();
        shopResourceItems.clear();
        shopGemChestItems.clear();
        shopMaterialChestItems.clear();
        shopMiscItems.clear();
    }

    public static void addShopItem(ShopItem item) {
        // A repeated id overwrites the map entry, while the matching list still gains a second
        // entry.
        shopItemsById.put(item.getItemId(), item);
        switch (item.getShopType()) {
            case shop_resource:
                shopResourceItems.add(item);
                break;
            case shop_gem_chest:
                shopGemChestItems.add(item);
                break;
            case shop_material_chest:
                shopMaterialChestItems.add(item);
                break;
            case shop_misc:
                shopMiscItems.add(item);
                break;
        }
    }

    /**
     * Picks the display name from the helper for the item's type, passing its sub id; any type
     * without a case gets a fallback text built from the item id.
     */
    public static CharSequence describeItem(BaseItem item){
        CharSequence label;
        switch(item.getType()) {
            case Material:
                label = com.doodlemobile.gamecenter.MaterialText.getName(item.getSubId());
                break;
            case Gem:
                label = GemText.getName(item.getSubId());
                break;
            case Equipment:
                label= EquipmentText.getName(item.getSubId());
                break;
            case Chest:
                label = com.doodlemobile.gamecenter.d.MiscUtils.getChestName(item.getSubId());
                break;
            case Misc:
                label = SpecialItems.getResourceLabel(item.getSubId());
                break;
            default:
                label = "itemId=" + item.getItemId();
                break;
        }
        return label;
    }

    /**
     * Same dispatch as describeItem, except Material and Gem pass the whole cast item to get
     * detail text; Equipment, Chest and Misc give the same names as describeItem.
     */
    public static CharSequence describeItemDetailed(BaseItem item){
        CharSequence label;
        switch(item.getType()) {
            case Material:
                label = com.doodlemobile.gamecenter.MaterialText.getDetail((MaterialItem) item);
                break;
            case Gem:
                label = GemText.getDetail((GemItem) item);
                break;
            case Equipment:
                label= EquipmentText.getName(item.getSubId());
                break;
            case Chest:
                label = com.doodlemobile.gamecenter.d.MiscUtils.getChestName(item.getSubId());
                break;
            case Misc:
                label = SpecialItems.getResourceLabel(item.getSubId());
                break;
            default:
                label = "itemId=" + item.getItemId();
                break;
        }
        return label;
    }

    /**
     * Level text per type; Equipment and Misc read string-table entries offset from the sub id, so
     * sub id 1 reads entry 250 or 1872.
     */
    public static CharSequence describeItemWithLevel(BaseItem item){
        CharSequence label;
        switch(item.getType()) {
            case Material:
                label = com.doodlemobile.gamecenter.MaterialText.getLevelText(item.getSubId());
                break;
            case Gem:
                label = GemText.getLevelText((GemItem) item);
                break;
            case Equipment:
                label = StringTable.getLocalizedText(250 + item.getSubId() - 1);
                break;
            case Chest:
                label = com.doodlemobile.gamecenter.d.MiscUtils.getChestLevelText(item.getSubId());
                break;
            case Misc:
                // The cast needs every Misc item to be a SpecialItem; its level fills the text's
                // argument.
                SpecialItem specialItem = (SpecialItem) item;
                label = StringTable.getLocalizedText(1872 + specialItem.getSubId() - 1,
                        specialItem.getLevel());
                break;
            default:
                label = "itemId=" + item.getItemId();
                break;
        }
        return label;
    }

    /**
     * Returns the icon region for the item's type, or null for a type without a case.
     */
    public static AtlasRegion getItemRegion(BaseItem item, GameAssets assets) {
        AtlasRegion region;
        switch(item.getType()) {
            case Material:
                region = com.doodlemobile.gamecenter.MaterialText.getRegion(item.getSubId(), assets);
                break;
            case Gem:
                GemItem gemItem = (GemItem) item;
                region = GemText.getRegion(gemItem.getSubId(), gemItem.getGemType(), assets);
                break;
            case Equipment:
                region= EquipmentText.getRegion(item.getSubId(), assets);
                break;
            case Chest:
                region = ChestText.getRegion(item.getSubId(), assets);
                break;
            case Misc:
                // Misc sub ids start at 1; an index outside the icon array falls back to the first
                // icon, so sub id 0 or a sub id past the array size both give icon 0.
                int index = item.getSubId() - 1;
                region = index >= 0 && index < assets.miscIcons.size ?
                        assets.miscIcons.get(index) : assets.miscIcons.get(0);
                break;
            default:
                region = null;
                break;
        }
        return region;
    }

    /**
     * Scratch result of getMaterialAmounts, cleared on every call.
     */
    private static HashMap<Integer, Long> materialAmounts = new HashMap<>(64);

    /**
     * Sums the amounts of inventory entries whose registered item is a Material, keyed by item id;
     * two entries with id 12 holding 3 and 4 give 12 mapped to 7.
     */
    public static HashMap<Integer, Long> getMaterialAmounts() {
        materialAmounts.clear();
        ArrayList<ItemInfo> items = GameState.getItemInfos();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = items.get(i);
            int id = item.getId();
            if (ItemRegistry.getItem(id).getType() == ItemType.Material) {
                if (materialAmounts.containsKey(id)) {
                    materialAmounts.put(id, item.getAmount() + materialAmounts.get(id));
                } else {
                    materialAmounts.put(id, item.getAmount());
                }
            }
        }
        return materialAmounts;
    }

    private static HashMap<Integer, Long> materialAmountsByGroup = new HashMap<>(64);

    /**
     * Same summation, but keyed by the material's sub id, so different item ids sharing a sub id
     * add into one total.
     */
    public static HashMap<Integer, Long> getMaterialAmountsByGroup() {
        materialAmountsByGroup.clear();
        ArrayList<ItemInfo> items = GameState.getItemInfos();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = items.get(i);
            int id = item.getId();
            BaseItem baseItem = ItemRegistry.getItem(id);
            if (baseItem.getType() == ItemType.Material) {
                // The cast relies on every Material-typed item being a MaterialItem.
                int groupId = ((MaterialItem)baseItem).getSubId();
                if (materialAmountsByGroup.containsKey(groupId)) {
                    materialAmountsByGroup.put(groupId, item.getAmount() + materialAmountsByGroup.get(groupId));
                } else {
                    materialAmountsByGroup.put(groupId, item.getAmount());
                }
            }
        }
        return materialAmountsByGroup;
    }

    /**
     * Qualities 1 to 4 select the matching background; any other value, such as 0 or 5, gets the
     * no-level background.
     */
    public static AtlasRegion getQualityRegion(GameAssets assets, int quality) {
        return quality == 1 ? assets.itemLevel1Bg :
                quality == 2 ? assets.itemLevel2Bg :
                        quality == 3 ? assets.itemLevel3Bg :
                                quality == 4 ? assets.itemLevel4Bg : assets.itemNoLevelBg;
    }

    /**
     * Background behind an item icon: materials and equipment use their quality, gems always use
     * the dark grey one, and Misc uses the same sub-id-minus-one lookup with fallback to entry 0
     * as getItemRegion.
     */
    public static AtlasRegion getItemIcon(GameAssets assets, BaseItem item) {
        AtlasRegion icon;
        switch(item.getType()) {
            case Material:
                icon = getQualityRegion(assets, ((MaterialItem)item).getQuality());
                break;
            case Gem:
                icon = assets.darkGreyItemBg;
                break;
            case Equipment:
                icon = getQualityRegion(assets, ((EquipmentItem)item).getQuality());
                break;
            case Chest:
                icon = ChestText.getIcon(item.getSubId(), assets);
                break;
            case Misc:
                int index = item.getSubId() - 1;
                icon = index >= 0 && index < assets.miscIconBgs.size ?
                        assets.miscIconBgs.get(index) : assets.miscIconBgs.get(0);
                break;
            default:
                icon = assets.itemNoLevelBg;
                break;
        }
        return icon;
    }

    /**
     * Type-specific number: chest value, gem level, material count or special item value;
     * Equipment and any other type give 0.
     */
    public static int getItemValue(BaseItem item) {
        int value = 0;
        switch(item.getType()) {
            case Chest:
                value = ((ChestItem)item).getValue();
                break;
            case Gem:
                value = ((GemItem)item).getLevel();
                break;
            case Material:
                value = ((MaterialItem)item).getCount();
                break;
            case Misc:
                value = ((SpecialItem)item).getValue();
                break;
        }
        return value;
    }

    /**
     * Scratch list of keys to delete, reused by removeItemsOfType.
     */
    private static Array<Integer> removalIds = new Array<>(32);

    /**
     * itemsById is the same map object as DataTables.items, so removals here also show up there.
     */
    public static void removeItemsOfType(ItemType type) {
        if (itemsById.size() != 0) {
            removalIds.clear();
            // Keys are collected first and removed in a second loop, because removing from a
            // HashMap while iterating its entry set throws ConcurrentModificationException.
            for (Map.Entry<Integer, BaseItem> entry : itemsById.entrySet()) {
                if (entry.getValue().getType() == type) {
                    removalIds.add(entry.getKey());
                }
            }
            int size = removalIds.size;
            for (int i = 0; i < size; i++) {
                itemsById.remove(removalIds.get(i));
            }
        }
    }

    /**
     * Clears sortedIds, copies ids into it and counts them, leaving ids itself unchanged;
     * sortedIds ends up sorted as a side effect.
     */
    public static void countIds(List<Integer> ids, IntArray sortedIds, IntArray countedIds, LongArray counts) {
        sortedIds.clear();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            sortedIds.add(ids.get(i));
        }
        countSortedIds(sortedIds, countedIds, counts);
    }

    /**
     * Sorts sortedIds in place, then walks runs of equal ids and appends each distinct id with its
     * run length to the parallel countedIds and counts. Example: [5, 2, 5] sorts to [2, 5, 5] and
     * gives countedIds [2, 5] and counts [1, 2].
     */
    public static void countSortedIds(IntArray sortedIds, IntArray countedIds, LongArray counts) {
        countedIds.clear();
        counts.clear();
        // Empty input leaves both outputs empty; without this return, get(0) below would fail.
        if (sortedIds.size == 0) {
            return;
        }
        sortedIds.sort();
        int currentId = sortedIds.get(0);
        long count = 0;
        int size = sortedIds.size;
        for (int i = 0; i < size; i++) {
            int id = sortedIds.get(i);
            if (id == currentId) {
                count++;
            } else {
                countedIds.add(currentId);
                counts.add(count);
                currentId = id;
                // Count restarts at 0 because the decrement below makes the loop revisit this
                // element, which then counts it as 1 for the new id.
                count = 0;
                // 重新处理当前元素，使其计入新的 id
                i--;
            }
        }
        // The last run never meets a different id inside the loop, so it is flushed here.
        countedIds.add(currentId);
        counts.add(count);
    }

    /**
     * Sorts each list ascending by priority, then sub-priority; items registered after this call
     * stay in arrival order until it runs again.
     */
    public static void sortSpeedUpLists() {
        Collections.sort(speedUpItems, ItemComparator.instance);
        Collections.sort(armySpeedUpItems, ItemComparator.instance);
        Collections.sort(heroExpItems, ItemComparator.instance);
        Collections.sort(actionArrowItems, ItemComparator.instance);
    }

    /**
     * True when any inventory entry with this id has a positive amount; entries with zero amount
     * are skipped and the scan continues.
     */
    public static boolean hasItem(int itemId) {
        ArrayList<ItemInfo> items = GameState.getItemInfos();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ItemInfo item = items.get(i);
            if (item.getId() == itemId && item.getAmount() > 0) {
                return true;
            }
        }
        return false;
    }
}
