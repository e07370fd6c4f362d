/*
 * Test helper that fills the game's static lookup tables from the CSV files under assets/csv and
 * lets tests set and read the client state. The static initializer runs on first use of the class,
 * so every test that calls login or owned has hero levels, talents, items, recipes and dig rewards
 * loaded first. login pushes a player's castle info into GameState, and owned reads item amounts
 * back from GameState.
 */
package com.syvalia.api;

import com.syvalia.assets.DataTables;
import com.syvalia.assets.config.csv.CsvTable;
import com.syvalia.assets.data.item.ChestItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.assets.data.item.GemItem;
import com.syvalia.assets.data.item.MaterialItem;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.chat.data.GameState;
import com.syvalia.config.model.entry.HeroLevel;
import com.syvalia.config.model.entry.SpecialTalents;
import com.syvalia.config.model.entry.Talent;
import com.syvalia.config.model.items.Recipe;
import com.syvalia.host.StandInPlayer;
import com.syvalia.i18n.title.DigRewardConfig;
import com.syvalia.i18n.title.RecipeConfig;
import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.protobuf.ItemMessage.ItemInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The shipped data tables the game state reads, loaded once, and the player's state as login gives it. */
final class GameData {
	static {
		// Rows are keyed by level, id or item id. If a CSV repeats a key, the last row wins
		// because put replaces the earlier entry.
		for (HeroLevel level : table("hero_level").rows(HeroLevel.class)) DataTables.heroLevels.levels.put(level.getLevel(), level);
		for (Talent talent : table("talent").rows(Talent.class)) DataTables.talents.put(talent.getId(), talent);
		for (SpecialTalents.Tier tier : table("special_talent").rows(SpecialTalents.Tier.class)) SpecialTalents.add(tier);
		// Equipment, gem, material and chest rows share one items map, so an id present in two
		// tables ends up as the later table's item.
		for (EquipmentItem item : table("equipment").rows(EquipmentItem.class)) DataTables.items.put(item.getItemId(), item);
		for (GemItem item : table("gem").rows(GemItem.class)) DataTables.items.put(item.getItemId(), item);
		for (MaterialItem item : table("material").rows(MaterialItem.class)) DataTables.items.put(item.getItemId(), item);
		for (ChestItem item : table("chest").rows(ChestItem.class)) DataTables.items.put(item.getItemId(), item);
		for (SpecialItem item : table("misc").rows(SpecialItem.class)) SpecialItems.registerItem(item);
		for (Recipe recipe : table("recipe").rows(Recipe.class)) RecipeConfig.recipes.put(recipe.getId(), recipe);
		// Read as raw cells, with column 0 as the key and column 1 as the value in rewardsByGem. A
		// non-numeric cell throws NumberFormatException and stops the class from initializing.
		for (String[] row : table("dig_reward").cells) DigRewardConfig.rewardsByGem.put(Integer.parseInt(row[0]), Integer.parseInt(row[1]));
	}

	private static CsvTable table(String name) {
		try {
			// The path is relative to the working directory, so the tests must run from the
			// directory that holds assets/csv. A missing file becomes an UncheckedIOException,
			// which in the static initializer stops the class from loading.
			return CsvTable.parse(new String(Files.readAllBytes(Paths.get("assets/csv", name + ".csv")), "UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the amount of the first GameState item with this id, or 0 when none is held. It
	 * reads the client's view of the inventory, not the server player's.
	 */
	static long owned(int id) {
		for (ItemInfo item : GameState.items.getItems()) {
			if (item.getId() == id) return item.getAmount();
		}
		return 0;
	}

	/** The client state as after logging in as this player. */
	static void login(StandInPlayer player) {
		// Replaces the client state with the castle info the player object builds, so changes made
		// to the player before this call show up in GameState.
		GameState.loadCastleInfo(player.castleInfo());
	}
}
