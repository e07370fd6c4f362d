package com.syvalia.assets.data.item;

import com.syvalia.i18n.title.ItemEffectType;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

/**
 * A misc item: resources, speed-ups, timed boosts, teleports, arrows. value is the effect's
 * amount; price is in jewels, 0 when it cannot be bought.
 */
public final class SpecialItem extends BaseItem {
    private ItemEffectType effectType;
    private int level;
    private int value;
    private long price;
    private long priority;
    private long subPriority;
    private boolean unlocked;

    public SpecialItem() {
        super(ItemType.Misc);
    }

    public ItemEffectType getEffectType() {
        return effectType;
    }

    public int getLevel() {
        return level;
    }

    public int getValue() {
        return value;
    }

    public long getPrice() {
        return price;
    }

    public long getPriority() {
        return priority;
    }

    public long getSubPriority() {
        return subPriority;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
