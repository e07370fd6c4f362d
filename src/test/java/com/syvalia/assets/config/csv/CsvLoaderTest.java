/*
 * Loads the shipped CSV tables from assets/csv once for the class and checks them in several ways.
 * First each file must match its MD5 line in csv_md5, and csv_md5 must list exactly the folder's
 * other files in sorted order. The tests then check that the tables fill the static registries and
 * that reloading an updated table adds no duplicates. They also check that every text id named in
 * the main sources, and every item description, resolves in the text table. All tests share those
 * static registries and the one AssetManager built in loadShippedTables.
 */
package com.syvalia.assets.config.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.syvalia.assets.DataTables;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.ChestItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.assets.data.item.GemItem;
import com.syvalia.chat.data.GdxTestHost;
import com.syvalia.config.model.entry.SpecialTalents;
import com.syvalia.i18n.title.DigRewardConfig;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.i18n.title.MonsterConfigs;
import com.syvalia.i18n.title.RecipeConfig;
import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.i18n.title.TitleLocalizer;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.VipMessage.VipTitle;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class CsvLoaderTest {
    private static final File CSV = new File("assets/csv");
    /**
     * File names in csv_md5 order, which must equal the sorted folder listing; it is also the list
     * handed to CsvLoader.load.
     */
    private static final ArrayList<String> names = new ArrayList<>();
    /**
     * Kept for the reload test, and compared by identity with MonsterConfigs.assets.
     */
    private static AssetManager manager;

    /** Loads the tables named in csv_md5 as the login flow does, checking each file's md5. */
    @BeforeClass
    public static void loadShippedTables() throws Exception {
        GdxTestHost.install();
        for (String line : new String(Files.readAllBytes(new File(CSV, "csv_md5").toPath()), "UTF-8").split("\n")) {
            // Each line is a file name and its hex digest separated by one space.
            String[] entry = line.split(" ");
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(new File(CSV, entry[0]).toPath()));
            // %032x pads to 32 hex digits, so a digest starting with zero bytes still matches its
            // listed string; signum 1 keeps the BigInteger unsigned.
            assertEquals(entry[0], String.format("%032x", new BigInteger(1, digest)), entry[1]);
            names.add(entry[0]);
        }
        // Sorting the listing removes the file system's order, so csv_md5 itself must be written
        // in sorted name order to pass.
        List<String> files = Arrays.stream(CSV.list()).filter(n -> !n.equals("csv_md5")).sorted().collect(Collectors.toList());
        assertEquals(files, names);
        manager = new AssetManager();
        // The second list is empty on this first load, unlike the reload test, which passes
        // misc.csv in both lists.
        CsvLoader.load(manager, names, new ArrayList<>());
        // finishLoading blocks until every queued load has run, so the registries are filled
        // before any test starts.
        manager.finishLoading();
    }

    @Test
    public void everyTableFillsItsRegistry() {
        EquipmentItem sword = (EquipmentItem) DataTables.items.get(10005);
        assertEquals(EquipmentType.weapon, sword.getEquipmentType());
        assertEquals(100, ((ChestItem) ItemRegistry.getItem(40001)).getValue());
        assertEquals(30003, ((GemItem) ItemRegistry.getItem(30002)).getCombinedId());
        // Sorted by priority, not file order.
        assertEquals(60010, ItemRegistry.speedUpItems.get(0).getItemId());
        assertEquals(60025, ItemRegistry.actionArrowItems.get(0).getItemId());
        assertEquals(60007, SpecialItems.randomTeleportItemId);
        assertEquals(60009, SpecialItems.refaceItemId);
        assertEquals(5, ItemRegistry.shopResourceItems.size());
        assertEquals(3, DataTables.talents.get(4).getGroupId());
        assertEquals(15L, SpecialTalents.bonusTiers.get(5).value);
        assertEquals(5100L, DataTables.heroLevels.levels.get(10).getHitpoints());
        assertEquals(3, DataTables.offers.findByPrice("0.99").size());
        assertEquals(5000L, RecipeConfig.getRecipe(2).getCost());
        assertEquals(Integer.valueOf(20002), DigRewardConfig.rewardsByGem.get(30002));
        assertEquals(220, MonsterConfigs.get(43).getMaxHp());
        assertSame(manager, MonsterConfigs.assets);
        assertEquals("Knight", TitleLocalizer.localize(VipTitle.knight));
        assertEquals("Got 2 x Ruby", StringTable.getLocalizedText(2229, 2, "Ruby"));
        assertEquals("Arrows Lv.1", ItemRegistry.describeItemWithLevel(ItemRegistry.getItem(60025)).toString());
    }

    @Test
    public void anUpdatedTableIsReadAgainWithoutDuplicates() {
        int items = DataTables.items.size();
        // misc.csv is passed as both loaded and updated. The item count staying the same and
        // speedUpItems keeping 2 entries show the rows replace the old ones instead of being added
        // again.
        CsvLoader.load(manager, new ArrayList<>(Arrays.asList("misc.csv")), new ArrayList<>(Arrays.asList("misc.csv")));
        manager.finishLoading();
        assertEquals(items, DataTables.items.size());
        assertEquals(2, ItemRegistry.speedUpItems.size());
    }

    /** Every text id a source file names, and every item's name, is in the text table. */
    @Test
    public void theTextTableHoldsEveryTextTheCodeAsksFor() throws Exception {
        // Captures a literal number given as the first argument to one of these method names,
        // followed by a comma or closing parenthesis; ids passed through variables or constants
        // are not seen.
        Pattern call = Pattern.compile("(?:getText|text|format|getString|getLocalizedText)\\((\\d+)\\s*[,)]");
        List<File> sources = Files.walk(new File("src/main/java").toPath()).map(p -> p.toFile())
                .filter(f -> f.getName().endsWith(".java")).collect(Collectors.toList());
        for (File source : sources) {
            Matcher m = call.matcher(new String(Files.readAllBytes(source.toPath()), "UTF-8"));
            while (m.find()) {
                // A text starting with # fails, and the message names the source file and the id.
                assertFalse(source + " " + m.group(1), StringTable.getText(Integer.parseInt(m.group(1))).startsWith("#"));
            }
        }
        for (BaseItem item : DataTables.items.values()) {
            // Joining all three descriptions lets one assertion reject a # text or any text
            // containing itemId= in any of them.
            String names = "" + ItemRegistry.describeItem(item) + ItemRegistry.describeItemDetailed(item) + ItemRegistry.describeItemWithLevel(item);
            assertTrue(item.getItemId() + " " + names, !names.contains("#") && !names.contains("itemId="));
        }
    }
}
