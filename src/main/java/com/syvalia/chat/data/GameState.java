/*
 * Holds the client's global game state as static fields: session fields, a server-synced clock and
 * one instance of each feature state object, all created when the class loads. handleLoginResponse
 * syncs the clock, then passes the user data to loadUserData, which passes castle data on to
 * loadCastleInfo. That method routes each section present to the matching state object's update.
 * Other classes read these fields and the clock directly, so they all share this one clock.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.WarMessage;

import java.util.ArrayList;

public final class GameState {
    public static String sessionId;
    public static String sessionToken;

    /**
     * Starts at 1 and is replaced by the value in the login response.
     */
    public static int totalPartitionSize;
    /**
     * Server time at the last sync; together with localTimeAtSync it maps the local clock onto
     * server time.
     */
    private static long serverTimeStamp;
    private static long localTimeAtSync;

    public static long power;
    public static PlayerInfo playerInfo;
    public static MailCounter mailInfo;
    public static CastleInfoUtils guild;
    public static BuildingState buildings;
    public static ResourceState resources;
    public static MilitaryState military;
    public static WatchTowerState watchTower;
    public static HeroData hero;
    public static ResearchState research;
    public static QuestState quest;
    public static Inventory items;
    public static BoostState boosts;
    public static LoginGiftState loginGift;
    public static NewbieGuideState newbieGuide;
    public static VipState vip;
    public static BookmarkStore bookmarks;
    public static ActionGameState actionGame;
    public static PurchaseOfferList serverClock;
    public static WorldMapState worldMap;
    /** The hero under the name the action game reads. */
    public static HeroData heroManager;

    static {
        // Every state field below is non-null once the class loads, even before login.
        totalPartitionSize = 1;

        playerInfo = new PlayerInfo();
        mailInfo = new MailCounter();
        guild = new CastleInfoUtils();
        buildings = new BuildingState();
        resources = new ResourceState();
        military = new MilitaryState();
        watchTower = new WatchTowerState();
        hero = new HeroData();
        research = new ResearchState();
        quest = new QuestState();
        items = new Inventory();
        boosts = new BoostState();
        loginGift = new LoginGiftState();
        newbieGuide = new NewbieGuideState();
        vip = new VipState();
        bookmarks = new BookmarkStore();
        actionGame = new ActionGameState();
        serverClock = new PurchaseOfferList();
        worldMap = new WorldMapState();
        // Refers to the same object as hero, not a copy, so an update made through either name is
        // visible through both.
        heroManager = hero;
    }

    public static long getServerTime() {
        // Shifts the local clock by the offset recorded at login. Example: a server stamp of
        // 1,000,000 taken at local time 400,000 gives 1,000,500 when the local clock reads
        // 400,500. Before any login both fields are 0, so this returns the local clock.
        return System.currentTimeMillis() - localTimeAtSync + serverTimeStamp;
    }

    public static long currentTime() {
        return getServerTime();
    }

    public static ArrayList<ItemInfo> getItemInfos() {
        return items.getItems();
    }

    public static boolean isNewbieGuideDone() {
        return newbieGuide.isGuideFinished();
    }

    public static void handleLoginResponse(WarMessage.LoginResponse loginResponse) {
        totalPartitionSize = loginResponse.getTotalPartitionSize();
        serverTimeStamp = loginResponse.getServerTimeStamp();
        // Recorded right after the stamp so both values describe the same moment. This happens
        // before refreshOffers and loadUserData, so those calls already read server time.
        localTimeAtSync = System.currentTimeMillis();

        serverClock.refreshOffers(serverTimeStamp);
        loadUserData(loginResponse.getData());
    }

    /**
     * The player fields are overwritten on every call; castle data is loaded only when present.
     */
    public static void loadUserData(WarMessage.UserData userData) {
        playerInfo.name = userData.getName();
        playerInfo.kingdom = userData.getPartition();
        playerInfo.x = userData.getX();
        playerInfo.y = userData.getY();
        mailInfo.update(userData.getMailInfo());

        if (userData.hasCastleInfo()) {
            loadCastleInfo(userData.getCastleInfo());
        }
    }

    public static void loadCastleInfo(CastleMessage.CastleInfo castleInfo) {
        // Each section is applied only when present, so a partial castle message leaves the other
        // state objects as they were.
        if (castleInfo.hasPower()) {
            power = castleInfo.getPower();
        }

        // Buildings are tested by count because a repeated field has no presence flag; an empty
        // list keeps the previous buildings.
        if (castleInfo.getBuildingInfosCount() > 0) {
            buildings.update(castleInfo.getBuildingInfosList());
        }

        if (castleInfo.hasMilitaryInfo()) {
            military.update(castleInfo.getMilitaryInfo());
        }

        if (castleInfo.hasResourceInfos()) {
            resources.update(castleInfo.getResourceInfos());
        }

        if (castleInfo.hasWatchTowerInfos()) {
            watchTower.update(castleInfo.getWatchTowerInfos());
        }

        if (castleInfo.hasHeroInfo()) {
            hero.update(castleInfo.getHeroInfo());
        }

        if (castleInfo.hasItemInfos()) {
            items.update(castleInfo.getItemInfos());
        }

        if (castleInfo.hasResearchInfo()) {
            research.update(castleInfo.getResearchInfo());
        }

        if (castleInfo.hasQuestInfo()) {
            quest.update(castleInfo.getQuestInfo());
        }

        if (castleInfo.hasBoostInfos()) {
            boosts.update(castleInfo.getBoostInfos());
        }

        if (castleInfo.hasHasGuild()) {
            boolean hasGuild = castleInfo.getHasGuild();
            guild.setHasGuild(hasGuild);

            // The name is set only when the guild flag is true; when it is false, the previous
            // name is left in place.
            if (hasGuild) {
                guild.setGuildName(castleInfo.getGuildName());
            }
        }

        if (castleInfo.hasGuildInfo()) {
            guild.updateGuildInfo(castleInfo.getGuildInfo());
        }

        if (castleInfo.hasLoginGiftInfo()) {
            loginGift.update(castleInfo.getLoginGiftInfo());
        }

        if (castleInfo.hasNewbieGuideInfo()) {
            newbieGuide.update(castleInfo.getNewbieGuideInfo());
        }

        if (castleInfo.hasVipInfo()) {
            vip.update(castleInfo.getVipInfo());
        }

        if (castleInfo.hasActionGameInfo()) {
            actionGame.update(castleInfo.getActionGameInfo());
        }
    }
}
