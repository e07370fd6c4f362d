/*
 * Turns CSV tables into the game's static registries. loadTexts fills the texts synchronously at
 * start. load registers TableLoader with the AssetManager and queues the tables; when the manager
 * loads one, TableLoader parses it and hands it to fill under its file name. Each fill case clears
 * its target registry before adding rows, so a reload replaces the old data instead of merging
 * with it. A table whose name matches no case is parsed and kept as an asset but fills nothing.
 */
package com.syvalia.assets.config.csv;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.syvalia.assets.DataTables;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.ChestItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.assets.data.item.GemItem;
import com.syvalia.assets.data.item.ItemComponents;
import com.syvalia.assets.data.item.MaterialItem;
import com.syvalia.assets.data.item.ShopItem;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.config.model.entry.HeroLevel;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.config.model.entry.SpecialTalents;
import com.syvalia.config.model.entry.Talent;
import com.syvalia.config.model.items.Recipe;
import com.syvalia.game.data.model.MonsterConfig;
import com.syvalia.i18n.title.DigRewardConfig;
import com.syvalia.i18n.title.ItemComponentReport;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.i18n.title.MonsterConfigs;
import com.syvalia.i18n.title.RecipeConfig;
import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.i18n.title.TitleLocalizer;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

import java.util.ArrayList;

/**
 * Reads the downloaded CSV tables (files csv/NAME under the local storage root) through the
 * AssetManager; each table fills its registry, chosen by the file name, when the manager loads it.
 * The text table also ships with the app (assets/csv), so the loading screen has its texts.
 */
public final class CsvLoader {
    /** Fills the texts at start from the last downloaded text table, else from the app's own. */
    public static void loadTexts() {
        // A downloaded copy under local storage takes precedence over the one bundled in the app's
        // assets.
        FileHandle file = Gdx.files.local("csv/text.csv");
        // fill clears StringTable.texts first, so bundled and downloaded texts are never mixed.
        fill("text", CsvTable.parse((file.exists() ? file : Gdx.files.internal("csv/text.csv")).readString("UTF-8")));
    }

    /**
     * Queues every table not loaded yet; an updated table that is loaded is unloaded first so it
     * is read again.
     */
    public static void load(AssetManager manager, ArrayList<String> all, ArrayList<String> updated) {
        // The manager is stored as a static on MonsterConfigs; each call replaces the one kept
        // from an earlier load.
        MonsterConfigs.assets = manager;
        // This must come before manager.load below, because AssetManager.load throws when no
        // loader is registered for the type.
        manager.setLoader(CsvTable.class, new TableLoader());
        for (String name : all) {
            String path = "csv/" + name;
            // Example: with all = [text, monster] and updated = [monster], a loaded monster table
            // is unloaded and queued again, while a loaded text table is left as it is.
            if (updated.contains(name) && manager.isLoaded(path)) {
                manager.unload(path);
            }
            // This also queues tables that were never loaded; tables that are loaded and unchanged
            // are skipped.
            if (!manager.isLoaded(path)) {
                manager.load(path, CsvTable.class);
            }
        }
    }

    /**
     * As a synchronous loader, parsing and fill run on the rendering thread during the manager's
     * update calls.
     */
    static final class TableLoader extends SynchronousAssetLoader<CsvTable, AssetLoaderParameters<CsvTable>> {
        TableLoader() {
            // The resolver maps the path csv/NAME to a file under local storage rather than the
            // internal assets.
            super(new LocalFileHandleResolver());
        }

        @Override
        public CsvTable load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<CsvTable> parameter) {
            CsvTable table = CsvTable.parse(file.readString("UTF-8"));
            // The file name without its extension picks the registry, so csv/monster.csv fills as
            // monster.
            fill(file.nameWithoutExtension(), table);
            // The parsed table is kept as the asset, so isLoaded(path) stays true until the table
            // is unloaded.
            return table;
        }

