/*
 * Holds one equipment row, typed Equipment by its constructor, adding a quality and a hero
 * EquipmentType; both fields can only be read through getters.
 */
package com.syvalia.assets.data.item;

import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

public final class EquipmentItem extends BaseItem {
    private int quality;
    private EquipmentType equipmentType;

    public EquipmentItem() {
        super(ItemType.Equipment);
    }

    public int getQuality() {
        return quality;
    }

    public EquipmentType getEquipmentType() {
        return equipmentType;
    }
}
