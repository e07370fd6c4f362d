/*
 * Queues the game's texture atlases, textures and fonts on a libGDX AssetManager and, once the
 * manager has loaded them, copies named regions, nine-patches, animations and fonts out of them
 * into public fields. The calls have an order: loadAll records the quality mode and queues the
 * font, loading, castle and earth packs; after those have loaded, initLoadingUi fills the
 * loading-screen fields and loadCastleAtlases fills the castle fields. loadActionHud and
 * loadWindowAssets then point further fields at objects those steps already produced, apart from
 * two regions that loadActionHud takes from the action atlas. The action-game and earth packs are
 * queued and released by their own load and unload pairs, whose boolean results tell the caller
 * whether anything new still has to load, and refresh waits for that. The quality mode decides
 * which packs are queued, so fields fed only from skipped packs stay null in low quality.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.audio.SoundManager;
import com.syvalia.ui.city.widget.util.BackgroundPicker;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.chat.data.GameState;
import com.syvalia.war.GameApp;

/**
 * An instance holds no asset until loadAll hands it an AssetManager. Each assets.get call in the
 * lookup methods below throws if its file has not finished loading, so a lookup method may run
 * only after the manager reports the matching packs as loaded.
 */
public final class GameAssets {
    /**
     * Static, so all instances share it. It is null until loadActionAssets first runs, and
     * afterwards it holds the most recently chosen action background, which unloadActionAssets
     * frees. A new pick replaces the stored path, so only the latest background can be reached
     * from here.
     */
    public static String currentBackgroundPath;
    /**
     * One row per hero icon, read by loadHeroIcons at the same index as the hero_icon region in
     * the hero atlas. Each row holds an x offset, a y offset, a width and a height, in that order,
     * in texture pixels measured from the region's corner when the region is not rotated. There
     * are eight rows, so the hero atlas may hold at most eight hero_icon regions; a ninth would
     * index past the table.
     */
    private int[][] heroIconOffsets = {
            { 85,0,108,155},
            { 75,0,108,155},
            {140,0,108,180},
            { 70,0,108,150},
            { 48,0,108,150},
            { 70,5,108,166},
            { 46,58,108,150},
            { 15,20,108,166}};
    /**
     * Set only by loadAll. The load, unload, lookup and refresh methods all call into it, so
     * calling any of them before loadAll fails with a NullPointerException; getAssets returns null
     * until then.
     */
    private AssetManager assets;
    /**
     * Each atlas field is filled by assets.get in the method that reads regions from it. None is
     * disposed here, so an atlas lives as long as the AssetManager keeps it loaded.
     */
    private TextureAtlas castleUiEffectAtlas;
    private TextureAtlas fontAtlas;
    private TextureAtlas windowsAtlas;
    private TextureAtlas tutorialAtlas;
    private TextureAtlas talentSkillAtlas;
    private TextureAtlas allItemAtlas;
    /**
     * Stays null in low quality: loadAll never queues troop_icons.pack then, and loadCastleAtlases
     * skips the lookup.
     */
    private TextureAtlas troopIconsAtlas;
    /**
     * Also null in low quality, because river_fountain.pack is queued only in the high-quality
     * branch of loadAll.
     */
    private TextureAtlas riverFountainAtlas;
    private TextureAtlas outsideBuildingAtlas;
    private TextureAtlas insideBuildingOneAtlas;
    private TextureAtlas insideBuildingTwoAtlas;
    /**
     * Filled together with loadingUiAtlas by loadLoadingAtlases, which needs none of the castle
     * packs.
     */
    private TextureAtlas loadingBgAtlas;
    private TextureAtlas loadingUiAtlas;
    private TextureAtlas ui2Atlas;
    private TextureAtlas buildingTroopAtlas;
    private TextureAtlas heroAtlas;

    /**
     * Captured by loadAll from GameHelper.isLowQuality() and false before that. The background
     * choice in loadCastleAtlases and every quality test in loadActionAssets read this copy, so
     * they follow the mode in force when the packs were queued.
     */
    private boolean lowQualityLoading;

    /**
     * Regions from castle_ui_effect.pack, set by loadCastleAtlases. findRegion returns null for a
     * name the atlas lacks, so any of these fields can be null without an error at load time.
     */
    public AtlasRegion buildYesButton;
    public AtlasRegion buildYesGreyButton;
    public AtlasRegion buildNoButton;
    public AtlasRegion buildPositionRightUnit3;
    public AtlasRegion buildPositionWrongUnit3;
    public AtlasRegion buildingMoveArrowLeftBottom;
    public AtlasRegion buildingMoveArrowLeftTop;
    public AtlasRegion buildingFunctionPaneBg;
    public AtlasRegion buildingButtonBlueBg;
    public AtlasRegion buildingButtonYellowBg;
    public AtlasRegion buildingButtonVioletBg;
    public AtlasRegion buildingButtonInfoIcon;
    public AtlasRegion buildingButtonSpeedupIcon;
    public AtlasRegion buildingButtonCancelIcon;
    public AtlasRegion buildingButtonUpgradeIcon;
    public AtlasRegion buildingButtonTrainSoldierIcon;
    public AtlasRegion buildingButtonCraftIcon;
    public AtlasRegion buildingButtonHealIcon;
    public AtlasRegion buildingButtonViewIcon;
    public AtlasRegion buildingButtonHelpIcon;
    public AtlasRegion buildingButtonScoutIcon;
    public AtlasRegion buildingButtonFreeIcon;
    public AtlasRegion buildingButtonResearchIcon;
    public AtlasRegion buildingButtonTrainTrapIcon;
    /**
     * progressbarRear and progressbarFront are also handed to the action HUD by loadActionHud, as
     * barBackground and barForeground.
     */
    public AtlasRegion progressbarFront;
    public AtlasRegion progressbarFront2;
    public AtlasRegion progressbarRear;
    public AtlasRegion hospitalWoundedFlag;
    public AtlasRegion grass1;
    public AtlasRegion grass2;
    public AtlasRegion grass3;
    public AtlasRegion grass4;
    public AtlasRegion effectDirt;
    public Array<AtlasRegion> effectBuildingDeconstructFrames;
    public Array<AtlasRegion> effectBuildingInstantDeconstructFrames;
    public AtlasRegion effectBuildingUpgradeFinishBar;
    public AtlasRegion effectBuildingUpgradeFinishCircle;
    public AtlasRegion effectBuildingUpgradeFinishStar;
    public AtlasRegion effectBuildingUpgradeFinishDot;

    /**
     * Built only when the language is English. Under any other language they stay null, and so do
     * the fields later pointed at them: font, titleFont, buttonFont and textFont.
     */
    public BitmapFont fontEn1;
    public BitmapFont fontEn2;
    public BitmapFont fontEn3;
    public BitmapFont itemNumberFont;

