// Stand-in for the game server's player record: one player's castle, hero, items and mail boxes,
// and the castle actions applied to them as the server would (with the checks a server makes).
package com.syvalia.host;

import com.syvalia.protobuf.ActionGameMessage;
import com.syvalia.protobuf.BuildingMessage;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.HeroMessage;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.ItemMessage;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.LoginGiftMessage;
import com.syvalia.protobuf.MailMessage;
import com.syvalia.protobuf.MilitaryMessage;
import com.syvalia.protobuf.MilitaryMessage.TrainingEvent;
import com.syvalia.protobuf.VipMessage;
import com.syvalia.protobuf.WarMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StandInPlayer {
	static final int PARTITIONS = 4;
	static final int MAP_SIZE = 500;
	private static final String[] RESOURCE_EFFECTS = {"food", "wood", "stone", "ore", "gold"};
	private static final int COIN = 4, JEWEL = 5;
	private static final Map<String, Map<Integer, Map<String, String>>> tables = new HashMap<String, Map<Integer, Map<String, String>>>();

	public String name = "Player";
	public String guildName = "";
	public int id = 1;
	public int partition = 1;
	public int x = 100;
	public int y = 120;
	public long power;
	public long npcKills;
	public boolean onWorldMap = true;
	/** food, wood, stone, iron, coin, jewel */
	public final long[] resources = new long[6];
	public final List<Long> troops = new ArrayList<Long>();
	public final List<Long> traps = new ArrayList<Long>();
	public TrainingEvent troopTraining, trapTraining;
	public long trainMillisPerUnit = 1000;
	/** Ordered by position. */
	public final List<ItemInfo> items = new ArrayList<ItemInfo>();
	public ItemMessage.CraftEvent craft;
	public long craftMillis = 3600000;
	public int level = 1;
	public long hitpoints = 1000;
	public long arrows = 50;
	public int avatar;
	public final List<Integer> talents = new ArrayList<Integer>();
	public final Map<EquipmentType, ItemInfo> equipment = new EnumMap<EquipmentType, ItemInfo>(EquipmentType.class);
	public VipMessage.VipEvent vipEvent;
	public long lastVipPrizeTime, lastVipTrainTime, lastCheapBuyTime;
	/** One gift per day; days up to lastAvailable can be collected. */
	public final List<ItemInfo> loginGifts = new ArrayList<ItemInfo>();
	public int lastClaimed, lastAvailable;
	public ActionGameMessage.ActionGameInfo actionGame = ActionGameMessage.ActionGameInfo.getDefaultInstance();
	/** A new player's guide is unfinished; the tutorial's end (enterScene action_game) finishes it. */
	public boolean guideFinished;
	public final List<MailMessage.Mail> received = new ArrayList<MailMessage.Mail>();
	public final List<MailMessage.Mail> sent = new ArrayList<MailMessage.Mail>();
	public final List<String> blocked = new ArrayList<String>();
	/** The castle's buildings: a stronghold of level 2 at the centre to start with. */
	public final List<BuildingMessage.BuildingInfo> buildings = new ArrayList<BuildingMessage.BuildingInfo>(List.of(
			BuildingMessage.BuildingInfo.newBuilder().setType(BuildingMessage.BuildingType.StrongHold).setLevel(2).setX(0).setY(0).build()));
	/** What the last action gave at random (a chest), for the server to push; null if nothing. */
	WarMessage.RandomRewardsResultPush.Builder rewards;
	private final Random random = new Random();

	WarMessage.UserData userData() {
		return WarMessage.UserData.newBuilder().setName(name).setId(id).setIsNameChanged(false)
				.setPartition(partition).setX(x).setY(y).setMailInfo(mailInfo()).setCastleInfo(castleInfo())
				.build();
	}

	MailMessage.MailInfo mailInfo() {
		long normal = 0, report = 0;
		for (MailMessage.Mail m : received) {
			if (!m.getIsRead() && m.getType() == MailMessage.Mail.MailType.report) report++;
			else if (!m.getIsRead()) normal++;
		}
		return MailMessage.MailInfo.newBuilder().setNormalMailCount(normal).setReportMailCount(report).build();
	}

	public CastleMessage.CastleInfo castleInfo() {
		CastleMessage.ResourceInfos.Builder res = CastleMessage.ResourceInfos.newBuilder();
		for (long amount : resources) res.addAmounts(amount);
		MilitaryMessage.MilitaryInfo.Builder military = MilitaryMessage.MilitaryInfo.newBuilder();
		for (long n : troops) military.addTroops(n);
		for (long n : traps) military.addTraps(n);
		if (troopTraining != null) military.setTroopTraining(troopTraining);
		if (trapTraining != null) military.setTrapTraining(trapTraining);
		ItemMessage.ItemInfos.Builder itemInfos = ItemMessage.ItemInfos.newBuilder();
		for (ItemInfo item : items) itemInfos.addInfos(item);
		if (craft != null) itemInfos.setEvent(craft);
		HeroMessage.EquipmentInfo.Builder equip = HeroMessage.EquipmentInfo.newBuilder();
		for (Map.Entry<EquipmentType, ItemInfo> e : equipment.entrySet()) {
			switch (e.getKey()) {
				case armor: equip.setArmor(e.getValue()); break;
				case caliga: equip.setCaliga(e.getValue()); break;
				case helmet: equip.setHelmet(e.getValue()); break;
				case ring: equip.setRing(e.getValue()); break;
				case weapon: equip.setWeapon(e.getValue()); break;
			}
		}
		HeroMessage.HeroInfo.Builder hero = HeroMessage.HeroInfo.newBuilder().setLevel(level).setHitpoints(hitpoints)
				.setHitpointsTimestamp(System.currentTimeMillis()).setAvatar(avatar).setArrow(arrows).setEquipmentInfo(equip.build());
		for (int talent : talents) hero.addTalents(talent);
		VipMessage.VipInfo.Builder vip = VipMessage.VipInfo.newBuilder().setLastVipPrizeTime(lastVipPrizeTime)
				.setLastVipTrainTime(lastVipTrainTime).setLastCheapBuyTime(lastCheapBuyTime);
		if (vipEvent != null) vip.setVipEvent(vipEvent);
		LoginGiftMessage.LoginGiftInfo.Builder gift = LoginGiftMessage.LoginGiftInfo.newBuilder()
				.setLastClaimed(lastClaimed).setLastAvailable(lastAvailable).setTimezone(0);
		for (ItemInfo item : loginGifts) gift.addItemInfo(item);
		CastleMessage.CastleInfo.Builder castle = CastleMessage.CastleInfo.newBuilder().setName(name).setGuildName(guildName).setPower(power)
				.setHasGuild(!guildName.isEmpty()).setResourceInfos(res.build()).setMilitaryInfo(military.build())
				.setItemInfos(itemInfos.build()).setHeroInfo(hero.build()).setVipInfo(vip.build())
				.setLoginGiftInfo(gift.build()).setActionGameInfo(actionGame)
				.setNewbieGuideInfo(CastleMessage.NewbieGuideInfo.newBuilder().setFinished(guideFinished).build());
		for (BuildingMessage.BuildingInfo building : buildings) castle.addBuildingInfos(building);
		return castle.build();
	}

	// ---- training: each returns why it was refused, or null

	String train(MilitaryMessage.TrainActionRequest r) {
		boolean trap = r.getIsTrap();
		TrainingEvent event = trap ? trapTraining : troopTraining;
		long now = System.currentTimeMillis();
		switch (r.getTrainActionType()) {
			case train:
				if (event != null) return "already training";
				setTraining(trap, newTraining(r));
				return null;
			case dismissTroop:
				if (count(trap, r.getTroopType()) < r.getAmount()) return "not enough troops";
				addTroops(trap, r.getTroopType(), -r.getAmount());
				return null;
			case instantTrain:
				addTroops(trap, r.getTroopType(), r.getAmount());
				return null;
			case finishTrain:
			case finishLastAndTrainNew:
				if (event == null || event.getBeginTimeStamp() + event.getTotalTime() > now) return "training not finished";
				addTroops(trap, event.getTroopType(), event.getAmount());
				setTraining(trap, r.getTrainActionType() == MilitaryMessage.TrainActionType.finishTrain ? null : newTraining(r));
				return null;
			case cancelTrain:
				if (event == null) return "not training";
				setTraining(trap, null);
				return null;
			case normalizeTrain:
				if (event != null && event.getBeginTimeStamp() + event.getTotalTime() <= now) {
					addTroops(trap, event.getTroopType(), event.getAmount());
					setTraining(trap, null);
				}
				return null;
			case trainingSpeedUp:
				if (event == null) return "not training";
				if (!removeItem(r.getSpeedUpItemId(), 1)) return "no such item";
				setTraining(trap, TrainingEvent.newBuilder(event)
						.setTotalTime(Math.max(0, event.getTotalTime() - 1000L * intValue("misc", r.getSpeedUpItemId(), "value"))).build());
				return null;
		}
		return "unknown action";
	}

	private TrainingEvent newTraining(MilitaryMessage.TrainActionRequest r) {
		return TrainingEvent.newBuilder().setBeginTimeStamp(System.currentTimeMillis()).setAmount(r.getAmount())
				.setTroopType(r.getTroopType()).setTotalTime(r.getAmount() * trainMillisPerUnit).build();
	}

	private void setTraining(boolean trap, TrainingEvent event) {
		if (trap) trapTraining = event;
		else troopTraining = event;
	}

	public long count(boolean trap, int type) {
		List<Long> list = trap ? traps : troops;
		return type < list.size() ? list.get(type) : 0;
	}

	private void addTroops(boolean trap, int type, long amount) {
		List<Long> list = trap ? traps : troops;
		while (list.size() <= type) list.add(0L);
		list.set(type, list.get(type) + amount);
	}

	// ---- items

	String item(ItemMessage.ItemActionRequest r) {
		int id = r.getItemId();
		switch (r.getAction()) {
			case buyItem: {
				long price = r.getAmount() * intValue("misc", id, "price");
				if (price <= 0) return "not for sale";
				if (resources[JEWEL] < price) return "not enough jewels";
				resources[JEWEL] -= price;
				addItem(id, r.getAmount());
				return null;
			}
			case useItem:
				if (!removeItem(id, r.getAmount())) return "no such item";
				use(id);
				return null;
			case craft:
			case instantCraft: {
				if (craft != null) return "already crafting";
				long cost = intValue("recipe", r.getRecipeId(), "cost");
				if (resources[COIN] < cost) return "not enough coins";
				for (int i = 0; i < r.getMaterialIdsList().size(); i++) {
					if (!removeItem(r.getMaterialIdsList().get(i), 1)) {
						for (int j = 0; j < i; j++) addItem(r.getMaterialIdsList().get(j), 1);
						return "no such item";
					}
				}
				resources[COIN] -= cost;
				if (r.getAction() == ItemMessage.ItemActionType.craft) {
					ItemMessage.CraftEvent.Builder event = ItemMessage.CraftEvent.newBuilder().setRecipeId(r.getRecipeId())
							.setBeginTimeStamp(System.currentTimeMillis()).setTotalTime(craftMillis);
					for (int m : r.getMaterialIdsList()) event.addMaterialIds(m);
					craft = event.build();
				}
				return null;
			}
			case finishCraft:
				if (craft == null || craft.getBeginTimeStamp() + craft.getTotalTime() > System.currentTimeMillis()) return "crafting not finished";
				craft = null;
				return null;
			case cancelCraft:
				if (craft == null) return "not crafting";
				for (int m : craft.getMaterialIdsList()) addItem(m, 1);
				craft = null;
				return null;
			case normalizeCraft:
				if (craft != null && craft.getBeginTimeStamp() + craft.getTotalTime() <= System.currentTimeMillis()) craft = null;
				return null;
			case craftingSpeedUp:
				if (craft == null) return "not crafting";
				if (!removeItem(r.getSpeedUpItemId(), 1)) return "no such item";
				craft = ItemMessage.CraftEvent.newBuilder(craft)
						.setTotalTime(Math.max(0, craft.getTotalTime() - 1000L * intValue("misc", r.getSpeedUpItemId(), "value"))).build();
				return null;
			case combine: {
				long combined = Math.max(intValue("gem", id, "combinedId"), intValue("material", id, "combinedId"));
				if (combined == 0) return "cannot combine";
				if (!removeItem(id, 4)) return "not enough items";
				addItem((int) combined, 1);
				return null;
			}
			case inlay: {
				ItemInfo target = itemAt(r.getPositionId());
				if (target == null) return "no such item";
				if (!removeItem(id, 1)) return "no such gem";
				List<Integer> gems = new ArrayList<Integer>(target.getGemsList());
				while (gems.size() <= r.getHolePositionId()) gems.add(0);
				gems.set(r.getHolePositionId(), id);
				put(target.toBuilder().clearGems().addAllGems(gems).build());
				return null;
			}
			case digup: {
				ItemInfo target = itemAt(r.getPositionId());
				int hole = r.getHolePositionId();
				if (target == null || hole >= target.getGemsList().size() || target.getGemsList().get(hole) == 0) return "no gem there";
				int gem = target.getGemsList().get(hole);
				put(target.toBuilder().setGems(hole, 0).build());
				// A tweezer takes the gem out whole; otherwise it breaks into its dig reward.
				int reward = r.getWithTweezer() ? gem : (int) intValue("dig_reward", gem, "rewardItemId");
				if (reward != 0) addItem(reward, 1);
				return null;
			}
		}
		return "unknown action";
	}

	/** What using one item does: a resource pack adds its resource, arrows go to the hero, a chest gives one of its parts. */
	private void use(int id) {
		String effect = value("misc", id, "effectType");
		for (int i = 0; i < RESOURCE_EFFECTS.length; i++) {
			if (RESOURCE_EFFECTS[i].equals(effect)) resources[i] += intValue("misc", id, "value");
		}
		if ("action_arrows".equals(effect)) arrows += intValue("misc", id, "value");
		String parts = value("item_components", id, "componentIds");
		if (parts != null) {
			String[] ids = parts.split(";");
			int reward = Integer.parseInt(ids[random.nextInt(ids.length)]);
			addItem(reward, 1);
			rewards = WarMessage.RandomRewardsResultPush.newBuilder()
					.addResults(WarMessage.RandomRewardsResult.newBuilder().setItemId(reward).setAmount(1).build());
		}
	}

	public long amount(int id) {
		for (ItemInfo item : items) if (item.getId() == id) return item.getAmount();
		return 0;
	}

	ItemInfo itemAt(int position) {
		for (ItemInfo item : items) if (item.getPositionId() == position) return item;
		return null;
	}

	/** Equipment takes a position per piece; everything else stacks. */
	public void addItem(int id, long amount) {
		boolean equipment = value("equipment", id, "itemId") != null;
		for (ItemInfo item : items) {
			if (item.getId() == id && !equipment) {
				put(item.toBuilder().setAmount(item.getAmount() + amount).build());
				return;
			}
		}
		int position = 0;
		while (itemAt(position) != null) position++;
		put(ItemInfo.newBuilder().setId(id).setAmount(equipment ? 1 : amount).setPositionId(position).build());
	}

	boolean removeItem(int id, long amount) {
		for (ItemInfo item : items) {
			if (item.getId() == id && item.getAmount() >= amount) {
				put(item.toBuilder().setAmount(item.getAmount() - amount).build());
				return true;
			}
		}
		return false;
	}

	private void put(ItemInfo item) {
		items.removeIf(i -> i.getPositionId() == item.getPositionId());
		if (item.getAmount() <= 0) return;
		int i = 0;
		while (i < items.size() && items.get(i).getPositionId() < item.getPositionId()) i++;
		items.add(i, item);
	}

	// ---- hero

	String hero(HeroMessage.HeroInfoActionRequest r) {
		switch (r.getType()) {
			case refill_hitpoint:
				if (resources[JEWEL] < r.getDiamondNeed()) return "not enough jewels";
				resources[JEWEL] -= r.getDiamondNeed();
				hitpoints = intValue("hero_level", level, "hitpoints");
				return null;
			case talent_point_use:
				if (value("talent", r.getTalentId(), "id") == null) return "no such talent";
				if (talents.contains(r.getTalentId())) return "talent already learned";
				talents.add(r.getTalentId());
				return null;
			case equipment_on: {
				ItemInfo item = itemAt(r.getItemPositionId());
				if (item == null || !r.getEquipmentType().name().equals(value("equipment", item.getId(), "equipmentType"))) return "cannot equip";
				equipment.put(r.getEquipmentType(), item);
				return null;
			}
			case equipment_off:
				equipment.remove(r.getEquipmentType());
				return null;
			case change_avatar:
				if (!removeItem(itemWithEffect("reface"), 1)) return "no such item";
				avatar = r.getAvatarId();
				return null;
		}
		return "unknown action";
	}

	// ---- vip, login gift, action game

	String vip(VipMessage.VipActionRequest r) {
		long now = System.currentTimeMillis();
		switch (r.getActionType()) {
			case buyVip:
				if (r.getDays() == 1) lastCheapBuyTime = now;
				vipEvent = VipMessage.VipEvent.newBuilder().setBeginTime(now).setTitle(r.getTitle()).setTotalTime(r.getDays() * 86400000L).build();
				return null;
			case getVipGift:
			case doVipTrain:
				if (vipEvent == null || vipEvent.getBeginTime() + vipEvent.getTotalTime() <= now) return "not vip";
				if (r.getActionType() == VipMessage.VipActionType.getVipGift) lastVipPrizeTime = now;
				else lastVipTrainTime = now;
				return null;
		}
		return "unknown action";
	}

	String collectLoginGift() {
		if (lastClaimed >= lastAvailable) return "nothing to collect";
		for (int day = lastClaimed; day < lastAvailable && day < loginGifts.size(); day++) {
			addItem(loginGifts.get(day).getId(), loginGifts.get(day).getAmount());
		}
		lastClaimed = lastAvailable;
		return null;
	}

	/** A win gives every item the waves' monsters carried; the hero keeps the hitpoints left. */
	String actionGameResult(ActionGameMessage.ActionGameResultRequest r) {
		if (!actionGame.getHasActionGame()) return "no action game";
		if (r.getWinOrLose()) {
			for (ActionGameMessage.MonsterWaveInfo wave : actionGame.getMonsterWaveInfosList()) {
				for (ActionGameMessage.ItemedMonster monster : wave.getItemedMonstersList()) {
					for (int id : monster.getItemIdsList()) addItem(id, 1);
				}
			}
		}
		arrows = Math.max(0, arrows - r.getArrowUsed());
		hitpoints = r.getHeroHitPoint();
		actionGame = ActionGameMessage.ActionGameInfo.newBuilder().setHasActionGame(false).build();
		return null;
	}

	/** The tutorial's end finishes the guide; the server then offers a run of its own: a minute's wave of each monster it knows. */
	void finishGuide() {
		guideFinished = true;
		ActionGameMessage.ActionGameInfo.Builder run = ActionGameMessage.ActionGameInfo.newBuilder().setHasActionGame(true)
				.setTrigger(ActionGameMessage.ActionGameTrigger.getDefaultInstance());
		for (int monster : table("monster").keySet()) {
			run.addMonsterWaveInfos(ActionGameMessage.MonsterWaveInfo.newBuilder().setTimeLast(60000)
					.addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(monster)).build());
		}
		actionGame = run.build();
	}

	// ---- the data tables the server shares with the client (assets/csv)

	static int itemWithEffect(String effect) {
		for (Map.Entry<Integer, Map<String, String>> row : table("misc").entrySet()) {
			if (effect.equals(row.getValue().get("effectType"))) return row.getKey();
		}
		return 0;
	}

	private static long intValue(String table, int id, String column) {
		String v = value(table, id, column);
		return v == null ? 0 : Long.parseLong(v);
	}

	private static String value(String table, int id, String column) {
		Map<String, String> row = table(table).get(id);
		return row == null ? null : row.get(column);
	}

	private static synchronized Map<Integer, Map<String, String>> table(String name) {
		return tables.computeIfAbsent(name, n -> {
			Map<Integer, Map<String, String>> rows = new HashMap<Integer, Map<String, String>>();
			try {
				List<String> lines = Files.readAllLines(new File("assets/csv", n + ".csv").toPath());
				String[] header = lines.get(0).split(",");
				for (String line : lines.subList(1, lines.size())) {
					String[] cells = line.split(",");
					Map<String, String> row = new HashMap<String, String>();
					for (int i = 0; i < header.length && i < cells.length; i++) row.put(header[i], cells[i]);
					rows.put(Integer.parseInt(cells[0]), row);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return rows;
		});
	}
}
