/*
 * Manages the game's popup windows as children of one actor group whose child order decides which
 * window counts as topmost. getWindow creates each window on first request, initialises it with
 * the shared GameAssets and attaches it if it is not already a child, keeping the instance in a
 * field for reuse after it closes. showModal and restoreInput are called as a pair to put up and
 * take down a full-screen dim overlay plus an ambient effect while text fields are disabled.
 * closeTopPopup, closeAllPopups, isIdle and countPopups inspect the same children list, and the
 * static members reach the manager through GameHelper.instance.windowManager.
 */
package com.syvalia.audio;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.syvalia.actiongame.ui.ApprovalListWindow;
import com.syvalia.actiongame.ui.BarracksTrainTroopsWindow;
import com.syvalia.actiongame.ui.BattleReportDetailsWindow;
import com.syvalia.actiongame.ui.BattleReportWindow;
import com.syvalia.actiongame.ui.BaseWindow;
import com.syvalia.actiongame.ui.AcademyResearchWindow;
import com.syvalia.actiongame.ui.AcademySkillTreeWindow;
import com.syvalia.actiongame.ui.ActionGamePrepareScreen;
import com.syvalia.actiongame.ui.BuildingInfoWindow;
import com.syvalia.actiongame.ui.BuildingStoreWindow;
import com.syvalia.actiongame.ui.BuildingUpgradeWindow;
import com.syvalia.actiongame.ui.CastleRankPage;
import com.syvalia.actiongame.ui.CombineWindow;
import com.syvalia.actiongame.ui.ConfirmWindow;
import com.syvalia.actiongame.ui.DailyBonusWindow;
import com.syvalia.actiongame.ui.DeconstructBuildingWindow;
import com.syvalia.actiongame.ui.EquipmentWindow;
import com.syvalia.actiongame.ui.FinishNowWindow;
import com.syvalia.actiongame.ui.ForgeDetailTypeWindow;
import com.syvalia.actiongame.ui.ForgeWindow;
import com.syvalia.actiongame.ui.GameExitWindow;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.actiongame.ui.GatherResourceReportWindow;
import com.syvalia.actiongame.ui.GuildOverviewWindow;
import com.syvalia.actiongame.ui.GuildSettingWindow;
import com.syvalia.actiongame.ui.HeroBoostWindow;
import com.syvalia.actiongame.ui.HeroExpItemWindow;
import com.syvalia.actiongame.ui.HeroHpRecoverInActionWindow;
import com.syvalia.actiongame.ui.HeroHpRecoverWindow;
import com.syvalia.actiongame.ui.HeroOverviewWindow;
import com.syvalia.actiongame.ui.HeroSelectWindow;
import com.syvalia.actiongame.ui.HeroTalentResetWindow;
import com.syvalia.actiongame.ui.HeroTalentTreeWindow;
import com.syvalia.actiongame.ui.HeroUpgradeWindow;
import com.syvalia.actiongame.ui.HeroVsCaveReportWindow;
import com.syvalia.actiongame.ui.HeroVsHeroReportWindow;
import com.syvalia.actiongame.ui.HospitalHealWindow;
import com.syvalia.actiongame.ui.HotSaleWindow;
import com.syvalia.actiongame.ui.HotSalePackageInfoWindow;
import com.syvalia.actiongame.ui.ItemListScreen;
import com.syvalia.actiongame.ui.ItemWindow;
import com.syvalia.actiongame.ui.JoinGuildWindow;
import com.syvalia.actiongame.ui.LevelInfoWindow;
import com.syvalia.actiongame.ui.MarchSpeedUpPerWindow;
import com.syvalia.actiongame.ui.MarchWindow;
import com.syvalia.actiongame.ui.MarchesListWindow;
import com.syvalia.actiongame.ui.NewConfirmWindow;
import com.syvalia.actiongame.ui.PauseInActionWindow;
import com.syvalia.actiongame.ui.PromoteVipWindow;
import com.syvalia.actiongame.ui.QuestWindow;
import com.syvalia.actiongame.ui.RateWindow;
import com.syvalia.actiongame.ui.RecipesWindow;
import com.syvalia.actiongame.ui.ResourceDetailWindow;
import com.syvalia.actiongame.ui.ScoutReportWindow;
import com.syvalia.actiongame.ui.SkillInfoWindow;
import com.syvalia.actiongame.ui.SpeedUpWindow;
import com.syvalia.actiongame.ui.StrongHoldOverviewWindow;
import com.syvalia.actiongame.ui.TalentInfoWindow;
import com.syvalia.actiongame.ui.TaskProgressWindow;
import com.syvalia.actiongame.ui.TimeBoostItemUseWindow;
import com.syvalia.actiongame.ui.TimeBoostWindow;
import com.syvalia.actiongame.ui.TroopInfoWindow;
import com.syvalia.actiongame.ui.UserChangeNameWindow;
import com.syvalia.actiongame.ui.VipWindow;
import com.syvalia.actiongame.ui.ViewArmyWindow;
import com.syvalia.actiongame.ui.WallTrainTrapsWindow;
import com.syvalia.actiongame.ui.WatchReportsDetailsWindow;
import com.syvalia.actiongame.ui.WatchReportsWindow;
import com.syvalia.actiongame.ui.component.AmbientEffect;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.util.Analytics;
import com.syvalia.util.EditTextEvent;
import com.syvalia.util.InputHelper;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.game.ui.view.hint.DimOverlay;

/**
 * Holds every popup as a child actor. The overlay and effect are also added here while a modal
 * state is shown, so code that walks the children must tell BaseWindow instances apart from those
 * two actors. The class is declared final, so window handling is changed in this class rather than
 * in a subclass.
 */