    /**
     * Nine-patches cut from windows.pack by createPatch, which builds a new NinePatch object on
     * each call.
     */
    public NinePatch infoPatch;
    public NinePatch scrollpaneMaskPatch;
    public NinePatch inputBgPatch;
    /**
     * closeButton, back, blueButton and greyButton become closeIcon, backIcon, buttonUp and
     * buttonDown in loadWindowAssets.
     */
    public AtlasRegion closeButton;
    public AtlasRegion blueButton;
    public AtlasRegion redButton;
    public AtlasRegion yellowButton;
    public AtlasRegion greenButton;
    public AtlasRegion greyButton;
    public AtlasRegion purpleButton;
    /**
     * Reused as dimSource by loadActionHud.
     */
    public AtlasRegion blackPixel;
    public AtlasRegion food;
    public AtlasRegion wood;
    public AtlasRegion stone;
    public AtlasRegion iron;
    public AtlasRegion coin;
    public AtlasRegion jewel;
    public AtlasRegion segment;
    public AtlasRegion highlightGreen;
    public AtlasRegion highlightRed;
    public AtlasRegion heavyColorBackground;
    public AtlasRegion back;
    public AtlasRegion cursor;
    public NinePatch sliderPatch;
    public NinePatch numberPatch;
    public AtlasRegion infoIcon;
    public AtlasRegion progressGrey;
    public AtlasRegion progressGreen;
    public AtlasRegion progressRed;
    public AtlasRegion cancelIcon;
    public NinePatch detailedInfoFramePatch;
    public AtlasRegion detailedInfoArrow;
    public AtlasRegion topOneIcon;
    public AtlasRegion topTwoIcon;
    public AtlasRegion topThreeIcon;
    public AtlasRegion resourceIconFrame;
    public NinePatch itemBackgroundPatch;
    public NinePatch blueTablePatch;
    public NinePatch greyTablePatch;
    public NinePatch greyRectPatch;
    public AtlasRegion line1;
    public AtlasRegion questLevel1Icon;
    public AtlasRegion questLevel2Icon;
    public AtlasRegion questLevel3Icon;
    public AtlasRegion questLevel4Icon;
    public AtlasRegion mailIcon;
    public AtlasRegion questIcon;
    public AtlasRegion guildEntranceIcon;
    public AtlasRegion itemIcon;
    public AtlasRegion progressIcon;
    public AtlasRegion allianceHelpIcon;
    public AtlasRegion settingIcon;
    public AtlasRegion timeBoostEntranceIcon;
    public AtlasRegion leaderboardEntranceIcon;
    public AtlasRegion notStartIcon;
    public AtlasRegion waitingIcon;
    public AtlasRegion waitingShadowIcon;
    public AtlasRegion arrowRight;
    public AtlasRegion arrowRightFlipped;
    /**
     * loadWindowAssets uses this one patch for both scrollpaneBackground and
     * scrollpaneBackgroundPatch.
     */
    public NinePatch greyInfoPatch;
    public AtlasRegion greenFrame;
    public AtlasRegion facebookIcon;
    public AtlasRegion choose1;
    public AtlasRegion choose2;
    public AtlasRegion marchListIcon;
    public AtlasRegion starGrey;
    public AtlasRegion starYellow;
    public AtlasRegion dotBg;
    public AtlasRegion dotIcon;
    public AtlasRegion hotsaleEntranceIcon;
    public AtlasRegion hotsaleEntranceIcon2;
    public AtlasRegion hotsaleEntranceTimeBg;
    public AtlasRegion actionGameEntranceIcon;
    public NinePatch detailedInfoFrame2Patch;
    public AtlasRegion watchIcon;
    public AtlasRegion line;
    public AtlasRegion expIcon;
    public AtlasRegion energyIcon;
    public AtlasRegion progressGreyLong;
    public AtlasRegion progressYellow;
    public AtlasRegion progressBlue;
    public AtlasRegion blueButtonShort;
    public AtlasRegion redCircle;
    public AtlasRegion coin2;
    public AtlasRegion food2;
    public AtlasRegion iron2;
    public AtlasRegion jewel2;
    public AtlasRegion stone2;
    public AtlasRegion wood2;
    public AtlasRegion progressGrey2;
    public AtlasRegion progressYellow2;
    /**
     * Reused as addButtonRegion by loadActionHud.
     */
    public AtlasRegion addJewel;
    public AtlasRegion marchArmyCampingIcon;
    public AtlasRegion marchArmyCollectingIcon;
    public AtlasRegion marchArmyMarchingIcon;
    public AtlasRegion marchArmyReturningIcon;
    public AtlasRegion marchHeroBattlingIcon;
    public AtlasRegion marchHeroMarchingIcon;
    public AtlasRegion marchHeroReturningIcon;
    public AtlasRegion marchScoutingTargetIcon;
    public AtlasRegion marchScoutingTargetReturnIcon;
    public AtlasRegion taskBuildIcon;
    public AtlasRegion taskResearchIcon;
    public AtlasRegion taskCraftIcon;
    public AtlasRegion taskHealIcon;
    public AtlasRegion taskTrainSoldierIcon;
    public AtlasRegion taskTrainTrapIcon;
    public AtlasRegion watchHeroMarching2uIcon;
    public AtlasRegion watchMarching2uIcon;
    public AtlasRegion watchScouting2uIcon;
    /**
     * Index-ordered families: findRegions returns every region that shares one name, sorted from
     * the smallest to the largest atlas index, so a position in the array selects one icon. When
     * no region has the name the array is empty rather than null.
     */
    public Array<AtlasRegion> vipIcons;
    public Array<AtlasRegion> timeBoostIcons;
    public Array<AtlasRegion> guildIcons;
    public AtlasRegion blueCircleBg;
    public AtlasRegion hammer;
    public AtlasRegion redCircleBg;
    public AtlasRegion toWorld;
    public AtlasRegion uiHeroBg;
    public AtlasRegion uiHeroLevelBg;
    public AtlasRegion cloud;
    public AtlasRegion npcIconRect;
    /**
     * hotsaleBg, hotsaleIcon and hotsaleEntranceTimeBg also serve as the window card background,
     * badge and tag through loadWindowAssets.
     */
    public AtlasRegion hotsaleIcon;
    public AtlasRegion hotsaleBg;
    public AtlasRegion polygonNumBg;
    public AtlasRegion adFree;
    public Array<AtlasRegion> diamondIcons;
    /**
     * Becomes windowBackground in loadWindowAssets.
     */
    public AtlasRegion infoWindowBackground;
    public Array<AtlasRegion> heroIconCircles;
    public Array<AtlasRegion> heroIconRects;

    /**
     * Set only in low quality, while the four quadrant textures below are set only in high
     * quality, so after loadCastleAtlases one of the two sets holds textures and the other stays
     * null. All of them get Linear filtering when fetched.
     */
    public Texture castleBgLow;
    public Texture castleBgLeftTop;
    public Texture castleBgRightTop;
    public Texture castleBgLeftBottom;
    public Texture castleBgRightBottom;
    /**
     * Sixteen slots allocated with the object. loadCastleAtlases fills every slot in high quality
     * and leaves all sixteen null in low quality.
     */
    public Animation[] fountainAnimations = new Animation[16];
    /**
     * A single looping animation, set in high quality only.
     */
    public Animation fountainAnimation;

    /**
     * Building images and frame lists from outside_building.pack, each list ordered by atlas
     * index. This pack is queued in both quality modes, so these fields are filled in either mode.
     */
    public Array<AtlasRegion> farmLevels;
    public Array<AtlasRegion> farmFcLv03Frames;
    public Array<AtlasRegion> loggingcampLevels;
    public Array<AtlasRegion> sawmillSawLv03Frames;
    public Array<AtlasRegion> sawmillSawLv04Frames;
    public Array<AtlasRegion> sawmillWoodLv03Frames;
    public Array<AtlasRegion> sawmillWoodLv04Frames;
    public Array<AtlasRegion> quarryLevels;
    public AtlasRegion quarryFrontLv01;
    public AtlasRegion quarryFrontLv04;
    public Array<AtlasRegion> quarryLanziLv01Frames;
    public Array<AtlasRegion> quarryLanziLv04Frames;
    public Array<AtlasRegion> mineLevels;
    public Array<AtlasRegion> mineCarLv01Frames;
    public Array<AtlasRegion> mineCarLv03Frames;
    public AtlasRegion outsideLevelcardBg;
    public Array<AtlasRegion> outsideLevelcardLevels;

    public Array<AtlasRegion> bylevels;
    public Array<AtlasRegion> byFlagLv04Frames;
    public Array<AtlasRegion> villaLevels;
    public Array<AtlasRegion> hospitalLevels;
    public Array<AtlasRegion> forgeLevels;
    public AtlasRegion forgeLightLv01;
    public AtlasRegion forgeLightLv04;
    public Array<AtlasRegion> wall01Levels;
    public Array<AtlasRegion> wall02Levels;
    public Array<AtlasRegion> wallduoLevels;
    public Array<AtlasRegion> wallduo01Levels;
    public AtlasRegion buildingConstruct;
    public AtlasRegion ladderFront;
    public AtlasRegion ladderRear;
    public AtlasRegion wallLadder1;
    public AtlasRegion wallLadder2;
    /**
     * outside_building, inside_building_one, inside_building_two and building_troop each use the
     * same region names levelcard_bg and levelcard_level, so every atlas gets its own pair of
     * level-card fields.
     */
    public AtlasRegion insideOneLevelcardBg;
    public Array<AtlasRegion> insideOneLevelcardLevels;
    public AtlasRegion forgeSmokeEffect;
    public AtlasRegion villaSmokeEffect;
    public AtlasRegion barrackTrainingOneEffect;
    public AtlasRegion barrackTrainingTwoEffect;
    /**
     * Null in low quality, because loadSoldierFrames does nothing in that mode. The mirrored
     * versions are the FlippedAll lists further down.
     */
    public Array<AtlasRegion> soldierPatrolRightFrames;
    public Array<AtlasRegion> soldierPatrolRightupFrames;
    public Array<AtlasRegion> soldierPatrolRightdownFrames;
    public Array<AtlasRegion> soldierWalkRightFrames;
    public Array<AtlasRegion> soldierWalkRightupFrames;
    public Array<AtlasRegion> soldierWalkRightdownFrames;

    public Array<AtlasRegion> lwtLevels;
    public Array<AtlasRegion> castleLevels;
    public Array<AtlasRegion> walldoorLevels;
    public AtlasRegion insideTwoLevelcardBg;
    public Array<AtlasRegion> insideTwoLevelcardLevels;
    public Array<AtlasRegion> storehouseLevels;
    public Array<AtlasRegion> academyLevels;
    public AtlasRegion buildingTroopLevelcardBg;
    public Array<AtlasRegion> buildingTroopLevelcardLevels;

    /**
     * soldierIcons and trapIcons come from troop_icons.pack and stay null in low quality. The half
     * icons below come from building_troop.pack and are filled in both modes.
     */
    public Array<AtlasRegion> soldierIcons;
    public Array<AtlasRegion> trapIcons;
    public AtlasRegion troopHalfBg;
    public AtlasRegion buildingTroopInfoIcon;
    public Array<AtlasRegion> soldierHalfIcons;
    public Array<AtlasRegion> trapHalfIcons;

    /**
     * Loading-screen regions, which can be fetched before any castle pack, since
     * loadLoadingAtlases needs only the two loading packs.
     */
    public AtlasRegion loadingBgLeft;
    public AtlasRegion loadingBgRight;
    public AtlasRegion loadingProgressBottom;
    public AtlasRegion loadingProgressMiddle;
    public AtlasRegion loadingProgressTop;
    public AtlasRegion weaponCraftIcon;
    public AtlasRegion helmetCraftIcon;
    public AtlasRegion armorCraftIcon;
    public AtlasRegion caligaCraftIcon;
    public AtlasRegion ringCraftIcon;

