package com.syvalia.i18n.title;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.data.item.GemItem;

/**
 * Gem names are texts 3000 onward by subId (1-based); the pictures are GameAssets.gemIcons by gem
 * type.
 */
public final class GemText {
    public static CharSequence getName(int subId) {
        return StringTable.getText(3000 + subId - 1);
    }

    public static CharSequence getDetail(GemItem gem) {
        return StringTable.getText(3098, getName(gem.getSubId()), gem.getLevel());
    }

    public static CharSequence getLevelText(GemItem gem) {
        return StringTable.getText(3099, getName(gem.getSubId()), gem.getLevel());
    }

    public static AtlasRegion getRegion(int subId, int gemType, GameAssets assets) {
        return pick(assets.gemIcons, gemType);
    }

    /** The 1-based entry, or the first one when out of range. */
    static AtlasRegion pick(Array<AtlasRegion> regions, int number) {
        return number >= 1 && number <= regions.size ? regions.get(number - 1) : regions.get(0);
    }
}
