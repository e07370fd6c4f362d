/*
 * Turns a material's 1-based subId into its name text and its atlas icon; the detail text fills
 * text 3299 with that name and the item's quality.
 */
package com.doodlemobile.gamecenter;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.data.item.MaterialItem;

/**
 * Material names (texts 3200 onward by subId) and pictures.
 */
public final class MaterialText {
    public static CharSequence getName(int subId) {
        // subId 1 reads text 3200, and subId 5 reads text 3204.
        return StringTable.getText(3200 + subId - 1);
    }

    /** The name with the quality. */
    public static CharSequence getDetail(MaterialItem item) {
        return StringTable.getText(3299, getName(item.getSubId()), item.getQuality());
    }

    public static CharSequence getLevelText(int subId) {
        return getName(subId);
    }

    public static AtlasRegion getRegion(int subId, GameAssets assets) {
        int index = subId - 1;
        // An out-of-range subId, such as 0, falls back to the first icon.
        return index >= 0 && index < assets.materialIcons.size ? assets.materialIcons.get(index) : assets.materialIcons.get(0);
    }
}