    public AtlasRegion lockIcon;
    public Array<AtlasRegion> skillIcons;
    public Array<AtlasRegion> talentIcons;
    public AtlasRegion numberDialogYellowFrame;
    public AtlasRegion numberDialogGreenFrame;
    public AtlasRegion arrowUpYellow;
    public AtlasRegion arrowUpGrey;
    /**
     * The Flipped arrows are vertically mirrored copies built in loadCastleAtlases; the regions
     * they are copied from keep the orientation the atlas gives them.
     */
    public AtlasRegion arrowUpYellowFlipped;
    public AtlasRegion arrowUpGreyFlipped;
    public AtlasRegion arrowRightYellow;
    public AtlasRegion arrowRightGrey;
    public AtlasRegion arrowUpRightYellow;
    public AtlasRegion arrowUpRightGrey;
    public AtlasRegion arrowUpRightYellowFlipped;
    public AtlasRegion arrowUpRightGreyFlipped;
    public AtlasRegion arrowRightLongYellow;
    public AtlasRegion arrowRightLongGrey;
    public AtlasRegion arrowRightDownYellow;
    public AtlasRegion arrowRightDownGrey;
    public AtlasRegion arrowRightDownYellowFlipped;
    public AtlasRegion arrowRightDownGreyFlipped;
    public AtlasRegion arrowCircleRightYellow;
    public AtlasRegion arrowCircleRightGrey;
    public AtlasRegion arrowRightCircleYellow;
    public AtlasRegion arrowRightCircleGrey;
    public AtlasRegion arrowRightLineYellow;
    public AtlasRegion arrowRightLineGrey;
    public AtlasRegion arrowRightShortYellow;
    public AtlasRegion arrowRightShortGrey;

    public AtlasRegion tutorialArrow;
    public NinePatch tutorialDialogBg;
    public AtlasRegion guide;

    public AtlasRegion redClothTitle;
    public AtlasRegion tutorialYellowFrame;
    public AtlasRegion fiveStar;
    public AtlasRegion skillCombatIcon;
    public AtlasRegion skillEconomicIcon;
    public AtlasRegion skillTrapIcon;
    public AtlasRegion forgeCombineIcon;
    public AtlasRegion forgeCraftIcon;
    public AtlasRegion attackVictoryIcon;
    public AtlasRegion attackDefeatIcon;
    public AtlasRegion canvasGrey;
    public AtlasRegion canvasRed;
    public AtlasRegion defendVictoryIcon;
    public AtlasRegion defendDefeatIcon;

    public AtlasRegion blueBackgroundMetalFrame;
    public AtlasRegion dailybonusSelectFrame;
    public AtlasRegion dailybonusBg;
    public AtlasRegion smallWindowBackground;
    public AtlasRegion warnFrame;

    //equipment
    public AtlasRegion itemLevel1CombineBg;
    public AtlasRegion itemLevel2CombineBg;
    public AtlasRegion itemLevel3CombineBg;
    public AtlasRegion itemLevel4CombineBg;
    public AtlasRegion itemNoLevelBg;
    public AtlasRegion itemLevel1Bg;
    public AtlasRegion itemLevel2Bg;
    public AtlasRegion itemLevel3Bg;
    public AtlasRegion itemLevel4Bg;
    public AtlasRegion yellowFrame;
    public AtlasRegion darkGreyItemBg;
    public AtlasRegion armorBg;
    public AtlasRegion caligaBg;
    public AtlasRegion helmetBg;
    public AtlasRegion ringBg;
    public AtlasRegion weaponBg;
    public AtlasRegion itemExpIcon;
    public AtlasRegion itemLine1;
    public AtlasRegion itemCoin;
    public AtlasRegion greenSelectedFrame;
    public Array<AtlasRegion> equipmentIcons;
    public Array<AtlasRegion> gemIcons;
    public Array<AtlasRegion> materialIcons;
    public Array<AtlasRegion> miscIconBgs;
    public Array<AtlasRegion> miscIcons;
    public Array<AtlasRegion> chestIconBgs;
    public Array<AtlasRegion> chestIcons;
    public AtlasRegion checkIcon;
    public AtlasRegion xIcon;
    public NinePatch itemGreyRectPatch;
    public NinePatch itemBackgroundPatch2;
    public NinePatch brownPatch;
    public AtlasRegion itemInfoIcon;

    /**
     * Created empty with the object. loadSoldierFrames appends one horizontally mirrored copy of
     * each source frame, in the same order, so index i here mirrors index i of the matching source
     * list. In low quality they stay empty.
     */
    public Array<AtlasRegion> soldierPatrolRightFlippedAll = new Array<>();
    public Array<AtlasRegion> soldierPatrolRightupFlippedAll = new Array<>();
    public Array<AtlasRegion> soldierPatrolRightdownFlippedAll = new Array<>();
    public Array<AtlasRegion> soldierWalkRightFlippedAll = new Array<>();
    public Array<AtlasRegion> soldierWalkRightupFlippedAll = new Array<>();
    public Array<AtlasRegion> soldierWalkRightdownFlippedAll = new Array<>();

    /**
     * Every hero_icon region of the hero atlas in index order; loadHeroIcons crops each one into
     * heroIcons.
     */
    public Array<AtlasRegion> heroIconRegions;
    /**
     * The 4 is only a starting capacity. loadHeroIcons appends one crop per hero_icon region, so
     * while the array starts empty each crop sits at the same index as its source region.
     */
    public Array<AtlasRegion> heroIcons = new Array<>(4);

    /**
     * Load parameter for the low-quality textures. RGB565 stores each pixel in 2 bytes with no
     * alpha channel; a 2048 by 2048 image then takes 8 MiB on the GPU.
     */
    private TextureParameter textureParameter = new TextureParameter();
    {
        // This initializer block runs after the field above is created, because Java runs field
        // initializers and initializer blocks in source order, so the parameter is never null
        // here.
        textureParameter.format = Pixmap.Format.RGB565;
    }

    /**
     * False until loadAll has run, since the field starts at its default.
     */
    public final boolean isLowQuality(){
        return lowQualityLoading;
    }

    /**
     * Only queues files. Nothing is usable until the manager finishes loading them (update returns
     * true or finishLoading returns); after that, initLoadingUi and loadCastleAtlases can read the
     * packs.
     */
    public final void loadAll(AssetManager assets){
        // Kept for every later load, get and unload call made by this instance.
        this.assets = assets;
        // Fixes the quality for this instance. Both branches below queue the same font, loading,
        // item, UI, effect, window, talent, tutorial, building and hero packs; they differ only in
        // the castle background and in two extra packs.
        lowQualityLoading = GameHelper.isLowQuality();
        if(lowQualityLoading){
            // low quality: one RGB565 background, no river/fountain and troop icon packs

            loadFontPack();
            this.assets.load("castle/loading_bg.pack", TextureAtlas.class);
            this.assets.load("castle/loading_ui.pack", TextureAtlas.class);
            this.assets.load("castle/all_item.pack", TextureAtlas.class);
            this.assets.load("castle/ui2.pack", TextureAtlas.class);
            this.assets.load("castle/castle_ui_effect.pack", TextureAtlas.class);
            this.assets.load("castle/windows.pack", TextureAtlas.class);
            // Loaded with the RGB565 parameter; loadCastleAtlases later fetches it under the same
            // file name as a Texture.
            this.assets.load("castle_bg_low.jpg", Texture.class, textureParameter);
            this.assets.load("castle/talent_skill_icons.pack", TextureAtlas.class);
            this.assets.load("castle/tutorial.pack", TextureAtlas.class);

            this.assets.load("castle/outside_building.pack", TextureAtlas.class);
            this.assets.load("castle/inside_building_one.pack", TextureAtlas.class);
            this.assets.load("castle/inside_building_two.pack", TextureAtlas.class);
            this.assets.load("castle/building_troop.pack", TextureAtlas.class);
            this.assets.load("castle/hero.pack", TextureAtlas.class);

            // Queued in both branches. loadEarthAssets skips any earth atlas that is already
            // loaded, and its boolean result is not needed here.
            loadEarthAssets();
        } else {
            // The high-quality branch queues the same packs as the low one, plus
            // river_fountain.pack and troop_icons.pack, and four quadrant backgrounds in the
            // format of their own files instead of one RGB565 texture.
            loadFontPack();
            this.assets.load("castle/loading_bg.pack", TextureAtlas.class);
            this.assets.load("castle/loading_ui.pack", TextureAtlas.class);
            this.assets.load("castle/all_item.pack", TextureAtlas.class);
            this.assets.load("castle/ui2.pack", TextureAtlas.class);
            this.assets.load("castle/castle_ui_effect.pack", TextureAtlas.class);
            this.assets.load("castle/windows.pack", TextureAtlas.class);
            // The four quadrants are fetched and filtered by loadCastleAtlases under the same
            // lowQualityLoading test.
            this.assets.load("castle_bg_left_top.jpg", Texture.class);
            this.assets.load("castle_bg_right_top.jpg", Texture.class);
            this.assets.load("castle_bg_left_bottom.jpg", Texture.class);
            this.assets.load("castle_bg_right_bottom.jpg", Texture.class);
            this.assets.load("river_fountain.pack", TextureAtlas.class);
            this.assets.load("castle/talent_skill_icons.pack", TextureAtlas.class);
            this.assets.load("castle/troop_icons.pack", TextureAtlas.class);
            this.assets.load("castle/tutorial.pack", TextureAtlas.class);

            this.assets.load("castle/outside_building.pack", TextureAtlas.class);
            this.assets.load("castle/inside_building_one.pack", TextureAtlas.class);
            this.assets.load("castle/inside_building_two.pack", TextureAtlas.class);
            this.assets.load("castle/building_troop.pack", TextureAtlas.class);
            this.assets.load("castle/hero.pack", TextureAtlas.class);

            loadEarthAssets();
        }
    }

    /**
     * Returns true when at least one of the three earth atlases was newly queued, which tells the
     * caller to drive the manager again before using them. It returns false when all three were
     * already loaded. For example, with earth.atlas loaded and the other two not, two loads are
     * queued and the result is true.
     */
    public final boolean loadEarthAssets(){
        boolean result = false;
        if(!assets.isLoaded("earth/earth.atlas")){
            result = true;
            assets.load("earth/earth.atlas", TextureAtlas.class);
        }
        if(!assets.isLoaded("earth/scout_soldier.atlas")){
            result = true;
            assets.load("earth/scout_soldier.atlas", TextureAtlas.class);
        }
        if(!assets.isLoaded("earth/hero_man.atlas")){
            result = true;
            assets.load("earth/hero_man.atlas", TextureAtlas.class);
        }
        return result;
    }

