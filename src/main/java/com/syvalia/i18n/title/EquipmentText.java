package com.syvalia.i18n.title;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;

/**
 * Equipment names are texts 250 onward by subId, the same texts describeItemWithLevel shows.
 */
public final class EquipmentText {
    public static CharSequence getName(int subId) {
        return StringTable.getText(250 + subId - 1);
    }

    public static AtlasRegion getRegion(int subId, GameAssets assets) {
        return GemText.pick(assets.equipmentIcons, subId);
    }
}