public final class WindowManager extends ActorGroup {
    //Popup windows
    private ConfirmWindow confirmWindow;
    /**
     * Each window field starts null and is filled by the matching getWindow case the first time
     * that type is asked for. No code shown here sets it back to null, so a closed window is
     * reused with its earlier state instead of being rebuilt.
     */
    private BarracksTrainTroopsWindow barracksTrainTroopsWindow;
    private WallTrainTrapsWindow wallTrainTrapsWindow;
    private TroopInfoWindow troopInfoWindow;
    private AcademyResearchWindow academyResearchWindow;
    private AcademySkillTreeWindow academySkillTreeWindow;
    private SkillInfoWindow skillInfoWindow;
    /**
     * Filled by the hospitalHealTroopsWindow case of getWindow, which creates a
     * HospitalHealWindow.
     */
    private HospitalHealWindow hospitalHealTroopsWindow;
    private StrongHoldOverviewWindow strongHoldOverviewWindow;
    private ResourceDetailWindow resourceDetailWindow;
    private ItemWindow itemWindow;
    private HeroOverviewWindow heroOverviewWindow;
    /**
     * Filled by the deconstructBuildingFromBuildingInfoWindow case of getWindow, so searching by
     * this field name will not find that WindowType constant.
     */
    private DeconstructBuildingWindow deconstructBuildingWindow;
    private HeroTalentTreeWindow heroTalentTreeWindow;
    private TalentInfoWindow talentInfoWindow;
    private HeroBoostWindow heroBoostWindow;
    private ForgeWindow forgeWindow;
    private ForgeDetailTypeWindow forgeDetailTypeWindow;
    private HeroVsCaveReportWindow heroVSCaveReportWindow;
    private HeroVsHeroReportWindow heroVSHeroReportWindow;
    private GatherResourceReportWindow gatherResourceReportWindow;
    private SpeedUpWindow speedUpWindow;
    private TimeBoostWindow timeBoostWindow;
    private MarchSpeedUpPerWindow marchSpeedUpPerWindow;
    private VipWindow vipWindow;
    private PromoteVipWindow promoteVipWindow;
    private ViewArmyWindow viewArmyWindow;
    private MarchWindow marchWindow;
    private TimeBoostItemUseWindow timeBoostItemUseWindow;
    private UserChangeNameWindow userChangeNameWindow;
    private HeroSelectWindow heroSelectWindow;
    private HeroTalentResetWindow heroTalentResetWindow;
    /**
     * Holds a CastleRankPage, returned for WindowType.rankWindow. getWindow assigns it to a
     * BaseWindow variable, so CastleRankPage has to be a BaseWindow subtype for this to compile.
     */
    private CastleRankPage rankWindow;
    /**
     * One of only two windows that isIdle still accepts when it is the sole child.
     */
    private HeroExpItemWindow heroExpItemWindow;
    private HeroHpRecoverWindow heroHpRecoverWindow;
    private FinishNowWindow finishNowWindow;
    private RateWindow rateWindow;
    private HotSaleWindow hotSaleWindow;
    private HotSalePackageInfoWindow hotSalePackageInfoWindow;

    /**
     * Kept open by closeAllPopups, which skips this one instance while closing and removing every
     * other BaseWindow child.
     */
    private HeroUpgradeWindow heroUpgradeWindow;
    private PauseInActionWindow pauseWindowInActionGame;
    private HeroHpRecoverInActionWindow heroHpRecoverInActionWindow;
    /**
     * Holds an ItemListScreen that getWindow returns for the addArrowWindowInActionGame type, so
     * ItemListScreen also has to extend BaseWindow.
     */
    private ItemListScreen addArrowWindowInActionGame;//用于在battling(palying)中使用
    /**
     * Holds an ActionGamePrepareScreen, which getWindow hands out for
     * WindowType.actionGameResultWindow.
     */
    private ActionGamePrepareScreen actionGameResultWindow;
    /**
     * Filled by the gameExitScene case of getWindow.
     */
    private GameExitWindow gameExitWindow;
    private WatchReportsWindow watchReportsWindow;
    private WatchReportsDetailsWindow watchReportsDetailsWindow;
    private BattleReportWindow battleReportWindow;
    private BattleReportDetailsWindow battleReportDetailsWindow;
    private ScoutReportWindow scoutReportWindow;
    private MarchesListWindow marchesListWindow;
    private EquipmentWindow equipmentWindow;
    private RecipesWindow recipesWindow;
    /**
     * Filled by the combineWidnow case of getWindow.
     */
    private CombineWindow combineWindow;
    /**
     * Together with heroExpItemWindow, the other window that isIdle accepts as a lone child.
     */
    private QuestWindow questWindow;
    private TaskProgressWindow taskProgressWindow;
    private GuildOverviewWindow guildOverviewWindow;
    private JoinGuildWindow joinGuildWindow;
    private ApprovalListWindow approvalListWindow;
    private NewConfirmWindow newConfirmWindow;
    private GuildSettingWindow guildSettingWindow;
    private GameSettingWindow gameSettingWindow;
    private DailyBonusWindow dailyBonusWindow;
    /**
     * Filled by the buildingStore case of getWindow.
     */
    private BuildingStoreWindow buildingStoreWindow;
    private BuildingInfoWindow buildingInfoWindow;
    private BuildingUpgradeWindow buildingUpgradeWindow;
    private LevelInfoWindow levelInfoWindow;

    /**
     * Set once in the constructor and passed to init of every window that getWindow creates, so
     * all windows share this one GameAssets object.
     */
    private GameAssets assets;
    /**
     * Full-screen dim layer built once in the constructor and attached only between showModal and
     * removeOverlays. While it is a child, isIdle returns false and closeTopPopup swallows the
     * back action.
     */
    private DimOverlay overlay;
    /**
     * Centred waiting animation with the same lifetime as overlay. Its presence among the children
     * has the same effect on isIdle and closeTopPopup.
     */
    private AmbientEffect effect;

