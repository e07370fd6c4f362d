package com.syvalia.i18n.title;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.syvalia.assets.GameAssets;

/**
 * Chest pictures by subId: the icon frame and the chest itself.
 */
public final class ChestText {
    public static AtlasRegion getIcon(int subId, GameAssets assets) {
        return GemText.pick(assets.chestIconBgs, subId);
    }

    public static AtlasRegion getRegion(int subId, GameAssets assets) {
        return GemText.pick(assets.chestIcons, subId);
    }
}