    /**
     * Each unload is guarded by isLoaded, so the call does nothing for atlases that are not
     * loaded. AssetManager counts references, so an atlas requested more than once stays in memory
     * until its count reaches zero.
     */
    public final void unloadEarthAssets(){
        if(assets.isLoaded("earth/earth.atlas")){
            assets.unload("earth/earth.atlas");
        }
        if(assets.isLoaded("earth/scout_soldier.atlas")){
            assets.unload("earth/scout_soldier.atlas");
        }
        if(assets.isLoaded("earth/hero_man.atlas")){
            assets.unload("earth/hero_man.atlas");
        }
    }

    /**
     * Chooses and queues the action-game background together with the action atlases, and returns
     * true if anything was newly queued so the caller knows to finish loading, for example through
     * refresh. Both the background format and the monster atlas depend on lowQualityLoading.
     */
    public final boolean loadActionAssets(){
        boolean result = false;

        // The pick maps to one of six backgrounds, and any index outside 0..5 falls to the same
        // file as 5. Until the newbie guide is finished the pick is discarded and index 1 is used
        // every time.
        int index = BackgroundPicker.pick(5);
        if(!GameState.newbieGuide.isGuideFinished()){
            index = 1;
        }
        switch(index){
            case 0:
                currentBackgroundPath = "action/chengbao_cj.jpg";
                break;
            case 1:
                currentBackgroundPath = "action/chengnei_cj.jpg";
                break;
            case 2:
                currentBackgroundPath = "action/shulin_cj.jpg";
                break;
            case 3:
                currentBackgroundPath = "action/rongyan_cj.jpg";
                break;
            case 4:
                currentBackgroundPath = "action/snow_cj.jpg";
                break;
            case 5:
                currentBackgroundPath = "action/yewai_cj.jpg";
                break;
            default:
                currentBackgroundPath = "action/yewai_cj.jpg";
                break;
        }

        // Checked by path, so a background already loaded from an earlier pick of the same index
        // is reused rather than queued again.
        if(!assets.isLoaded(currentBackgroundPath)){
            result = true;
            if(lowQualityLoading){
                // Low quality loads the background as RGB565, the same trade the castle background
                // makes in loadAll.
                assets.load(currentBackgroundPath, Texture.class, textureParameter);
            } else {
                assets.load(currentBackgroundPath, Texture.class);
            }
        }
        // Queued in both modes; loadActionHud reads this atlas.
        if(!assets.isLoaded("action/action.atlas")){
            result = true;
            assets.load("action/action.atlas", TextureAtlas.class);
        }
        // Low quality skips monster_actions.atlas, so nothing may ask the manager for it in that
        // mode. The bat atlas below is queued in both modes.
        if(!lowQualityLoading && !assets.isLoaded("action/monster_actions.atlas")){
            result = true;
            assets.load("action/monster_actions.atlas", TextureAtlas.class);
        }
        if(!assets.isLoaded("action/monster_shibing_bat_actions.atlas")){
            result = true;
            assets.load("action/monster_shibing_bat_actions.atlas", TextureAtlas.class);
        }

        return result;
    }

    /**
     * Frees whatever action files are loaded, whatever the quality; monster_actions.atlas is
     * skipped only by its isLoaded guard. currentBackgroundPath keeps its value after the unload,
     * so a second call finds the file no longer loaded and skips it.
     */
    public final void unloadActionAssets(){
        // The null test covers an unload made before any loadActionAssets call has set the path.
        if(currentBackgroundPath != null && assets.isLoaded(currentBackgroundPath)){
            assets.unload(currentBackgroundPath);
        }
        if(assets.isLoaded("action/action.atlas")){
            assets.unload("action/action.atlas");
        }
        if(assets.isLoaded("action/monster_actions.atlas")){
            assets.unload("action/monster_actions.atlas");
        }
        if(assets.isLoaded("action/monster_shibing_bat_actions.atlas")){
            assets.unload("action/monster_shibing_bat_actions.atlas");
        }
    }

    /**
     * Null before loadAll.
     */
    public final AssetManager getAssets(){
        return assets;
    }

    /** Fonts and loading regions, once the font and loading packs are loaded. */
    public final void initLoadingUi(){
        // Needs the English font pack (when English is the language) and both loading packs to
        // have finished loading, or assets.get throws.
        loadFonts();
        loadLoadingAtlases();
    }

    /** Fetches the loading screen's fonts and regions again after the GL context was lost. */
    public final void reload(){
        // Builds new BitmapFont objects and fetches the loading regions again; none of the castle
        // fields are refreshed here.
        initLoadingUi();
    }

    public final void pause(){
        // Only audio is affected; no asset is unloaded on pause.
        SoundManager.stopAll();
    }

    /** The loading screen reloads once its own packs are loaded (LoadingStage). */
    public final void resume(){
        ((GameApp)Gdx.app.getApplicationListener()).setReloadPending(true);
    }

    /** Finishes loading what was queued since, e.g. the monsters of an action game. */
    public final void refresh(){
        // Blocks the calling thread until every queued asset has loaded, so calling it on the
        // render thread holds back frames for as long as the queue takes.
        assets.finishLoading();
    }