    //Windows accessor: creates the window on first use and adds it if not shown yet
    public static BaseWindow getWindow(WindowType type){
        // Stays null when no manager is registered or when the type falls to the default branch,
        // so callers receive null in those cases and must check it before use.
        BaseWindow window = null;
        // The method is static, so it always reads the registered manager. A WindowManager that
        // was built but never stored in GameHelper is not used here.
        WindowManager wm = GameHelper.instance.windowManager;
        // Because of this guard, a call made before the manager exists returns null instead of
        // throwing. The other static methods in this class have no such guard.
        if(wm != null) {
            // Every case follows the same three steps: construct and init on first use, attach as
            // a child if absent, then return the stored instance. Adding a window type means
            // adding a field and a case of this shape; otherwise the type reaches default.
            switch (type) {
                case watchReportsWindow:
                    // The null test makes construction and init happen once per window for the
                    // life of the manager. Later calls skip both, so any setup needed on each
                    // showing has to be done on the returned window.
                    if (wm.watchReportsWindow == null) {
                        wm.watchReportsWindow = new WatchReportsWindow();
                        // init runs right after construction and before the window is attached, so
                        // a window never becomes a child of the manager without having received
                        // the assets.
                        wm.watchReportsWindow.init(wm.assets);
                    }
                    // contains with identity true compares references, not equals. A window that
                    // closeAllPopups removed earlier is still in its field, so this check
                    // re-attaches it. For a window that is already a child, addActor is skipped,
                    // so a repeat request leaves it where it is in the child order; it is not
                    // moved to the end, which closeTopPopup treats as topmost.
                    if (!wm.getChildren().contains(wm.watchReportsWindow, true)) {
                        wm.addActor(wm.watchReportsWindow);
                    }
                    // The caller gets the stored instance, not a new one, so anything it
                    // configures persists the next time the same type is requested.
                    window = wm.watchReportsWindow;
                    break;
                case watchReportsDetailsWindow:
                    if (wm.watchReportsDetailsWindow == null) {
                        wm.watchReportsDetailsWindow = new WatchReportsDetailsWindow();
                        wm.watchReportsDetailsWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.watchReportsDetailsWindow, true)) {
                        wm.addActor(wm.watchReportsDetailsWindow);
                    }
                    window = wm.watchReportsDetailsWindow;
                    break;
                case battleReportWindow:
                    if (wm.battleReportWindow == null) {
                        wm.battleReportWindow = new BattleReportWindow();
                        wm.battleReportWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.battleReportWindow, true)) {
                        wm.addActor(wm.battleReportWindow);
                    }
                    window = wm.battleReportWindow;
                    break;
                // The report window and its details window live in separate fields, so both can be
                // children at once, and whichever is attached later sits after the other in the
                // child order.
                case battleReportDetailsWindow:
                    if (wm.battleReportDetailsWindow == null) {
                        wm.battleReportDetailsWindow = new BattleReportDetailsWindow();
                        wm.battleReportDetailsWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.battleReportDetailsWindow, true)) {
                        wm.addActor(wm.battleReportDetailsWindow);
                    }
                    window = wm.battleReportDetailsWindow;
                    break;
                case scoutReportWindow:
                    if (wm.scoutReportWindow == null) {
                        wm.scoutReportWindow = new ScoutReportWindow();
                        wm.scoutReportWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.scoutReportWindow, true)) {
                        wm.addActor(wm.scoutReportWindow);
                    }
                    window = wm.scoutReportWindow;
                    break;
                case marchesListWindow:
                    if (wm.marchesListWindow == null) {
                        wm.marchesListWindow = new MarchesListWindow();
                        wm.marchesListWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.marchesListWindow, true)) {
                        wm.addActor(wm.marchesListWindow);
                    }
                    window = wm.marchesListWindow;
                    break;
                case equipmentWindow:
                    // The analytics event fires on every request for this type. It runs before the
                    // null check, so it also counts requests for a window that is already created
                    // or already shown. Seven cases do this: equipment, combine, guild overview,
                    // barracks, academy research, hero talent tree and VIP.
                    Analytics.trackEvent("hero equipment");
                    if (wm.equipmentWindow == null) {
                        wm.equipmentWindow = new EquipmentWindow();
                        wm.equipmentWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.equipmentWindow, true)) {
                        wm.addActor(wm.equipmentWindow);
                    }
                    window = wm.equipmentWindow;
                    break;
                case recipesWindow:
                    if (wm.recipesWindow == null) {
                        wm.recipesWindow = new RecipesWindow();
                        wm.recipesWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.recipesWindow, true)) {
                        wm.addActor(wm.recipesWindow);
                    }
                    window = wm.recipesWindow;
                    break;
                case combineWidnow:
                    // Tracked under its own event string, and the case label combineWidnow fills
                    // the combineWindow field.
                    Analytics.trackEvent("combile overall");
                    if (wm.combineWindow == null) {
                        wm.combineWindow = new CombineWindow();
                        wm.combineWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.combineWindow, true)) {
                        wm.addActor(wm.combineWindow);
                    }
                    window = wm.combineWindow;
                    break;
                case questWindow:
                    if (wm.questWindow == null) {
                        wm.questWindow = new QuestWindow();
                        wm.questWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.questWindow, true)) {
                        wm.addActor(wm.questWindow);
                    }
                    window = wm.questWindow;
                    break;
                case taskProgressWindow:
                    if (wm.taskProgressWindow == null) {
                        wm.taskProgressWindow = new TaskProgressWindow();
                        wm.taskProgressWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.taskProgressWindow, true)) {
                        wm.addActor(wm.taskProgressWindow);
                    }
                    window = wm.taskProgressWindow;
                    break;
                case guildOverviewWindow:
                    Analytics.trackEvent("guild overall");
                    if (wm.guildOverviewWindow == null) {
                        wm.guildOverviewWindow = new GuildOverviewWindow();
                        wm.guildOverviewWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.guildOverviewWindow, true)) {
                        wm.addActor(wm.guildOverviewWindow);
                    }
                    window = wm.guildOverviewWindow;
                    break;
                case joinGuildWindow:
                    if (wm.joinGuildWindow == null) {
                        wm.joinGuildWindow = new JoinGuildWindow();
                        wm.joinGuildWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.joinGuildWindow, true)) {
                        wm.addActor(wm.joinGuildWindow);
                    }
                    window = wm.joinGuildWindow;
                    break;
                case approvalListWindow:
                    if (wm.approvalListWindow == null) {
                        wm.approvalListWindow = new ApprovalListWindow();
                        wm.approvalListWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.approvalListWindow, true)) {
                        wm.addActor(wm.approvalListWindow);
                    }
                    window = wm.approvalListWindow;
                    break;
                case newConfirmWindow:
                    if (wm.newConfirmWindow == null) {
                        wm.newConfirmWindow = new NewConfirmWindow();
                        wm.newConfirmWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.newConfirmWindow, true)) {
                        wm.addActor(wm.newConfirmWindow);
                    }
                    window = wm.newConfirmWindow;
                    break;
                case guildSettingWindow:
                    if (wm.guildSettingWindow == null) {
                        wm.guildSettingWindow = new GuildSettingWindow();
                        wm.guildSettingWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.guildSettingWindow, true)) {
                        wm.addActor(wm.guildSettingWindow);
                    }
                    window = wm.guildSettingWindow;
                    break;
                case gameSettingWindow:
                    if (wm.gameSettingWindow == null) {
                        wm.gameSettingWindow = new GameSettingWindow();
                        wm.gameSettingWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.gameSettingWindow, true)) {
                        wm.addActor(wm.gameSettingWindow);
                    }
                    window = wm.gameSettingWindow;
                    break;
                case dailyBonusWindow:
                    if (wm.dailyBonusWindow == null) {
                        wm.dailyBonusWindow = new DailyBonusWindow();
                        wm.dailyBonusWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.dailyBonusWindow, true)) {
                        wm.addActor(wm.dailyBonusWindow);
                    }
                    window = wm.dailyBonusWindow;
                    break;
                // WindowType.buildingStore fills buildingStoreWindow; the label lacks the Window
                // suffix that most other labels carry.
                case buildingStore:
                    if (wm.buildingStoreWindow == null) {
                        wm.buildingStoreWindow = new BuildingStoreWindow();
                        wm.buildingStoreWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.buildingStoreWindow, true)) {
                        wm.addActor(wm.buildingStoreWindow);
                    }
                    window = wm.buildingStoreWindow;
                    break;
                case buildingInfoWindow:
                    if (wm.buildingInfoWindow == null) {
                        wm.buildingInfoWindow = new BuildingInfoWindow();
                        wm.buildingInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.buildingInfoWindow, true)) {
                        wm.addActor(wm.buildingInfoWindow);
                    }
                    window = wm.buildingInfoWindow;
                    break;
                case buildingUpgradeWindow:
                    if (wm.buildingUpgradeWindow == null) {
                        wm.buildingUpgradeWindow = new BuildingUpgradeWindow();
                        wm.buildingUpgradeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.buildingUpgradeWindow, true)) {
                        wm.addActor(wm.buildingUpgradeWindow);
                    }
                    window = wm.buildingUpgradeWindow;
                    break;
                case levelInfoWindow:
                    if (wm.levelInfoWindow == null) {
                        wm.levelInfoWindow = new LevelInfoWindow();
                        wm.levelInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.levelInfoWindow, true)) {
                        wm.addActor(wm.levelInfoWindow);
                    }
                    window = wm.levelInfoWindow;
                    break;
                // ConfirmWindow and NewConfirmWindow sit in separate fields and cases, so
                // requesting one never creates or attaches the other.
                case confirmWindow:
                    if (wm.confirmWindow == null) {
                        wm.confirmWindow = new ConfirmWindow();
                        wm.confirmWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.confirmWindow, true)) {
                        wm.addActor(wm.confirmWindow);
                    }
                    window = wm.confirmWindow;
                    break;
                case barracksTrainTroopsWindow:
                    Analytics.trackEvent("barrack overall");
                    if (wm.barracksTrainTroopsWindow == null) {
                        wm.barracksTrainTroopsWindow = new BarracksTrainTroopsWindow();
                        wm.barracksTrainTroopsWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.barracksTrainTroopsWindow, true)) {
                        wm.addActor(wm.barracksTrainTroopsWindow);
                    }
                    window = wm.barracksTrainTroopsWindow;
                    break;
                case wallTrainTrapsWindow:
                    if (wm.wallTrainTrapsWindow == null) {
                        wm.wallTrainTrapsWindow = new WallTrainTrapsWindow();
                        wm.wallTrainTrapsWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.wallTrainTrapsWindow, true)) {
                        wm.addActor(wm.wallTrainTrapsWindow);
                    }
                    window = wm.wallTrainTrapsWindow;
                    break;
                case troopInfoWindow:
                    if (wm.troopInfoWindow == null) {
                        wm.troopInfoWindow = new TroopInfoWindow();
                        wm.troopInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.troopInfoWindow, true)) {
                        wm.addActor(wm.troopInfoWindow);
                    }
                    window = wm.troopInfoWindow;
                    break;
                case academyResearchWindow:
                    Analytics.trackEvent("acadamy overall");
                    if (wm.academyResearchWindow == null) {
                        wm.academyResearchWindow = new AcademyResearchWindow();
                        wm.academyResearchWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.academyResearchWindow, true)) {
                        wm.addActor(wm.academyResearchWindow);
                    }
                    window = wm.academyResearchWindow;
                    break;
                case academySkillTreeWindow:
                    if (wm.academySkillTreeWindow == null) {
                        wm.academySkillTreeWindow = new AcademySkillTreeWindow();
                        wm.academySkillTreeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.academySkillTreeWindow, true)) {
                        wm.addActor(wm.academySkillTreeWindow);
                    }
                    window = wm.academySkillTreeWindow;
                    break;
                case skillInfoWindow:
                    if (wm.skillInfoWindow == null) {
                        wm.skillInfoWindow = new SkillInfoWindow();
                        wm.skillInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.skillInfoWindow, true)) {
                        wm.addActor(wm.skillInfoWindow);
                    }
                    window = wm.skillInfoWindow;
                    break;
                case hospitalHealTroopsWindow:
                    if (wm.hospitalHealTroopsWindow == null) {
                        wm.hospitalHealTroopsWindow = new HospitalHealWindow();
                        wm.hospitalHealTroopsWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.hospitalHealTroopsWindow, true)) {
                        wm.addActor(wm.hospitalHealTroopsWindow);
                    }
                    window = wm.hospitalHealTroopsWindow;
                    break;
                case strongHoldOverviewWindow:
                    if (wm.strongHoldOverviewWindow == null) {
                        wm.strongHoldOverviewWindow = new StrongHoldOverviewWindow();
                        wm.strongHoldOverviewWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.strongHoldOverviewWindow, true)) {
                        wm.addActor(wm.strongHoldOverviewWindow);
                    }
                    window = wm.strongHoldOverviewWindow;
                    break;
                case resourceDetailWindow:
                    if (wm.resourceDetailWindow == null) {
                        wm.resourceDetailWindow = new ResourceDetailWindow();
                        wm.resourceDetailWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.resourceDetailWindow, true)) {
                        wm.addActor(wm.resourceDetailWindow);
                    }
                    window = wm.resourceDetailWindow;
                    break;
                case itemWindow:
                    if (wm.itemWindow == null) {
                        wm.itemWindow = new ItemWindow();
                        wm.itemWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.itemWindow, true)) {
                        wm.addActor(wm.itemWindow);
                    }
                    window = wm.itemWindow;
                    break;
                case heroOverviewWindow:
                    if (wm.heroOverviewWindow == null) {
                        wm.heroOverviewWindow = new HeroOverviewWindow();
                        wm.heroOverviewWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroOverviewWindow, true)) {
                        wm.addActor(wm.heroOverviewWindow);
                    }
                    window = wm.heroOverviewWindow;
                    break;
                // The case label differs from the field it fills, deconstructBuildingWindow.
                case deconstructBuildingFromBuildingInfoWindow:
                    if (wm.deconstructBuildingWindow == null) {
                        wm.deconstructBuildingWindow = new DeconstructBuildingWindow();
                        wm.deconstructBuildingWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.deconstructBuildingWindow, true)) {
                        wm.addActor(wm.deconstructBuildingWindow);
                    }
                    window = wm.deconstructBuildingWindow;
                    break;
                case heroTalentTreeWindow:
                    Analytics.trackEvent("hero talent overall");
                    if (wm.heroTalentTreeWindow == null) {
                        wm.heroTalentTreeWindow = new HeroTalentTreeWindow();
                        wm.heroTalentTreeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroTalentTreeWindow, true)) {
                        wm.addActor(wm.heroTalentTreeWindow);
                    }
                    window = wm.heroTalentTreeWindow;
                    break;
                case talentInfoWindow:
                    if (wm.talentInfoWindow == null) {
                        wm.talentInfoWindow = new TalentInfoWindow();
                        wm.talentInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.talentInfoWindow, true)) {
                        wm.addActor(wm.talentInfoWindow);
                    }
                    window = wm.talentInfoWindow;
                    break;
                case heroBoostWindow:
                    if (wm.heroBoostWindow == null) {
                        wm.heroBoostWindow = new HeroBoostWindow();
                        wm.heroBoostWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroBoostWindow, true)) {
                        wm.addActor(wm.heroBoostWindow);
                    }
                    window = wm.heroBoostWindow;
                    break;
                case forgeWindow:
                    if (wm.forgeWindow == null) {
                        wm.forgeWindow = new ForgeWindow();
                        wm.forgeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.forgeWindow, true)) {
                        wm.addActor(wm.forgeWindow);
                    }
                    window = wm.forgeWindow;
                    break;
                case forgeDetailTypeWindow:
                    if (wm.forgeDetailTypeWindow == null) {
                        wm.forgeDetailTypeWindow = new ForgeDetailTypeWindow();
                        wm.forgeDetailTypeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.forgeDetailTypeWindow, true)) {
                        wm.addActor(wm.forgeDetailTypeWindow);
                    }
                    window = wm.forgeDetailTypeWindow;
                    break;
                case heroVSCaveReportWindow:
                    if (wm.heroVSCaveReportWindow == null) {
                        wm.heroVSCaveReportWindow = new HeroVsCaveReportWindow();
                        wm.heroVSCaveReportWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroVSCaveReportWindow, true)) {
                        wm.addActor(wm.heroVSCaveReportWindow);
                    }
                    window = wm.heroVSCaveReportWindow;
                    break;
                case heroVSHeroReportWindow:
                    if (wm.heroVSHeroReportWindow == null) {
                        wm.heroVSHeroReportWindow = new HeroVsHeroReportWindow();
                        wm.heroVSHeroReportWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroVSHeroReportWindow, true)) {
                        wm.addActor(wm.heroVSHeroReportWindow);
                    }
                    window = wm.heroVSHeroReportWindow;
                    break;
                case gatherResourceReportWindow:
                    if (wm.gatherResourceReportWindow == null) {
                        wm.gatherResourceReportWindow = new GatherResourceReportWindow();
                        wm.gatherResourceReportWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.gatherResourceReportWindow, true)) {
                        wm.addActor(wm.gatherResourceReportWindow);
                    }
                    window = wm.gatherResourceReportWindow;
                    break;
                case speedUpWindow:
                    if (wm.speedUpWindow == null) {
                        wm.speedUpWindow = new SpeedUpWindow();
                        wm.speedUpWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.speedUpWindow, true)) {
                        wm.addActor(wm.speedUpWindow);
                    }
                    window = wm.speedUpWindow;
                    break;
                case timeBoostWindow:
                    if (wm.timeBoostWindow == null) {
                        wm.timeBoostWindow = new TimeBoostWindow();
                        wm.timeBoostWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.timeBoostWindow, true)) {
                        wm.addActor(wm.timeBoostWindow);
                    }
                    window = wm.timeBoostWindow;
                    break;
                case marchSpeedUpPerWindow:
                    if (wm.marchSpeedUpPerWindow == null) {
                        wm.marchSpeedUpPerWindow = new MarchSpeedUpPerWindow();
                        wm.marchSpeedUpPerWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.marchSpeedUpPerWindow, true)) {
                        wm.addActor(wm.marchSpeedUpPerWindow);
                    }
                    window = wm.marchSpeedUpPerWindow;
                    break;
                case vipWindow:
                    Analytics.trackEvent("vip overall");
                    if (wm.vipWindow == null) {
                        wm.vipWindow = new VipWindow();
                        wm.vipWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.vipWindow, true)) {
                        wm.addActor(wm.vipWindow);
                    }
                    window = wm.vipWindow;
                    break;
                case promoteVipWindow:
                    if (wm.promoteVipWindow == null) {
                        wm.promoteVipWindow = new PromoteVipWindow();
                        wm.promoteVipWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.promoteVipWindow, true)) {
                        wm.addActor(wm.promoteVipWindow);
                    }
                    window = wm.promoteVipWindow;
                    break;
                case viewArmyWindow:
                    if (wm.viewArmyWindow == null) {
                        wm.viewArmyWindow = new ViewArmyWindow();
                        wm.viewArmyWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.viewArmyWindow, true)) {
                        wm.addActor(wm.viewArmyWindow);
                    }
                    window = wm.viewArmyWindow;
                    break;
                case marchWindow:
                    if (wm.marchWindow == null) {
                        wm.marchWindow = new MarchWindow();
                        wm.marchWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.marchWindow, true)) {
                        wm.addActor(wm.marchWindow);
                    }
                    window = wm.marchWindow;
                    break;
                case timeBoostItemUseWindow:
                    if (wm.timeBoostItemUseWindow == null) {
                        wm.timeBoostItemUseWindow = new TimeBoostItemUseWindow();
                        wm.timeBoostItemUseWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.timeBoostItemUseWindow, true)) {
                        wm.addActor(wm.timeBoostItemUseWindow);
                    }
                    window = wm.timeBoostItemUseWindow;
                    break;
                case userChangeNameWindow:
                    if (wm.userChangeNameWindow == null) {
                        wm.userChangeNameWindow = new UserChangeNameWindow();
                        wm.userChangeNameWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.userChangeNameWindow, true)) {
                        wm.addActor(wm.userChangeNameWindow);
                    }
                    window = wm.userChangeNameWindow;
                    break;
                case heroSelectWindow:
                    if (wm.heroSelectWindow == null) {
                        wm.heroSelectWindow = new HeroSelectWindow();
                        wm.heroSelectWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroSelectWindow, true)) {
                        wm.addActor(wm.heroSelectWindow);
                    }
                    window = wm.heroSelectWindow;
                    break;
                case heroTalentResetWindow:
                    if (wm.heroTalentResetWindow == null) {
                        wm.heroTalentResetWindow = new HeroTalentResetWindow();
                        wm.heroTalentResetWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroTalentResetWindow, true)) {
                        wm.addActor(wm.heroTalentResetWindow);
                    }
                    window = wm.heroTalentResetWindow;
                    break;
                // Returns the CastleRankPage instance; rankWindow is both the case label and the
                // field name.
                case rankWindow:
                    if (wm.rankWindow == null) {
                        wm.rankWindow = new CastleRankPage();
                        wm.rankWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.rankWindow, true)) {
                        wm.addActor(wm.rankWindow);
                    }
                    window = wm.rankWindow;
                    break;
                case heroExpItemWindow:
                    if (wm.heroExpItemWindow == null) {
                        wm.heroExpItemWindow = new HeroExpItemWindow();
                        wm.heroExpItemWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroExpItemWindow, true)) {
                        wm.addActor(wm.heroExpItemWindow);
                    }
                    window = wm.heroExpItemWindow;
                    break;
                case heroHpRecoverWindow:
                    if (wm.heroHpRecoverWindow == null) {
                        wm.heroHpRecoverWindow = new HeroHpRecoverWindow();
                        wm.heroHpRecoverWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroHpRecoverWindow, true)) {
                        wm.addActor(wm.heroHpRecoverWindow);
                    }
                    window = wm.heroHpRecoverWindow;
                    break;
                case finishNowWindow:
                    if (wm.finishNowWindow == null) {
                        wm.finishNowWindow = new FinishNowWindow();
                        wm.finishNowWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.finishNowWindow, true)) {
                        wm.addActor(wm.finishNowWindow);
                    }
                    window = wm.finishNowWindow;
                    break;
                case rateWindow:
                    if (wm.rateWindow == null) {
                        wm.rateWindow = new RateWindow();
                        wm.rateWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.rateWindow, true)) {
                        wm.addActor(wm.rateWindow);
                    }
                    window = wm.rateWindow;
                    break;
                // The in-action hero HP window is a separate instance from heroHpRecoverWindow, so
                // the two keep separate state and can both be children at once.
                case heroHpRecoverWindowInActionGame:
                    if (wm.heroHpRecoverInActionWindow == null) {
                        wm.heroHpRecoverInActionWindow = new HeroHpRecoverInActionWindow();
                        wm.heroHpRecoverInActionWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroHpRecoverInActionWindow, true)) {
                        wm.addActor(wm.heroHpRecoverInActionWindow);
                    }
                    window = wm.heroHpRecoverInActionWindow;
                    break;
                case pauseWindowInActionGame:
                    if (wm.pauseWindowInActionGame == null) {
                        wm.pauseWindowInActionGame = new PauseInActionWindow();
                        wm.pauseWindowInActionGame.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.pauseWindowInActionGame, true)) {
                        wm.addActor(wm.pauseWindowInActionGame);
                    }
                    window = wm.pauseWindowInActionGame;
                    break;
                // Creates an ItemListScreen for this type, and its init gets the same assets as
                // every popup.
                case addArrowWindowInActionGame:
                    if (wm.addArrowWindowInActionGame == null) {
                        wm.addArrowWindowInActionGame = new ItemListScreen();
                        wm.addArrowWindowInActionGame.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.addArrowWindowInActionGame, true)) {
                        wm.addActor(wm.addArrowWindowInActionGame);
                    }
                    window = wm.addArrowWindowInActionGame;
                    break;
                case hotSaleWindow:
                    if (wm.hotSaleWindow == null) {
                        wm.hotSaleWindow = new HotSaleWindow();
                        wm.hotSaleWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.hotSaleWindow, true)) {
                        wm.addActor(wm.hotSaleWindow);
                    }
                    window = wm.hotSaleWindow;
                    break;
                case hotSalePackageInfoWindow:
                    if (wm.hotSalePackageInfoWindow == null) {
                        wm.hotSalePackageInfoWindow = new HotSalePackageInfoWindow();
                        wm.hotSalePackageInfoWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.hotSalePackageInfoWindow, true)) {
                        wm.addActor(wm.hotSalePackageInfoWindow);
                    }
                    window = wm.hotSalePackageInfoWindow;
                    break;
                case heroUpgradeWindow:
                    if (wm.heroUpgradeWindow == null) {
                        wm.heroUpgradeWindow = new HeroUpgradeWindow();
                        wm.heroUpgradeWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.heroUpgradeWindow, true)) {
                        wm.addActor(wm.heroUpgradeWindow);
                    }
                    window = wm.heroUpgradeWindow;
                    break;
                // Creates an ActionGamePrepareScreen for this type.
                case actionGameResultWindow:
                    if (wm.actionGameResultWindow == null) {
                        wm.actionGameResultWindow = new ActionGamePrepareScreen();
                        wm.actionGameResultWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.actionGameResultWindow, true)) {
                        wm.addActor(wm.actionGameResultWindow);
                    }
                    window = wm.actionGameResultWindow;
                    break;
                // The label gameExitScene fills the gameExitWindow field.
                case gameExitScene:
                    if (wm.gameExitWindow == null) {
                        wm.gameExitWindow = new GameExitWindow();
                        wm.gameExitWindow.init(wm.assets);
                    }
                    if (!wm.getChildren().contains(wm.gameExitWindow, true)) {
                        wm.addActor(wm.gameExitWindow);
                    }
                    window = wm.gameExitWindow;
                    break;
                // A type without a case ends up here and leaves window null, so nothing is
                // created, attached or logged.
                default:
                    break;
            }
        }
        // This is the single return point. Each case sets window and then breaks, so no case falls
        // through into the next.
        return window;
    }

    /**
     * Returns the same reference that getWindow reads. It is null until
     * GameHelper.instance.windowManager has been assigned, and GameHelper.instance itself must be
     * non-null or this throws.
     */
    public static WindowManager getInstance() {
        return GameHelper.instance.windowManager;
    }

    //Constructor
    public WindowManager(GameAssets assets) {
        //Init
        this.assets = assets;        //Ref
        // Runs before any assets field is read below, and before any window can be created, since
        // getWindow passes this same assets object to every init.
        assets.loadWindowAssets();

        //Dim screen effect
        overlay = new DimOverlay();
        // The overlay draws from the single black pixel image, and setBounds on the next line
        // stretches it over the screen.
        overlay.dimSource = assets.blackPixel;
        // Bounds come from GameConfig as it stands when the constructor runs, and the code shown
        // sets them only here. For example, a 1280 by 720 screen gives an overlay spanning x 0 to
        // 1280 and y 0 to 720.
        overlay.setBounds(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

        //Ambient sprite effect
        effect = new AmbientEffect();
        effect.setIcons(assets.waitingIcon, assets.waitingShadowIcon);
        effect.setSpeed(0.8f);
        // Centres the effect on the screen midpoint; a 1280 by 720 screen puts it at (640, 360).
        // Like the overlay, the effect is only configured here and is not added as a child until
        // showModal runs.
        effect.setCenter(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
    }

    //Show dim overlay and ambient effect, disable text fields
    public static void showModal() {
        // Has no null check, so calling it before the manager is registered throws a
        // NullPointerException on the field access.
        WindowManager wm = GameHelper.instance.windowManager;
        //Show overlay
        wm.overlay.show();
        // The overlay is added before the effect, so the effect follows it in the child list and
        // both follow any windows already present. In scene2d, later children are drawn on top,
        // and windows attached afterwards by getWindow land after these two.
        wm.addActor(wm.overlay);
        //Put up ambient effect
        wm.effect.start();
        // Once the effect is a child, closeTopPopup returns true without calling onBack and isIdle
        // returns false, until restoreInput or closeAllPopups takes it out.
        wm.addActor(wm.effect);
        //Disable text fields
        InputHelper.handleInputEvent(EditTextEvent.all_edit_text_disable);
    }

    //Remove overlay and ambient effect, enable text fields again
    public static void restoreInput() {
        // Counterpart of showModal: the overlay and effect are taken down first, then the text
        // fields are enabled again.
        GameHelper.instance.windowManager.removeOverlays();
        // Matches the all_edit_text_disable event sent by showModal.
        InputHelper.handleInputEvent(EditTextEvent.all_edit_text_enable);
    }

    //Remove overlays
    private void removeOverlays() {
        // hide and stop are called before each actor leaves the group. closeAllPopups can call
        // this method a second time after both actors are already detached, so it has to tolerate
        // that state.
        overlay.hide();
        removeActor(overlay);
        //Hide loading icon
        effect.stop();
        removeActor(effect);
    }

    //Count number of BaseWindow
    public static int countPopups() {
        // Only BaseWindow children are counted, so the overlay and effect never add to the total.
        // For example, children [questWindow, overlay, effect] give 1, and an empty group gives 0.
        int count = 0;
        // Reads the manager through GameHelper like the other static methods, so a missing manager
        // throws here.
        Array<Actor> children = GameHelper.instance.windowManager.getChildren();
        // Walks the indices below children.size and does not change the group while counting.
        for (int i = 0; i < children.size; i++)
            if (children.get(i) instanceof BaseWindow)
                count++;
        return count;
    }

    //Close all windows except the hero upgrade window, remove overlays
    public final void closeAllPopups(){

        // begin() hands out a snapshot of the children that stays fixed while removeActor changes
        // the live list inside the loop, and end() releases it afterwards. Without the snapshot,
        // each removal would shift later children while they are being walked.
        Actor[] children = getChildren().begin();
        // The array from begin() can be longer than the child count, with null slots at the end. A
        // null fails the instanceof test and both equality tests, so those slots are passed over.
        for(Actor child : children){
            if(child instanceof BaseWindow){
                // The reference comparison keeps exactly heroUpgradeWindow open. If that field is
                // null, no child equals it, so every window is closed.
                if(child != heroUpgradeWindow){
                    BaseWindow window = (BaseWindow)child;
                    // close() runs before removeActor, so each window does its own closing while
                    // it is still a child of the manager. The window stays in its field, so
                    // getWindow later re-attaches the same instance.
                    window.close();
                    removeActor(child);
                }
            }else if(child == overlay){
                // Meeting either the overlay or the effect removes both, because removeOverlays
                // handles the pair. The other actor is still in the snapshot and calls
                // removeOverlays again when the loop reaches it. Unlike restoreInput, this path
                // does not send the text-field enable event.
                removeOverlays();
            }else if(child == effect){
                removeOverlays();
            }
        }
        // Pairs with begin() above; leaving it out would keep the snapshot marked as in use.
        getChildren().end();
    }

    /**
     * Idle means no modal actor is shown and at most one child remains, and that child must be
     * heroExpItemWindow or questWindow. Traces: [] gives true; [questWindow] gives true;
     * [questWindow, itemWindow] gives false; [overlay] gives false even though it holds no window.
     */
    public final boolean isIdle(){
        Array<Actor> children = getChildren();
        // The overlay and effect checks come first, so a modal state is reported as busy whatever
        // else is present.
        if(children.contains(overlay, true))
            return false;
        if(children.contains(effect, true))
            return false;
        if(children.size == 0)
            return true;
        // A single child counts as idle only if it is one of the two named windows. The comparison
        // is by reference, so a null field never matches a real child.
        if(children.size == 1){
            Actor actor = children.get(0);
            if(actor == heroExpItemWindow)
                return true;
            if(actor == questWindow)
                return true;
        }
        return false;
    }

    /**
     * Unlike isIdle, this counts every child, including the overlay and effect, and makes no
     * exception for any window.
     */
    public final boolean hasNoChildren(){
        return getChildren().size == 0;
    }

    /**
     * Passes the back action to the topmost window.
     * @return true while the overlay or ambient effect is shown, or when a window handled it
     */
    public final boolean closeTopPopup(){
        // The modal actors are checked before any window, so while either is present the back
        // action is consumed and no window's onBack runs.
        Array<Actor> children = getChildren();
        if(children.contains(overlay, true)){
            return true;
        }else if(children.contains(effect, true)){
            return true;
        }else if(children.size > 0){
            // The last child is taken as the topmost. If it is the effect or the overlay, the
            // earlier branches have already returned. If it is some other actor that is not a
            // window, the method returns false even when windows lie beneath it.
            Actor actor = children.get(children.size - 1);
            if(actor instanceof BaseWindow){
                BaseWindow window = (BaseWindow)actor;
                // onBack decides what back means for this window. The method returns true whether
                // or not the window then closes itself, and it does not remove the window from the
                // group.
                window.onBack();
                return true;
            }
        }
        // False tells the caller that nothing here used the back action, because the group is
        // empty or its last child is not a BaseWindow.
        return false;
    }
}
