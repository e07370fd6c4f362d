/*
 * Feeds protobuf messages into the static GameState and its parts and checks the values they
 * derive. The hero levels, talents, special talents, offers and items those values read come from
 * the shipped CSV files, loaded once in loadTables. GameState is static, so state left by one test
 * is seen by the next; tests that need a clean part first update it with a default instance. The
 * tests cover the login reply and later castle info, boost sums, hero HP recovery, the inventory,
 * offer rotation, bookmarks, and the VIP prize and login gift.
 */
package com.syvalia.chat.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvalia.assets.DataTables;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.config.model.entry.HeroLevel;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.config.model.entry.SpecialTalents;
import com.syvalia.config.model.entry.Talent;
import com.syvalia.protobuf.ActionGameMessage.ActionGameInfo;
import com.syvalia.protobuf.ActionGameMessage.ItemedMonster;
import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;
import com.syvalia.protobuf.BoostMessage.BoostInfo;
import com.syvalia.protobuf.BoostMessage.BoostInfos;
import com.syvalia.protobuf.BoostMessage.BoostType;
import com.syvalia.protobuf.BoostMessage.TimedBoostInfo;
import com.syvalia.protobuf.BoostMessage.TimedBoostType;
import com.syvalia.protobuf.BuildingMessage.BuildingInfo;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage.NewbieGuideInfo;
import com.syvalia.protobuf.CastleMessage.ResourceInfos;
import com.syvalia.protobuf.HeroMessage.HeroInfo;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.ItemMessage.ItemInfos;
import com.syvalia.protobuf.LoginGiftMessage.LoginGiftInfo;
import com.syvalia.protobuf.MailMessage.MailInfo;
import com.syvalia.protobuf.VipMessage.VipEvent;
import com.syvalia.protobuf.VipMessage.VipInfo;
import com.syvalia.protobuf.VipMessage.VipTitle;
import com.syvalia.protobuf.WarMessage.LoginResponse;
import com.syvalia.protobuf.WarMessage.RandomRewardsResultPush;
import com.syvalia.protobuf.WarMessage.UserData;
import com.syvalia.protobuf.WatchTowerMessage.WatchTowerInfo;
import com.syvalia.protobuf.WatchTowerMessage.WatchTowerInfos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameStateTest {
    /**
     * One hour in milliseconds, the unit of every time field in these messages.
     */
    private static final long HOUR = 3600000L;

    /** The config tables the state reads, from the shipped CSV files. */
    @BeforeClass
    public static void loadTables() {
        GdxTestHost.install();
        for (HeroLevel level : GdxTestHost.table("hero_level").rows(HeroLevel.class)) {
            DataTables.heroLevels.levels.put(level.getLevel(), level);
        }
        for (Talent talent : GdxTestHost.table("talent").rows(Talent.class)) {
            DataTables.talents.put(talent.getId(), talent);
        }
        for (SpecialTalents.Tier tier : GdxTestHost.table("special_talent").rows(SpecialTalents.Tier.class)) {
            SpecialTalents.add(tier);
        }
        for (Offer offer : GdxTestHost.table("offer").rows(Offer.class)) {
            DataTables.offers.add(offer);
        }
        // Equipment and misc rows share one item map keyed by item id, read as EquipmentItem and
        // SpecialItem.
        List<BaseItem> items = new ArrayList<>(GdxTestHost.table("equipment").rows(EquipmentItem.class));
        items.addAll(GdxTestHost.table("misc").rows(SpecialItem.class));
        for (BaseItem item : items) {
            DataTables.items.put(item.getItemId(), item);
        }
    }

    /**
     * position is the id getItemByPosition later looks an entry up by.
     */
    private static ItemInfo item(int id, long amount, int position) {
        return ItemInfo.newBuilder().setId(id).setAmount(amount).setPositionId(position).build();
    }

    private static BoostInfo boost(BoostType type, long amount) {
        return BoostInfo.newBuilder().setType(type).setAmount(amount).build();
    }

    @Test
    public void loginReplyAndCastleInfoFillTheState() {
        long now = System.currentTimeMillis();
        // One CastleInfo carries every section the state reads, so a single login reply fills all
        // of them.
        CastleInfo castle = CastleInfo.newBuilder().setPower(1234)
                .addBuildingInfos(BuildingInfo.newBuilder().setType(BuildingType.StrongHold).setLevel(3).build())
                .setResourceInfos(ResourceInfos.newBuilder().addAmounts(100).addAmounts(200).build())
                .setWatchTowerInfos(WatchTowerInfos.newBuilder().addInfo(WatchTowerInfo.newBuilder().setBeginTime(now)
                        .setTotalTime(2 * HOUR).setWatchTowerInfoType(WatchTowerInfo.WatchTowerInfoType.armyCamping).build()).build())
                .setHeroInfo(HeroInfo.newBuilder().setLevel(2).setHitpoints(500).setHitpointsTimestamp(now).setArrow(40)
                        .addTalents(1).addTalents(4).build())
                .setItemInfos(ItemInfos.newBuilder().addInfos(item(60001, 3, 0)).addInfos(item(0, 1, 1)).build())
                .setBoostInfos(BoostInfos.newBuilder().addResearchBoost(boost(BoostType.hero_attack, 10))
                        .addBuildingBoost(boost(BoostType.hero_attack, 5)).addHeroTalentBoost(boost(BoostType.hero_attack, 2))
                        .addTimedBoostInfos(TimedBoostInfo.newBuilder().setType(TimedBoostType.tb_hero_exp_per).setItemId(60023)
                                .setBeginTime(now).setTotalTime(HOUR).build()).build())
                .setHasGuild(true).setGuildName("Lions")
                .setLoginGiftInfo(LoginGiftInfo.newBuilder().setLastClaimed(2).setLastAvailable(3).setTimezone(8).build())
                .setNewbieGuideInfo(NewbieGuideInfo.newBuilder().setFinished(true).addDoneSteps(4).build())
                .setVipInfo(VipInfo.newBuilder().setVipEvent(VipEvent.newBuilder().setBeginTime(now).setTotalTime(24 * HOUR)
                        .setTitle(VipTitle.knight).build()).setLastVipPrizeTime(now - 48 * HOUR).build())
                .setActionGameInfo(ActionGameInfo.newBuilder().setHasActionGame(true).addMonsterWaveInfos(MonsterWaveInfo.newBuilder()
                        .setTimeLast(500).addItemedMonsters(ItemedMonster.newBuilder().setActionMonsterId(22)).build()).build())
                .build();
        // The server time is set one hour ahead of the local clock, so currentTime must follow the
        // server and land within 1000 ms of now + HOUR.
        GameState.handleLoginResponse(LoginResponse.newBuilder().setSuccess(true).setTotalPartitionSize(4).setServerTimeStamp(now + HOUR)
                .setData(UserData.newBuilder().setName("Tester").setPartition(2).setX(10).setY(20)
                        .setMailInfo(MailInfo.newBuilder().setNormalMailCount(3).setReportMailCount(1).build()).setCastleInfo(castle).build())
                .build());

        assertTrue(Math.abs(GameState.currentTime() - (now + HOUR)) < 1000);
        assertEquals("Tester", GameState.playerInfo.name);
        assertEquals(2, GameState.playerInfo.kingdom);
        assertEquals(3L, GameState.mailInfo.unreadMailCount);
        assertEquals(1L, GameState.mailInfo.unreadReportCount);
        assertEquals(1234L, GameState.power);
        assertEquals(3, GameState.buildings.getLevel(BuildingType.StrongHold));
        // Amounts are indexed from 0, so index 1 is the second amount, 200.
        assertEquals(200L, GameState.resources.getAmount(1));
        assertTrue(GameState.watchTower.isInfosReady() && GameState.watchTower.hasActiveInfo());
        // Level 2 attack 120, plus research 10, building 5 and talent 2.
        assertEquals(137L, GameState.hero.getAttack());
        assertTrue(GameState.hero.hasCrossbow());
        assertFalse(GameState.hero.hasMace());
        assertEquals(5L, HeroManager.getFireballCount());
        assertEquals(40L, GameState.heroManager.getArrowCount());
        assertEquals(30L, GameState.boosts.getOverallBoost(BoostType.hero_xp_per));
        assertEquals(1, GameState.getItemInfos().size());
        assertEquals(8, GameState.loginGift.getTimezone());
        assertTrue(GameState.isNewbieGuideDone() && GameState.newbieGuide.isStepDone(4));
        assertEquals(22, WaveRegistry.getWave(0).getItemedMonsters(0).getActionMonsterId());
        assertEquals(VipTitle.knight, GameState.vip.getStatus());
        // With the last prize 48 hours back and the knight event running, the prize is due.
        assertTrue(GameState.vip.isVipPrizeDue());
        assertTrue(GameState.guild.isInGuild());
        assertEquals("Lions", GameState.guild.getGuildName());
        // Six offers, one per price point, the same six SKUs checked in
        // offersRotateWithinEachPricePoint.
        assertEquals(6, GameState.serverClock.getOffers().size());

        // A later castle-info reply replaces only the sections it carries.
        GameState.loadCastleInfo(CastleInfo.newBuilder().setHeroInfo(HeroInfo.newBuilder().setLevel(3).build()).setHasGuild(false).build());
        assertEquals(3, GameState.hero.getLevel());
        // hasGuild false ends membership, while power, buildings and items, which this message
        // does not carry, keep their values.
        assertFalse(GameState.guild.isMember());
        assertEquals(1234L, GameState.power);
        assertEquals(3, GameState.buildings.getLevel(BuildingType.StrongHold));
        assertEquals(1, GameState.getItemInfos().size());
        // Guild info comes in without the guild flag too.
        GameState.loadCastleInfo(CastleInfo.newBuilder().setGuildInfo(CastleMessage$GuildInfo.newBuilder().setName("Wolves").build()).build());
        assertEquals("Wolves", GameState.guild.getGuildInfo().getName());
    }

    @Test
    public void boostsSumTheirSourcesAndAnUpdateDropsMissingOnes() {
        // All five sources add hero_hp, so getOverallBoost gives 10 + 5 + 20 + 3 + 2 = 40, while
        // getTotalBoost counts 5 less, 35.
        GameState.boosts.update(BoostInfos.newBuilder().addResearchBoost(boost(BoostType.hero_hp, 10))
                .addBuildingBoost(boost(BoostType.hero_hp, 5)).addVipBoost(boost(BoostType.hero_hp, 20))
                .addHeroTalentBoost(boost(BoostType.hero_hp, 3)).addHeroEquipmentBoost(boost(BoostType.hero_hp, 2)).build());
        assertEquals(35L, GameState.boosts.getTotalBoost(BoostType.hero_hp));
        assertEquals(40L, GameState.boosts.getOverallBoost(BoostType.hero_hp));
        // An update replaces every source, so with only research 1 left the overall sum is 1.
        GameState.boosts.update(BoostInfos.newBuilder().addResearchBoost(boost(BoostType.hero_hp, 1)).build());
        assertEquals(1L, GameState.boosts.getOverallBoost(BoostType.hero_hp));
    }

    @Test
    public void heroHpRecoversOverTimeOnlyAtHomeAndUpToMax() {
        // Boosts are cleared so the hero's HP comes only from the level table.
        GameState.boosts.update(BoostInfos.getDefaultInstance());
        long now = GameState.getServerTime();
        // Level 1: 1000 HP, 360 HP per hour.
        GameState.hero.update(HeroInfo.newBuilder().setLevel(1).setHitpoints(400).setHitpointsTimestamp(now - HOUR).build());
        // Worked example: 400 + 360 after one hour is 760; the remaining 240 HP at 360 an hour
        // takes 2400 seconds.
        assertEquals(760L, GameState.hero.getBattleHp());
        assertEquals(2400L, GameState.hero.getFullHealTime());
        // isOutSide stops recovery, so HP stays at the stored 400.
        GameState.hero.update(HeroInfo.newBuilder().setLevel(1).setHitpoints(400).setHitpointsTimestamp(now - HOUR).setIsOutSide(true).build());
        assertEquals(400L, GameState.hero.getBattleHp());
        // Ten hours would add 3600 HP, but HP is capped at the level's 1000.
        GameState.hero.update(HeroInfo.newBuilder().setLevel(1).setHitpoints(400).setHitpointsTimestamp(now - 10 * HOUR).build());
        assertEquals(1000L, GameState.hero.getBattleHp());
    }

    @Test
    public void inventoryAddsConsumesCraftsAndSetsGems() {
        GameState.items.update(ItemInfos.getDefaultInstance());
        GameState.hero.update(HeroInfo.newBuilder().setLevel(1).build());
        Inventory items = GameState.items;
        // Each sword takes its own position (0 and 1), while the two 60001 items stack at position
        // 2, giving 3 entries.
        items.addItem(10005);
        items.addItem(10005);
        items.addItem(60001);
        items.addItem(60001);
        assertEquals(3, items.getItems().size());
        assertEquals(2L, items.getItemByPosition(2).getAmount());

        // Using up the equipped piece empties the hero's slot; amounts never go below 0.
        GameState.hero.setEquipment(EquipmentType.weapon, items.getItemByPosition(0));
        assertTrue(GameState.hero.getEquipmentInfo().hasWeapon());
        items.useItem(10005);
        assertFalse(GameState.hero.getEquipmentInfo().hasWeapon());
        // Removing 5 from a stack of 2 stops at 0 and keeps the entry at position 2.
        items.removeItems(60001, 5);
        assertEquals(0L, items.getItemByPosition(2).getAmount());

        // A duration of 0 is finished by normalizeCrafting at once; one hour keeps crafting
        // running until clearCrafting.
        items.startCrafting(1, new ArrayList<>(Arrays.asList(20001, 20002)), 0L);
        items.normalizeCrafting();
        assertFalse(items.isCrafting());
        items.startCrafting(1, new ArrayList<>(Arrays.asList(20001)), HOUR);
        items.normalizeCrafting();
        assertTrue(items.isCrafting());
        items.clearCrafting();
        assertFalse(items.isCrafting());

        // Gem 30001 goes into socket 2 of the second sword at position 1; its three sockets hold 0
        // where empty, and digging up returns socket 2 to 0.
        items.inlayGem(1, 30001, 2);
        assertEquals(Arrays.asList(0, 0, 30001), items.getItemByPosition(1).getGemsList());
        items.digUpGem(1, 2);
        assertEquals(Arrays.asList(0, 0, 0), items.getItemByPosition(1).getGemsList());

        // Rewards can be taken once: the first take gives the push's empty list, the second gives
        // null.
        items.setRewards(RandomRewardsResultPush.getDefaultInstance());
        assertEquals(0, items.takeRewardResults().size());
        assertNull(items.takeRewardResults());
    }

    @Test
    public void offersRotateWithinEachPricePoint() {
        // The list is fetched once and read after each refresh, so refreshOffers changes its
        // entries in place.
        List<PurchaseOffer> offers = GameState.serverClock.getOffers();
        // Offers rotate every 6 hours: at hour 1 the first slot holds product 1 from time 0, at
        // hour 7 product 2 from hour 6.
        GameState.serverClock.refreshOffers(HOUR);
        assertEquals(1, offers.get(0).productId);
        assertEquals(0L, offers.get(0).startTime);
        GameState.serverClock.refreshOffers(7 * HOUR);
        assertEquals(2, offers.get(0).productId);
        assertEquals(6 * HOUR, offers.get(0).startTime);
        // The inactive third offer is skipped, so the rotation wraps to the first.
        GameState.serverClock.refreshOffers(13 * HOUR);
        assertEquals(1, offers.get(0).productId);
        // Each slot's product is looked up in the offer table to check its SKU, in price order.
        List<String> skus = new ArrayList<>();
        for (PurchaseOffer offer : offers) {
            skus.add(DataTables.offers.get(offer.productId).getProductId());
        }
        assertEquals(Arrays.asList("offer_099_a", "offer_499_a", "offer_999_a", "offer_1999_a", "offer_4999_a", "offer_9999_a"), skus);
    }

    @Test
    public void bookmarksFillTwentySlotsAndPersist() {
        // Clearing the shared test preferences gives init an empty store.
        GdxTestHost.prefs.clear();
        BookmarkStore store = new BookmarkStore();
        store.init();
        for (int i = 0; i < 20; i++) {
            // Bookmark.parse reads fields separated by =, the last being the label; 20 bookmarks
            // fill every slot and the 21st is refused.
            assertTrue(store.addBookmark(Bookmark.parse("1=" + i + "=0=0=0=0=place " + i)));
        }
        assertFalse(store.addBookmark(Bookmark.parse("1=0=0=0=0=0=one too many")));
        // Removing slot 5 frees it, and the next bookmark added is given slot 5, the only free
        // one.
        store.removeBookmark(5);
        Bookmark again = Bookmark.parse("1=5=5=0=0=0=again");
        assertTrue(store.addBookmark(again));
        assertEquals(5, again.slot);

        // A new store reading the same preferences must find all 20, including the replacement in
        // slot 5.
        BookmarkStore reloaded = new BookmarkStore();
        reloaded.init();
        assertEquals(20, reloaded.getAll().size());
        assertTrue(reloaded.getAll().stream().anyMatch(b -> b.slot == 5 && b.label.equals("again")));
    }

    @Test
    public void vipPrizeAndLoginGiftBecomeDueAndAreClaimed() {
        long now = GameState.getServerTime();
        GameState.loginGift.update(LoginGiftInfo.newBuilder().setLastClaimed(2).setLastAvailable(3).setTimezone(0).build());
        // The event began 2 hours ago and lasted 1, so it has ended, yet the prize is still due
        // from the 48-hour-old claim and the current title is still knight.
        GameState.vip.update(VipInfo.newBuilder().setLastVipPrizeTime(now - 48 * HOUR)
                .setVipEvent(VipEvent.newBuilder().setBeginTime(now - 2 * HOUR).setTotalTime(HOUR).setTitle(VipTitle.knight).build()).build());
        assertTrue(GameState.vip.isVipPrizeDue());
        // markGiftClaimed clears the due state locally, without a server reply.
        GameState.vip.markGiftClaimed();
        assertFalse(GameState.vip.isVipPrizeDue());
        assertEquals(VipTitle.knight, GameState.vip.getCurrentTitle());

        // Collecting moves lastClaimed from 2 up to lastAvailable, 3.
        GameState.loginGift.onCollected();
        assertEquals(3, GameState.loginGift.getLastClaimed());
    }
}
