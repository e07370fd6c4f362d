/*
 * Holds the static config registries that CsvLoader clears and refills as each table loads: items
 * keyed by item id, talents by id, the hero level chart by level, and offers. Offers keeps two
 * views of the same rows, an id map for lookups and a list for ordered scans, and add and clear
 * keep them in step. TitleLocalizer here only forwards to the i18n localizer.
 */
package com.syvalia.assets;

import com.badlogic.gdx.utils.IntMap;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.chat.data.GameState;
import com.syvalia.config.model.entry.HeroLevel;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.config.model.entry.Talent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The config tables CsvLoader fills. items is the one item registry (ItemRegistry.itemsById is
 * the same map).
 */
public final class DataTables {
    public static final HashMap<Integer, BaseItem> items = new HashMap<>(128);
    public static final IntMap<Talent> talents = new IntMap<>(64);
    public static final HeroLevels heroLevels = new HeroLevels();
    public static final Offers offers = new Offers();

    /** Hero level chart keyed by level. */
    public static final class HeroLevels {
        public final IntMap<HeroLevel> levels = new IntMap<>(64);

        /** The row of the hero's present level. */
        public HeroLevel current() {
            // IntMap.get gives null when the chart has no row for the hero's level, for example
            // before the hero_level table has loaded.
            return levels.get(GameState.hero.getLevel());
        }
    }

    public static final class Offers {
        private final IntMap<Offer> byId = new IntMap<>(32);
        private final ArrayList<Offer> all = new ArrayList<>(32);

        public Offer get(int id) {
            return byId.get(id);
        }

        /** Every offer at this price, in table order. */
        public ArrayList<Offer> findByPrice(String price) {
            ArrayList<Offer> found = new ArrayList<>();
            for (Offer offer : all) {
                // The match is exact string equality, so "0.99" and "0.990" count as different
                // prices.
                if (offer.getPrice().equals(price)) {
                    found.add(offer);
                }
            }
            return found;
        }

        public void add(Offer offer) {
            // A repeated id replaces the map entry, but both rows stay in the list, so findByPrice
            // can return both.
            byId.put(offer.getId(), offer);
            all.add(offer);
        }

        public void clear() {
            byId.clear();
            all.clear();
        }
    }

    public static final class TitleLocalizer {
        public static CharSequence lookup(com.syvalia.protobuf.VipMessage.VipTitle title) {
            return com.syvalia.i18n.title.TitleLocalizer.localize(title);
        }
    }
}