    /**
     * Needs every castle pack that loadAll queued for the current quality to have finished
     * loading, since each assets.get throws otherwise. It fetches the atlases one after another
     * and copies regions into fields, building mirrored copies, the fountain animations, the
     * flipped soldier frames and the cropped hero icons along the way.
     */
    public final void loadCastleAtlases(){
        castleUiEffectAtlas = assets.get("castle/castle_ui_effect.pack");
        buildYesButton = castleUiEffectAtlas.findRegion("build_yes_btn");
        buildYesGreyButton = castleUiEffectAtlas.findRegion("build_yes_grey_btn");
        buildNoButton = castleUiEffectAtlas.findRegion("build_no_btn");
        buildPositionRightUnit3 = castleUiEffectAtlas.findRegion("build_position_right_unit3");
        buildPositionWrongUnit3 = castleUiEffectAtlas.findRegion("build_position_wrong_unit3");
        buildingMoveArrowLeftBottom = castleUiEffectAtlas.findRegion("building_move_arrow_left_bottom");
        buildingMoveArrowLeftTop = castleUiEffectAtlas.findRegion("building_move_arrow_left_top");
        buildingFunctionPaneBg = castleUiEffectAtlas.findRegion("building_function_pane_bg");
        buildingButtonBlueBg = castleUiEffectAtlas.findRegion("building_button_blue_bg");
        buildingButtonYellowBg = castleUiEffectAtlas.findRegion("building_button_yellow_bg");
        buildingButtonVioletBg = castleUiEffectAtlas.findRegion("building_button_violet_bg");
        buildingButtonInfoIcon = castleUiEffectAtlas.findRegion("building_button_info_icon");
        buildingButtonSpeedupIcon = castleUiEffectAtlas.findRegion("building_button_speedup_icon");
        buildingButtonCancelIcon = castleUiEffectAtlas.findRegion("building_button_cancel_icon");
        buildingButtonUpgradeIcon = castleUiEffectAtlas.findRegion("building_button_upgrade_icon");
        buildingButtonTrainSoldierIcon = castleUiEffectAtlas.findRegion("building_button_train_soldier_icon");
        buildingButtonCraftIcon = castleUiEffectAtlas.findRegion("building_button_craft_icon");
        buildingButtonHealIcon = castleUiEffectAtlas.findRegion("building_button_heal_icon");
        buildingButtonViewIcon = castleUiEffectAtlas.findRegion("building_button_view_icon");
        buildingButtonHelpIcon = castleUiEffectAtlas.findRegion("building_button_help_icon");
        buildingButtonScoutIcon = castleUiEffectAtlas.findRegion("building_button_scout_icon");
        buildingButtonFreeIcon = castleUiEffectAtlas.findRegion("building_button_free_icon");
        buildingButtonResearchIcon = castleUiEffectAtlas.findRegion("building_button_research_icon");
        buildingButtonTrainTrapIcon = castleUiEffectAtlas.findRegion("building_button_train_trap_icon");
        progressbarFront = castleUiEffectAtlas.findRegion("progressbar_front");
        progressbarFront2 = castleUiEffectAtlas.findRegion("progressbar_front2");
        progressbarRear = castleUiEffectAtlas.findRegion("progressbar_rear");
        hospitalWoundedFlag = castleUiEffectAtlas.findRegion("hospiatl_wounded_flag");
        grass1 = castleUiEffectAtlas.findRegion("grass1");
        grass2 = castleUiEffectAtlas.findRegion("grass2");
        grass3 = castleUiEffectAtlas.findRegion("grass3");
        grass4 = castleUiEffectAtlas.findRegion("grass4");
        effectDirt = castleUiEffectAtlas.findRegion("effect_dirt");
        // Frames come back in atlas index order, so each array plays as a frame sequence from its
        // first entry to its last.
        effectBuildingDeconstructFrames = castleUiEffectAtlas.findRegions("effect_building_deconstruct_frame");
        effectBuildingInstantDeconstructFrames = castleUiEffectAtlas.findRegions("effect_building_instant_deconstruct_frame");
        effectBuildingUpgradeFinishBar = castleUiEffectAtlas.findRegion("effect_building upgrade_finish_bar");
        effectBuildingUpgradeFinishCircle = castleUiEffectAtlas.findRegion("effect_building upgrade_finish_circle");
        effectBuildingUpgradeFinishDot = castleUiEffectAtlas.findRegion("effect_building upgrade_finish_dot");
        effectBuildingUpgradeFinishStar = castleUiEffectAtlas.findRegion("effect_building upgrade_finish_star");

        windowsAtlas = assets.get("castle/windows.pack");
        // createPatch throws when the region has no split data, so a patch without splits fails
        // here rather than at draw time. A missing name gives null, as findRegion does.
        infoPatch = windowsAtlas.createPatch("info");
        scrollpaneMaskPatch = windowsAtlas.createPatch("scrollpane_mask");
        inputBgPatch = windowsAtlas.createPatch("input_bg");
        windowsAtlas.findRegion("farm");
        closeButton = windowsAtlas.findRegion("close_button");
        blueButton = windowsAtlas.findRegion("blue_button");
        yellowButton = windowsAtlas.findRegion("yellow_button");
        redButton = windowsAtlas.findRegion("red_button");
        greenButton = windowsAtlas.findRegion("green_button");
        greyButton = windowsAtlas.findRegion("grey_button");
        purpleButton = windowsAtlas.findRegion("purple_button");
        blackPixel = windowsAtlas.findRegion("black_pixel");
        food = windowsAtlas.findRegion("food");
        wood = windowsAtlas.findRegion("wood");
        stone = windowsAtlas.findRegion("stone");
        iron = windowsAtlas.findRegion("iron");
        coin = windowsAtlas.findRegion("coin");
        jewel = windowsAtlas.findRegion("jewel");
        segment = windowsAtlas.findRegion("segment");
        highlightGreen = windowsAtlas.findRegion("highlight_green");
        highlightRed = windowsAtlas.findRegion("highlight_red");
        heavyColorBackground = windowsAtlas.findRegion("heavy_color_background");
        back = windowsAtlas.findRegion("back");
        cursor = windowsAtlas.findRegion("cursor");
        sliderPatch = windowsAtlas.createPatch("slider");
        numberPatch = windowsAtlas.createPatch("number");
        windowsAtlas.findRegion("soldier");
        infoIcon = windowsAtlas.findRegion("info_icon");
        windowsAtlas.findRegion("time_background");
        progressGrey = windowsAtlas.findRegion("progress_grey");
        progressGreen = windowsAtlas.findRegion("progress_green");
        progressRed = windowsAtlas.findRegion("progress_red");
        cancelIcon = windowsAtlas.findRegion("cancel");
        detailedInfoFramePatch = windowsAtlas.createPatch("detailed_info_frame");
        detailedInfoArrow = windowsAtlas.findRegion("detailed_info_arrow");
        topOneIcon = windowsAtlas.findRegion("top_one_icon");
        topTwoIcon = windowsAtlas.findRegion("top_two_icon");
        topThreeIcon = windowsAtlas.findRegion("top_three_icon");
        resourceIconFrame = windowsAtlas.findRegion("resource_icon_frame");
        itemBackgroundPatch = windowsAtlas.createPatch("item_background");
        blueTablePatch = windowsAtlas.createPatch("blue_table");
        greyTablePatch = windowsAtlas.createPatch("grey_table");
        greyRectPatch = windowsAtlas.createPatch("grey_rect");
        line1 = windowsAtlas.findRegion("line1");
        questLevel1Icon = windowsAtlas.findRegion("quest_level1_icon");
        questLevel2Icon = windowsAtlas.findRegion("quest_level2_icon");
        questLevel3Icon = windowsAtlas.findRegion("quest_level3_icon");
        questLevel4Icon = windowsAtlas.findRegion("quest_level4_icon");
        mailIcon = windowsAtlas.findRegion("mail_icon");
        questIcon = windowsAtlas.findRegion("quest_icon");
        guildEntranceIcon = windowsAtlas.findRegion("guild_entrance_icon");
        itemIcon = windowsAtlas.findRegion("item_icon");
        progressIcon = windowsAtlas.findRegion("progress_icon");
        allianceHelpIcon = windowsAtlas.findRegion("alliance_help_icon");
        settingIcon = windowsAtlas.findRegion("setting_icon");
        timeBoostEntranceIcon = windowsAtlas.findRegion("time_boost_entrance_icon");
        leaderboardEntranceIcon = windowsAtlas.findRegion("leadboard_entrance_icon");
        notStartIcon = windowsAtlas.findRegion("not_start_icon");
        waitingIcon = windowsAtlas.findRegion("waiting_icon");
        waitingShadowIcon = windowsAtlas.findRegion("waiting_shadow_icon");
        arrowRight = windowsAtlas.findRegion("arrow_right");
        // Copy first, then flip: the AtlasRegion copy constructor gives a separate region, so
        // flip(true, false) mirrors only the copy horizontally and arrowRight keeps its
        // orientation.
        arrowRightFlipped = new AtlasRegion(arrowRight);
        arrowRightFlipped.flip(true, false);
        greyInfoPatch = windowsAtlas.createPatch("grey_info");
        greenFrame = windowsAtlas.findRegion("green_frame");
        facebookIcon = windowsAtlas.findRegion("facebook_icon");
        choose1 = windowsAtlas.findRegion("choose1");
        choose2 = windowsAtlas.findRegion("choose2");
        marchListIcon = windowsAtlas.findRegion("march_list_icon");
        starGrey = windowsAtlas.findRegion("star_grey");
        starYellow = windowsAtlas.findRegion("star_yellow");
        dotBg = windowsAtlas.findRegion("dot_bg");
        dotIcon = windowsAtlas.findRegion("dot_icon");
        hotsaleEntranceIcon = windowsAtlas.findRegion("hotsale_entrance_icon");
        hotsaleEntranceIcon2 = windowsAtlas.findRegion("hotsale_entrance_icon");
        hotsaleEntranceTimeBg = windowsAtlas.findRegion("hotsale_entrance_time_bg");
        actionGameEntranceIcon = windowsAtlas.findRegion("action_game_entrance_icon");
        detailedInfoFrame2Patch = windowsAtlas.createPatch("detailed_info_frame2");
        windowsAtlas.findRegion("watchtower_scout_icon");
        windowsAtlas.findRegion("watchtower_attack_icon");
        watchIcon = windowsAtlas.findRegion("watch_icon");
        windowsAtlas.findRegion("scout_icon");
        line = windowsAtlas.findRegion("line");
        expIcon = windowsAtlas.findRegion("exp_icon");
        energyIcon = windowsAtlas.findRegion("energy_icon");
        progressGreyLong = windowsAtlas.findRegion("progress_grey_long");
        progressYellow = windowsAtlas.findRegion("progress_yellow");
        progressBlue = windowsAtlas.findRegion("progress_blue");
        blueButtonShort = windowsAtlas.findRegion("blue_button_short");
        redCircle = windowsAtlas.findRegion("red_circle");
        coin2 = windowsAtlas.findRegion("coin2");
        food2 = windowsAtlas.findRegion("food2");
        iron2 = windowsAtlas.findRegion("iron2");
        jewel2 = windowsAtlas.findRegion("jewel2");
        stone2 = windowsAtlas.findRegion("stone2");
        wood2 = windowsAtlas.findRegion("wood2");
        progressGrey2 = windowsAtlas.findRegion("progress_grey2");
        progressYellow2 = windowsAtlas.findRegion("progress_yellow2");
        addJewel = windowsAtlas.findRegion("add_jewel");
        marchArmyCampingIcon = windowsAtlas.findRegion("march_army_camping_icon");
        marchArmyCollectingIcon = windowsAtlas.findRegion("march_army_collecting_icon");
        marchArmyMarchingIcon = windowsAtlas.findRegion("march_army_marching_icon");
        marchArmyReturningIcon = windowsAtlas.findRegion("march_army_returning_icon");
        marchHeroBattlingIcon = windowsAtlas.findRegion("march_hero_battling_icon");
        marchHeroMarchingIcon = windowsAtlas.findRegion("march_hero_marching_icon");
        marchHeroReturningIcon = windowsAtlas.findRegion("march_hero_returning_icon");
        marchScoutingTargetIcon = windowsAtlas.findRegion("march_scouting_target_icon");
        marchScoutingTargetReturnIcon = windowsAtlas.findRegion("march_scouting_target_return_icon");
        taskBuildIcon = windowsAtlas.findRegion("task_build_icon");
        taskResearchIcon = windowsAtlas.findRegion("task_research_icon");
        taskCraftIcon = windowsAtlas.findRegion("task_craft_icon");
        taskHealIcon = windowsAtlas.findRegion("task_heal_icon");
        taskTrainSoldierIcon = windowsAtlas.findRegion("task_train_soldier_icon");
        taskTrainTrapIcon = windowsAtlas.findRegion("task_train_trap_icon");
        watchHeroMarching2uIcon = windowsAtlas.findRegion("watch_hero_marching2u_icon");
        watchMarching2uIcon = windowsAtlas.findRegion("watch_marching2u_icon");
        watchScouting2uIcon = windowsAtlas.findRegion("watch_scouting2u_icon");
        vipIcons = windowsAtlas.findRegions("vip_icon");
        timeBoostIcons = windowsAtlas.findRegions("time_boost_icon");
        guildIcons = windowsAtlas.findRegions("guild_icon");
        blueCircleBg = windowsAtlas.findRegion("blue_circle_bg");
        hammer = windowsAtlas.findRegion("hammer");
        redCircleBg = windowsAtlas.findRegion("red_circle_bg");
        toWorld = windowsAtlas.findRegion("to_world");
        uiHeroBg = windowsAtlas.findRegion("ui_hero_bg");
        uiHeroLevelBg = windowsAtlas.findRegion("ui_hero_level_bg");
        cloud = windowsAtlas.findRegion("cloud");
        npcIconRect = windowsAtlas.findRegion("npc_icon_rect");
        hotsaleIcon = windowsAtlas.findRegion("hotsale_icon");
        hotsaleBg = windowsAtlas.findRegion("hotsale_bg");
        polygonNumBg = windowsAtlas.findRegion("polygon_num_bg");
        adFree = windowsAtlas.findRegion("ad_free");
        diamondIcons = windowsAtlas.findRegions("diamond_icon");
        infoWindowBackground = windowsAtlas.findRegion("info_window_background");
        heroIconCircles = windowsAtlas.findRegions("hero_icon_circle");
        heroIconRects = windowsAtlas.findRegions("hero_icon_rect");

        // The typed get returns the atlas without a cast and throws if the tutorial pack has not
        // loaded.
        tutorialAtlas = assets.get("castle/tutorial.pack", TextureAtlas.class);
        tutorialArrow = tutorialAtlas.findRegion("tutorial_arrow");
        // The tutorial dialog background is a nine-patch as well, so tutorial.pack must carry
        // split data for this name.
        tutorialDialogBg = tutorialAtlas.createPatch("tutorial_dialog_bg");
        guide = tutorialAtlas.findRegion("guide");

        talentSkillAtlas = assets.get("castle/talent_skill_icons.pack", TextureAtlas.class);
        skillIcons = talentSkillAtlas.findRegions("skill_icon");
        talentIcons = talentSkillAtlas.findRegions("talent_icon");
        lockIcon = talentSkillAtlas.findRegion("lock");
        arrowUpYellow = talentSkillAtlas.findRegion("arrow_up_yellow");
        arrowUpGrey = talentSkillAtlas.findRegion("arrow_up_grey");
        // flip(false, true) mirrors the copy vertically. Each Flipped arrow below is built the
        // same way from its own unflipped source, which stays as it was.
        arrowUpYellowFlipped = new AtlasRegion(arrowUpYellow);
        arrowUpYellowFlipped.flip(false, true);
        arrowUpGreyFlipped = new AtlasRegion(arrowUpGrey);
        arrowUpGreyFlipped.flip(false, true);
        arrowRightYellow = talentSkillAtlas.findRegion("arrow_right_yellow");
        arrowRightGrey = talentSkillAtlas.findRegion("arrow_right_grey");
        arrowUpRightYellow = talentSkillAtlas.findRegion("arrow_up_right_yellow");
        arrowUpRightGrey = talentSkillAtlas.findRegion("arrow_up_right_grey");
        arrowUpRightYellowFlipped = new AtlasRegion(arrowUpRightYellow);
        arrowUpRightYellowFlipped.flip(false, true);
        arrowUpRightGreyFlipped = new AtlasRegion(arrowUpRightGrey);
        arrowUpRightGreyFlipped.flip(false, true);
        arrowRightLongYellow = talentSkillAtlas.findRegion("arrow_right_long_yellow");
        arrowRightLongGrey = talentSkillAtlas.findRegion("arrow_right_long_grey");
        arrowRightDownYellow = talentSkillAtlas.findRegion("arrow_right_down_yellow");
        arrowRightDownGrey = talentSkillAtlas.findRegion("arrow_right_down_grey");
        arrowRightDownYellowFlipped = new AtlasRegion(arrowRightDownYellow);
        arrowRightDownYellowFlipped.flip(false, true);
        arrowRightDownGreyFlipped = new AtlasRegion(arrowRightDownGrey);
        arrowRightDownGreyFlipped.flip(false, true);
        arrowCircleRightYellow = talentSkillAtlas.findRegion("arrow_circle_right_yellow");
        arrowCircleRightGrey = talentSkillAtlas.findRegion("arrow_circle_right_grey");
        arrowRightCircleYellow = talentSkillAtlas.findRegion("arrow_right_circle_yellow");
        arrowRightCircleGrey = talentSkillAtlas.findRegion("arrow_right_circle_grey");
        arrowRightLineYellow = talentSkillAtlas.findRegion("arrow_right_line_yellow");
        arrowRightLineGrey = talentSkillAtlas.findRegion("arrow_right_line_grey");
        arrowRightShortYellow = talentSkillAtlas.findRegion("arrow_right_short_yellow");
        arrowRightShortGrey = talentSkillAtlas.findRegion("arrow_right_short_grey");
        numberDialogYellowFrame = talentSkillAtlas.findRegion("number_dialog_yellow_frame");
        numberDialogGreenFrame = talentSkillAtlas.findRegion("number_dialog_green_frame");

        // Asks GameHelper.isLowQuality() again instead of reading lowQualityLoading.
        // troop_icons.pack was queued only when loadAll saw high quality, so the two answers must
        // agree or assets.get throws. In low quality soldierIcons and trapIcons stay null.
        if (!GameHelper.isLowQuality()){
            troopIconsAtlas = assets.get("castle/troop_icons.pack", TextureAtlas.class);
            soldierIcons = troopIconsAtlas.findRegions("soldier_icon");
            trapIcons = troopIconsAtlas.findRegions("trap_icon");
        }

        // Linear filtering in both directions smooths the backgrounds when they are scaled,
        // replacing libGDX's default Nearest sampling.
        if(lowQualityLoading){
            castleBgLow = assets.get("castle_bg_low.jpg", Texture.class);
            castleBgLow.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        } else {
            castleBgLeftTop = assets.get("castle_bg_left_top.jpg", Texture.class);
            castleBgLeftTop.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            castleBgRightTop = assets.get("castle_bg_right_top.jpg", Texture.class);
            castleBgRightTop.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            castleBgLeftBottom = assets.get("castle_bg_left_bottom.jpg", Texture.class);
            castleBgLeftBottom.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            castleBgRightBottom = assets.get("castle_bg_right_bottom.jpg", Texture.class);
            castleBgRightBottom.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // The same double check as for the troop icons: river_fountain.pack is queued only in high
        // quality.
        if (!GameHelper.isLowQuality()) {
            riverFountainAtlas = assets.get("river_fountain.pack", TextureAtlas.class);
            // Builds sixteen looping animations from frames named river01 to river16. The number
            // is one-based and padded to two digits by hand, so i = 0 looks up river01, i = 8
            // looks up river09, and i = 9 takes the second branch and looks up river10.
            for (int i = 0; i < fountainAnimations.length; i++) {
                if (i+1 < 10) {
                    // Each frame shows for 0.15 seconds, so an animation of n frames repeats every
                    // 0.15 × n seconds, for example 0.9 seconds for six frames. A name with no
                    // frames gives an animation with no key frames.
                    fountainAnimations[i] = new Animation(0.15f, riverFountainAtlas.findRegions("river0" + (i+1)));
                } else {
                    fountainAnimations[i] = new Animation(0.15f, riverFountainAtlas.findRegions("river" + (i+1)));
                }
                fountainAnimations[i].setPlayMode(Animation.PlayMode.LOOP);
            }
            // The fountain runs faster, at 0.1 seconds per frame.
            fountainAnimation = new Animation(0.1f, riverFountainAtlas.findRegions("fountain"));
            fountainAnimation.setPlayMode(Animation.PlayMode.LOOP);
        }

        // Loaded in both quality modes, so the building fields below are always filled once this
        // method runs.
        outsideBuildingAtlas = assets.get("castle/outside_building.pack", TextureAtlas.class);
        farmLevels = outsideBuildingAtlas.findRegions("farm_level");
        farmFcLv03Frames = outsideBuildingAtlas.findRegions("farm_fc_lv03_frame");
        loggingcampLevels = outsideBuildingAtlas.findRegions("loggingcamp_level");
        sawmillSawLv03Frames = outsideBuildingAtlas.findRegions("sawmill_saw_lv03_frame");
        sawmillSawLv04Frames = outsideBuildingAtlas.findRegions("sawmill_saw_lv04_frame");
        sawmillWoodLv03Frames = outsideBuildingAtlas.findRegions("sawmill_wood_lv03_frame");
        sawmillWoodLv04Frames = outsideBuildingAtlas.findRegions("sawmill_wood_lv04_frame");
        quarryLevels = outsideBuildingAtlas.findRegions("quarry_level");
        quarryFrontLv01 = outsideBuildingAtlas.findRegion("quarry_front_lv01");
        quarryFrontLv04 = outsideBuildingAtlas.findRegion("quarry_front_lv04");
        quarryLanziLv01Frames = outsideBuildingAtlas.findRegions("quarry_lanzi_lv01_frame");
        quarryLanziLv04Frames = outsideBuildingAtlas.findRegions("quarry_lanzi_lv04_frame");
        mineLevels = outsideBuildingAtlas.findRegions("mine_level");
        mineCarLv01Frames = outsideBuildingAtlas.findRegions("mine_car_lv01_frame");
        mineCarLv03Frames = outsideBuildingAtlas.findRegions("mine_car_lv03_frame");
        outsideLevelcardBg = outsideBuildingAtlas.findRegion("levelcard_bg");
        outsideLevelcardLevels = outsideBuildingAtlas.findRegions("levelcard_level");

        // The soldier frames also come from this atlas, which is why loadSoldierFrames runs only
        // after this assignment.
        insideBuildingOneAtlas = assets.get("castle/inside_building_one.pack", TextureAtlas.class);
        bylevels = insideBuildingOneAtlas.findRegions("by_level");
        byFlagLv04Frames = insideBuildingOneAtlas.findRegions("by_flag_Lv04_frame");
        villaLevels = insideBuildingOneAtlas.findRegions("villa_level");
        hospitalLevels = insideBuildingOneAtlas.findRegions("hospital_level");
        forgeLevels = insideBuildingOneAtlas.findRegions("forge_level");
        forgeLightLv01 = insideBuildingOneAtlas.findRegion("forge_light_lv01");
        forgeLightLv04 = insideBuildingOneAtlas.findRegion("forge_light_lv04");
        wall01Levels = insideBuildingOneAtlas.findRegions("wall01_lv");
        wall02Levels = insideBuildingOneAtlas.findRegions("wall02_lv");
        wallduoLevels = insideBuildingOneAtlas.findRegions("wallduo_lv");
        wallduo01Levels = insideBuildingOneAtlas.findRegions("wallduo01_lv");
        ladderFront = insideBuildingOneAtlas.findRegion("ladder_front");
        ladderRear = insideBuildingOneAtlas.findRegion("ladder_rear");
        wallLadder1 = insideBuildingOneAtlas.findRegion("wall_ladder1");
        wallLadder2 = insideBuildingOneAtlas.findRegion("wall_ladder2");
        insideOneLevelcardBg = insideBuildingOneAtlas.findRegion("levelcard_bg");
        insideOneLevelcardLevels = insideBuildingOneAtlas.findRegions("levelcard_level");
        villaSmokeEffect = insideBuildingOneAtlas.findRegion("effect_villa_smoke");
        forgeSmokeEffect = insideBuildingOneAtlas.findRegion("effect_forge_smoke");
        barrackTrainingOneEffect = insideBuildingOneAtlas.findRegion("effect_barrack_training_one");
        barrackTrainingTwoEffect = insideBuildingOneAtlas.findRegion("effect_barrack_training_two");

        // Must follow the assignment of insideBuildingOneAtlas above, because loadSoldierFrames
        // reads that field.
        loadSoldierFrames();

        // Provides one of the four level-card pairs and the building_construct region.
        insideBuildingTwoAtlas = assets.get("castle/inside_building_two.pack", TextureAtlas.class);
        lwtLevels = insideBuildingTwoAtlas.findRegions("lwt_level");
        castleLevels = insideBuildingTwoAtlas.findRegions("castle_level");
        walldoorLevels = insideBuildingTwoAtlas.findRegions("walldoor_lv");
        buildingConstruct = insideBuildingTwoAtlas.findRegion("building_construct");
        insideTwoLevelcardBg = insideBuildingTwoAtlas.findRegion("levelcard_bg");
        insideTwoLevelcardLevels = insideBuildingTwoAtlas.findRegions("levelcard_level");

        // Several names here also exist in windows.pack (info_icon, line1, coin, exp_icon,
        // item_background, grey_rect), so the item-pack versions go into separate fields such as
        // itemInfoIcon and itemBackgroundPatch2.
        allItemAtlas = assets.get("castle/all_item.pack", TextureAtlas.class);
        equipmentIcons = allItemAtlas.findRegions("equipment_icon");
        gemIcons = allItemAtlas.findRegions("gem_icon");
        materialIcons = allItemAtlas.findRegions("material_icon");
        miscIconBgs = allItemAtlas.findRegions("misc_icon_bg");
        miscIcons = allItemAtlas.findRegions("misc_icon");
        chestIconBgs = allItemAtlas.findRegions("chest_icon_bg");
        chestIcons = allItemAtlas.findRegions("chest_icon");
        checkIcon = allItemAtlas.findRegion("duigou");
        xIcon = allItemAtlas.findRegion("x");
        itemGreyRectPatch = allItemAtlas.createPatch("grey_rect");
        itemBackgroundPatch2 = allItemAtlas.createPatch("item_background");
        brownPatch = allItemAtlas.createPatch("brown");
        itemInfoIcon = allItemAtlas.findRegion("info_icon");
        //equipment
        itemLevel1CombineBg = allItemAtlas.findRegion("item_level1_combine_bg");
        itemLevel2CombineBg = allItemAtlas.findRegion("item_level2_combine_bg");
        itemLevel3CombineBg = allItemAtlas.findRegion("item_level3_combine_bg");
        itemLevel4CombineBg = allItemAtlas.findRegion("item_level4_combine_bg");
        itemNoLevelBg = allItemAtlas.findRegion("item_no_level_bg");
        itemLevel1Bg = allItemAtlas.findRegion("item_level1_bg");
        itemLevel2Bg = allItemAtlas.findRegion("item_level2_bg");
        itemLevel3Bg = allItemAtlas.findRegion("item_level3_bg");
        itemLevel4Bg = allItemAtlas.findRegion("item_level4_bg");
        yellowFrame = allItemAtlas.findRegion("yellow_frame");
        darkGreyItemBg = allItemAtlas.findRegion("dark_grey_item_bg");
        armorBg = allItemAtlas.findRegion("armor_bg");
        caligaBg = allItemAtlas.findRegion("caliga_bg");
        helmetBg = allItemAtlas.findRegion("helmet_bg");
        ringBg = allItemAtlas.findRegion("ring_bg");
        weaponBg = allItemAtlas.findRegion("weapon_bg");
        itemExpIcon = allItemAtlas.findRegion("exp_icon");
        itemLine1 = allItemAtlas.findRegion("line1");
        itemCoin = allItemAtlas.findRegion("coin");
        greenSelectedFrame = allItemAtlas.findRegion("green_selected_frame");

        // Craft, tutorial-frame, battle-result and daily-bonus regions, read the same way from
        // ui2.pack.
        ui2Atlas = assets.get("castle/ui2.pack", TextureAtlas.class);
        weaponCraftIcon = ui2Atlas.findRegion("weapon_craft_icon");
        helmetCraftIcon = ui2Atlas.findRegion("helmet_craft_icon");
        armorCraftIcon = ui2Atlas.findRegion("armor_craft_icon");
        caligaCraftIcon = ui2Atlas.findRegion("caliga_craft_icon");
        ringCraftIcon = ui2Atlas.findRegion("ring_craft_icon");
        redClothTitle = ui2Atlas.findRegion("red_cloth_title");
        tutorialYellowFrame = ui2Atlas.findRegion("tutorial_yellow_frame");
        fiveStar = ui2Atlas.findRegion("five_star");
        skillCombatIcon = ui2Atlas.findRegion("skill_combat_icon");
        skillEconomicIcon = ui2Atlas.findRegion("skill_economic_icon");
        skillTrapIcon = ui2Atlas.findRegion("skill_trap_icon");
        forgeCombineIcon = ui2Atlas.findRegion("forge_combine_icon");
        forgeCraftIcon = ui2Atlas.findRegion("forge_craft_icon");
        attackDefeatIcon = ui2Atlas.findRegion("attack_defeat_icon");
        attackVictoryIcon = ui2Atlas.findRegion("attack_victory_icon");
        canvasGrey = ui2Atlas.findRegion("canvas_grey");
        canvasRed = ui2Atlas.findRegion("canvas_red");
        defendDefeatIcon = ui2Atlas.findRegion("defend_defeat_icon");
        defendVictoryIcon = ui2Atlas.findRegion("defend_victory_icon");
        blueBackgroundMetalFrame = ui2Atlas.findRegion("blue_background_metal_frame");
        dailybonusSelectFrame = ui2Atlas.findRegion("dailybonus_select_frame");
        dailybonusBg = ui2Atlas.findRegion("dailybonus_bg");
        smallWindowBackground = ui2Atlas.findRegion("small_window_background");
        ui2Atlas.findRegion("building_store_building_background");
        warnFrame = ui2Atlas.findRegion("warn_frame");

        // Besides the storehouse and academy levels, this atlas supplies the half-size troop
        // icons, which exist in both quality modes.
        buildingTroopAtlas = assets.get("castle/building_troop.pack", TextureAtlas.class);
        storehouseLevels = buildingTroopAtlas.findRegions("storehouse_level");
        academyLevels = buildingTroopAtlas.findRegions("academy_level");
        buildingTroopLevelcardBg = buildingTroopAtlas.findRegion("levelcard_bg");
        buildingTroopLevelcardLevels = buildingTroopAtlas.findRegions("levelcard_level");
        buildingTroopInfoIcon = buildingTroopAtlas.findRegion("info_icon");
        troopHalfBg = buildingTroopAtlas.findRegion("troop_half_bg");
        soldierHalfIcons = buildingTroopAtlas.findRegions("soldier_half_icon");
        trapHalfIcons = buildingTroopAtlas.findRegions("trap_half_icon");

        // Runs last; it fetches the hero atlas itself, reads heroIconOffsets and appends to
        // heroIcons.
        loadHeroIcons();
    }

    /**
     * Only English has a font pack to queue; for every other language nothing is queued, and
     * loadFonts follows the same switch, so it never asks for a pack that was not queued.
     */
    private void loadFontPack(){
        switch(GameHelper.getLanguage()){
            case English:
                assets.load("font/font_en.pack", TextureAtlas.class);
                break;
            default:
                break;
        }
    }

    /**
     * English pairs each .fnt description with its page region from the font pack and switches
     * FontLoader to the English set. Chineses only switches FontLoader and builds no BitmapFont,
     * and any other language does nothing.
     */
    public final void loadFonts(){
        switch(GameHelper.getLanguage()){
            case English:
                fontAtlas = assets.get("font/font_en.pack", TextureAtlas.class);
                // With a TextureRegion given, BitmapFont takes the glyph layout from the .fnt file
                // and draws from that region instead of loading the page image the file names, so
                // the fonts share the font atlas texture.
                fontEn1 = new BitmapFont(Gdx.files.internal("font/font_en1.fnt"), fontAtlas.findRegion("font1"));
                fontEn2 = new BitmapFont(Gdx.files.internal("font/font_en2.fnt"), fontAtlas.findRegion("font2"));
                fontEn3 = new BitmapFont(Gdx.files.internal("font/font_en3.fnt"), fontAtlas.findRegion("font3"));
                itemNumberFont = new BitmapFont(Gdx.files.internal("font/item_number.fnt"), fontAtlas.findRegion("item_number"));
                FontLoader.useEnglishFonts();
                break;
            case Chineses:
                FontLoader.useChineseFonts();
                break;
            default:
                break;
        }
    }

    /**
     * Touches only the two loading packs, so it can run as soon as those have loaded, before the
     * castle packs finish.
     */
    public final void loadLoadingAtlases(){
        loadingBgAtlas = assets.get("castle/loading_bg.pack", TextureAtlas.class);
        loadingBgLeft = loadingBgAtlas.findRegion("loading_bg_left");
        loadingBgRight = loadingBgAtlas.findRegion("loading_bg_right");
        loadingUiAtlas = assets.get("castle/loading_ui.pack", TextureAtlas.class);
        loadingProgressBottom = loadingUiAtlas.findRegion("loading_progress_bottom");
        loadingProgressMiddle = loadingUiAtlas.findRegion("loading_progress_middle");
        loadingProgressTop = loadingUiAtlas.findRegion("loading_progress_top");
    }

    /**
     * In high quality it fetches the three patrol and three walk frame lists and appends a
     * horizontally mirrored copy of each frame to the matching FlippedAll list, keeping the frame
     * order. In low quality it leaves all of these fields as they are.
     */
    private void loadSoldierFrames(){
        if(!GameHelper.isLowQuality()){
            soldierPatrolRightFrames = insideBuildingOneAtlas.findRegions("soldier_patrol_right_frame");
            soldierPatrolRightupFrames = insideBuildingOneAtlas.findRegions("soldier_patrol_rightup_frame");
            soldierPatrolRightdownFrames = insideBuildingOneAtlas.findRegions("soldier_patrol_rightdown_frame");
            // The size is read once before the loop; the loop reads from the source array and adds
            // to a different one, so the bound does not move during the loop.
            int patrolRightFramesSize = soldierPatrolRightFrames.size;
            for (int i = 0; i < patrolRightFramesSize; i++) {
                // The copy is flipped, never the atlas region, so the rightward frames above keep
                // facing right.
                AtlasRegion frame = new AtlasRegion(soldierPatrolRightFrames.get(i));
                frame.flip(true, false);
                soldierPatrolRightFlippedAll.add(frame);
            }
            int patrolRightupFramesSize = soldierPatrolRightupFrames.size;
            for (int i = 0; i < patrolRightupFramesSize; i++) {
                AtlasRegion frame = new AtlasRegion(soldierPatrolRightupFrames.get(i));
                frame.flip(true, false);
                soldierPatrolRightupFlippedAll.add(frame);
            }
            int patrolRightdownFramesSize = soldierPatrolRightdownFrames.size;
            for (int i = 0; i < patrolRightdownFramesSize; i++) {
                AtlasRegion frame = new AtlasRegion(soldierPatrolRightdownFrames.get(i));
                frame.flip(true, false);
                soldierPatrolRightdownFlippedAll.add(frame);
            }

            // The walk frames follow the same copy-and-mirror steps as the patrol frames.
            soldierWalkRightFrames = insideBuildingOneAtlas.findRegions("soldier_walk_right_frame");
            soldierWalkRightupFrames = insideBuildingOneAtlas.findRegions("soldier_walk_rightup_frame");
            soldierWalkRightdownFrames = insideBuildingOneAtlas.findRegions("soldier_walk_rightdown_frame");
            int walkRightFramesSize = soldierWalkRightFrames.size;
            for (int i = 0; i < walkRightFramesSize; i++) {
                AtlasRegion frame = new AtlasRegion(soldierWalkRightFrames.get(i));
                frame.flip(true, false);
                soldierWalkRightFlippedAll.add(frame);
            }
            int walkRightupFramesSize = soldierWalkRightupFrames.size;
            for (int i = 0; i < walkRightupFramesSize; i++) {
                AtlasRegion frame = new AtlasRegion(soldierWalkRightupFrames.get(i));
                frame.flip(true, false);
                soldierWalkRightupFlippedAll.add(frame);
            }
            int walkRightdownFramesSize = soldierWalkRightdownFrames.size;
            for (int i = 0; i < walkRightdownFramesSize; i++) {
                AtlasRegion frame = new AtlasRegion(soldierWalkRightdownFrames.get(i));
                frame.flip(true, false);
                soldierWalkRightdownFlippedAll.add(frame);
            }
        }
    }

    // cuts the hero portrait out of each hero icon, swapping axes for rotated atlas regions
    private void loadHeroIcons(){
        // Throws if hero.pack has not loaded; it is queued in both quality modes.
        heroAtlas = assets.get("castle/hero.pack", TextureAtlas.class);
        heroIconRegions = heroAtlas.findRegions("hero_icon");
        // The loop bound comes from the atlas, while heroIconOffsets has a fixed eight rows, so
        // the two must match in count.
        int size = heroIconRegions.size;
        for(int i = 0; i < size; i++){
            AtlasRegion heroIconRegion = heroIconRegions.get(i);
            int x = heroIconOffsets[i][0];
            int y = heroIconOffsets[i][1];
            int w = heroIconOffsets[i][2];
            int h = heroIconOffsets[i][3];
            // A rotated region is stored turned by 90 degrees in the texture, so the crop's axes
            // swap: x takes the y offset, width and height trade places, and y is measured back
            // from the far edge of the region.
            if(heroIconRegion.rotate){
                x = heroIconOffsets[i][1];
                // Worked case: row 0 is {85,0,108,155}; in a rotated region whose
                // getRegionHeight() is 300 this gives x = 0, y = 300 - 85 - 108 = 107, w = 155 and
                // h = 108.
                y = heroIconRegion.getRegionHeight() - heroIconOffsets[i][0] - heroIconOffsets[i][2];
                w = heroIconOffsets[i][3];
                h = heroIconOffsets[i][2];
            }
            // The new region takes absolute texture coordinates, so the source region's own
            // position is added to the offset. For row 0 unrotated, the crop starts 85 pixels
            // right of the region's x at the region's y and is 108 by 155 pixels; it shares the
            // hero atlas texture.
            AtlasRegion atlasRegion = new AtlasRegion(heroIconRegion.getTexture(), x + heroIconRegion.getRegionX(), y + heroIconRegion.getRegionY(), w, h);
            // The rotate flag is copied so that drawing code which honours it turns the crop
            // upright, as it does for the source region.
            atlasRegion.rotate = heroIconRegion.rotate;
            // One crop is appended per source region, in region order.
            heroIcons.add(atlasRegion);
        }
    }

    // action game: HUD parts of ActionGameLayer and TutorialOverlay, set by loadActionHud once the
    // action atlas and the castle atlases are loaded
    public AtlasRegion pauseRegion;
    public AtlasRegion barBackground;
    public AtlasRegion barForeground;
    public AtlasRegion addButtonRegion;
    public AtlasRegion hurtEffectRegion;
    public AtlasRegion dimSource;
    /**
     * Written by both loadActionHud and loadWindowAssets, each time with fontEn1, so it is null
     * when no English fonts were built.
     */
    public BitmapFont font;

    /**
     * Needs action/action.atlas to be loaded, which loadActionAssets queues, and loadCastleAtlases
     * and loadFonts to have run already. The aliased fields copy whatever those left, null
     * included, and do not follow later changes to the source fields.
     */
    public final void loadActionHud(){
        // An untyped get that throws if the action atlas queued by loadActionAssets has not
        // finished loading.
        TextureAtlas atlas = assets.get("action/action.atlas");
        pauseRegion = atlas.findRegion("pause_btn");
        hurtEffectRegion = atlas.findRegion("hurt_effect");
        // These four are reused as they are; no region is copied, so they are the same objects as
        // the castle fields.
        barBackground = progressbarRear;
        barForeground = progressbarFront;
        addButtonRegion = addJewel;
        dimSource = blackPixel;
        font = fontEn1;
    }

    // windows: the names the windows use for the castle atlases' parts, set by loadWindowAssets
    // once those are loaded (the WindowManager calls it)
    public AtlasRegion windowBackground;
    public AtlasRegion closeIcon;
    public AtlasRegion backIcon;
    public AtlasRegion buttonUp;
    public AtlasRegion buttonDown;
    public BitmapFont titleFont;
    public BitmapFont buttonFont;
    public BitmapFont textFont;
    public NinePatch scrollpaneBackground;
    public NinePatch scrollpaneBackgroundPatch;
    public AtlasRegion cardBackground;
    public AtlasRegion cardBadge;
    public AtlasRegion tagBackground;

    /**
     * Only points fields at existing objects: it reads no atlas and makes no manager call, so it
     * needs only loadCastleAtlases, and loadFonts for the fonts, to have run first. Each field
     * refers to the same object as its source.
     */
    public final void loadWindowAssets(){
        windowBackground = infoWindowBackground;
        closeIcon = closeButton;
        backIcon = back;
        buttonUp = blueButton;
        buttonDown = greyButton;
        titleFont = fontEn1;
        buttonFont = fontEn2;
        textFont = fontEn3;
        // A chained assignment: both patch fields refer to the single greyInfoPatch object, so a
        // property set on one, such as its color, shows through the other.
        scrollpaneBackground = scrollpaneBackgroundPatch = greyInfoPatch;
        cardBackground = hotsaleBg;
        cardBadge = hotsaleIcon;
        tagBackground = hotsaleEntranceTimeBg;
        // Same value that loadActionHud writes, so running the two in either order leaves font as
        // fontEn1.
        font = fontEn1;
    }
}
