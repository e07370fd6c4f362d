package com.doodlemobile.gamecenter;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.data.item.MaterialItem;

/**
 * Material names (texts 3200 onward by subId) and pictures.
 */
public final class e {
    public static CharSequence a(int subId) {
        return StringTable.getText(3200 + subId - 1);
    }

    /** The name with the quality. */
    public static CharSequence a(MaterialItem item) {
        return StringTable.getText(3299, a(item.getSubId()), item.getQuality());
    }

    public static CharSequence b(int subId) {
        return a(subId);
    }

    public static AtlasRegion a(int subId, GameAssets assets) {
        int index = subId - 1;
        return index >= 0 && index < assets.materialIcons.size ? assets.materialIcons.get(index) : assets.materialIcons.get(0);
    }
}