        @Override
        public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<CsvTable> parameter) {
            // No other asset needs to load first.
            return null;
        }
    }

    /** Replaces the registry the named table fills with the table's rows. */
    static void fill(String name, CsvTable table) {
        switch (name) {
            case "equipment":
                // Every item table shares DataTables.items; putItems drops only that type's items,
                // so loading equipment leaves gems in place.
                putItems(ItemType.Equipment, table.rows(EquipmentItem.class));
                break;
            case "material":
                putItems(ItemType.Material, table.rows(MaterialItem.class));
                break;
            case "gem":
                putItems(ItemType.Gem, table.rows(GemItem.class));
                break;
            case "chest":
                putItems(ItemType.Chest, table.rows(ChestItem.class));
                break;
            case "misc":
                // The misc items and the four derived lists are emptied together before the rows
                // are registered again.
                ItemRegistry.removeItemsOfType(ItemType.Misc);
                ItemRegistry.speedUpItems.clear();
                ItemRegistry.armySpeedUpItems.clear();
                ItemRegistry.heroExpItems.clear();
                ItemRegistry.actionArrowItems.clear();
                for (SpecialItem item : table.rows(SpecialItem.class)) {
                    SpecialItems.registerItem(item);
                }
                // The lists are sorted once, after every row is in, rather than after each item.
                ItemRegistry.sortSpeedUpLists();
                break;
            case "shop":
                ItemRegistry.clearShopItems();
                for (ShopItem item : table.rows(ShopItem.class)) {
                    ItemRegistry.addShopItem(item);
                }
                break;
            case "item_components":
                ItemComponentReport.clearComponents();
                for (ItemComponents item : table.rows(ItemComponents.class)) {
                    ItemComponentReport.addComponents(item);
                }
                break;
            case "talent":
                DataTables.talents.clear();
                for (Talent talent : table.rows(Talent.class)) {
                    DataTables.talents.put(talent.getId(), talent);
                }
                break;
            case "special_talent":
                // All three special talent collections are emptied before the tiers are added
                // back.
                SpecialTalents.groupA.clear();
                SpecialTalents.groupB.clear();
                SpecialTalents.bonusTiers.clear();
                for (SpecialTalents.Tier tier : table.rows(SpecialTalents.Tier.class)) {
                    SpecialTalents.add(tier);
                }
                break;
            case "hero_level":
                DataTables.heroLevels.levels.clear();
                for (HeroLevel level : table.rows(HeroLevel.class)) {
                    // Rows are keyed by level; a repeated level keeps the last row.
                    DataTables.heroLevels.levels.put(level.getLevel(), level);
                }
                break;
            case "offer":
                DataTables.offers.clear();
                for (Offer offer : table.rows(Offer.class)) {
                    DataTables.offers.add(offer);
                }
                break;
            case "recipe":
                RecipeConfig.recipes.clear();
                for (Recipe recipe : table.rows(Recipe.class)) {
                    RecipeConfig.recipes.put(recipe.getId(), recipe);
                }
                break;
            case "monster":
                MonsterConfigs.configs.clear();
                for (MonsterConfig config : table.rows(MonsterConfig.class)) {
                    MonsterConfigs.configs.put(config.getId(), config);
                }
                break;
            case "dig_reward":
                DigRewardConfig.rewardsByGem.clear();
                // dig_reward, title and text read raw cells by position instead of by field name:
                // column 0 is the key and column 1 the value. A row with fewer than two cells
                // throws.
                for (String[] row : table.cells) {
                    // Example: the row 3,150 maps key 3 to 150. Cells are not trimmed, so a space
                    // around a number makes parseInt throw.
                    DigRewardConfig.rewardsByGem.put(Integer.parseInt(row[0]), Integer.parseInt(row[1]));
                }
                break;
            case "title":
                TitleLocalizer.names.clear();
                for (String[] row : table.cells) {
                    TitleLocalizer.names.put(row[0], row[1]);
                }
                break;
            case "text":
                StringTable.texts.clear();
                for (String[] row : table.cells) {
                    // The text is stored as written, so a quoted cell keeps its commas and may
                    // hold Formatter patterns.
                    StringTable.texts.put(Integer.parseInt(row[0]), row[1]);
                }
                break;
        }
    }

    /**
     * A new row whose id matches an item of another type replaces that entry, because the map is
     * keyed by id alone.
     */
    private static void putItems(ItemType type, ArrayList<? extends BaseItem> items) {
        ItemRegistry.removeItemsOfType(type);
        for (BaseItem item : items) {
            DataTables.items.put(item.getItemId(), item);
        }
    }

}
