/*
 * Shows a scrollable ranking with three tabs, for castles, guilds and scored castles, each loaded
 * through GameNetwork.rankings and cached in a list field until the page is shown again or hidden.
 * A tab click runs selectTab and then the matching refresh method. That method either builds rows
 * from the cached list or starts the spinner and sends a request whose callback fills the cache
 * and builds the rows. The build methods bind a fixed pool of RankRow objects under the shared
 * header in listContainer, and layoutRows stacks them top-down inside the scroll pane.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.game.city.control.view.InfoPanel;
import com.syvalia.assets.StringTable;
import com.syvalia.actiongame.ui.component.AmbientEffect;
import com.syvalia.actiongame.ui.component.ListHeader;
import com.syvalia.actiongame.ui.component.TabButton;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.CastleMessage.ScoredCastleInfo;

import java.util.List;

public final class CastleRankPage extends BasePage {
   private BackgroundImage background;
   ScrollPane scrollPane;
   ActorGroup listContainer;
   TextLabel statusLabel;
   AmbientEffect loadingIndicator;
   /**
    * Pool of reusable rows, created once and rebound on every build, so no list ever shows more
    * than 100 rows.
    */
   private RankRow[] rows = new RankRow[100];
   InfoPanel infoPanel;
   ListHeader header;
   TextLabel emptyLabel;
   TabButton selectedTab;
   TabButton castleTab;
   TabButton guildTab;
   TabButton scoredTab;
   /**
    * A null list means not loaded yet; the refresh methods test it to choose between rebuilding
    * from the cache and asking the server, the callbacks fill it, and clearLists resets all three.
    */
   List<CastleInfo> castles;
   List<CastleMessage$GuildInfo> guilds;
   List<ScoredCastleInfo> scoredCastles;
   /**
    * Non-null only while a refresh by dismissing is under way; onHide runs it once and clears it,
    * and onShow clears it too.
    */
   private Runnable reloadPending;
   private Runnable reloadTask = new EmptyTask(this);

   public CastleRankPage() {
      this.listContainer = new ActorGroup();
      this.scrollPane = new ScrollPane(this.listContainer);
      // Horizontal scrolling is off and vertical is on, since header and rows are all 600 wide,
      // the same as the pane.
      this.scrollPane.setScrollingDisabled(true, false);
      // The pane covers x 100 to 700 and y 70 to 350; the tab row at y 350 and the spinner centre
      // at (400, 210) are derived from these numbers.
      this.scrollPane.setBounds(100.0F, 70.0F, 600.0F, 280.0F);
      this.stage.addActor(this.scrollPane);
      this.background = new BackgroundImage();
      // Added after the scroll pane so it is drawn over the scrolled rows; onLayout gives it the
      // same bounds and a mask patch.
      this.stage.addActor(this.background);
      this.castleTab = new TabButton();
      // Selected bounds are larger but share the centre of the normal ones: 141 + 118/2 = 200 and
      // 150 + 100/2 = 200. The other tabs repeat this 120 px further right, all starting at the
      // pane's top edge.
      this.castleTab.setSelectedBounds(141.0F, 350.0F, 118.0F, 44.0F);
      this.castleTab.setNormalBounds(150.0F, 350.0F, 100.0F, 37.0F);
      this.stage.addActor(this.castleTab);
      this.guildTab = new TabButton();
      this.guildTab.setSelectedBounds(261.0F, 350.0F, 118.0F, 44.0F);
      this.guildTab.setNormalBounds(270.0F, 350.0F, 100.0F, 37.0F);
      this.stage.addActor(this.guildTab);
      this.scoredTab = new TabButton();
      this.scoredTab.setSelectedBounds(381.0F, 350.0F, 118.0F, 44.0F);
      this.scoredTab.setNormalBounds(390.0F, 350.0F, 100.0F, 37.0F);
      this.stage.addActor(this.scoredTab);
      this.statusLabel = new TextLabel();
      this.stage.addActor(this.statusLabel);
      this.loadingIndicator = new AmbientEffect();
      this.stage.addActor(this.loadingIndicator);
      this.infoPanel = new InfoPanel();
      this.stage.addActor(this.infoPanel);
      // The header is not added to the stage; each build adds it to listContainer as the first
      // child so it scrolls with the rows.
      this.header = new ListHeader();
      int i = 0;

      for(int length = this.rows.length; i < length; ++i) {
         this.rows[i] = new RankRow();
      }

      this.emptyLabel = new TextLabel();
      this.emptyLabel.setVisible(false);
      this.stage.addActor(this.emptyLabel);
      this.castleTab.addListener(new CastleTabListener(this));
      this.guildTab.addListener(new GuildTabListener(this));
      this.scoredTab.addListener(new ScoredTabListener(this));
      // The info panel is shown only after an empty reply, and clicking it reruns the refresh of
      // the selected tab.
      this.infoPanel.addListener(new TabClickListener(this));
   }

   // The pending task is run once the page has been hidden.
   @Override
   protected final void requestRefresh() {
      // A second call while a dismiss is already pending does nothing, so the page is dismissed
      // only once.
      if (this.reloadPending == null) {
         this.reloadPending = this.reloadTask;
         this.dismiss(true, false);
      }

   }

   @Override
   public final void onRefresh() {
      this.requestRefresh();
   }

   @Override
   public final void onShow(boolean animated) {
      super.onShow(animated);
      // Forgetting the selected tab makes the selectTab call below always report a change, so
      // refreshList always runs when the page opens.
      this.reloadPending = null;
      this.selectedTab = null;
      // Dropping the caches makes each opening of the page fetch fresh rankings.
      this.clearLists();
      this.titleLabel.updateText(StringTable.text(2342));
      this.infoPanel.setLabel(StringTable.text(1412));
      this.castleTab.setLabel(StringTable.text(2343));
      this.guildTab.setLabel(StringTable.text(2344));
      this.scoredTab.setLabel(StringTable.text(2445));
      this.header.rankColumn.updateText(StringTable.text(2349));
      this.header.nameColumn.updateText(StringTable.text(2350));
      this.emptyLabel.updateText(StringTable.text(2447));
      // All three tabs get the normal look before the castle tab is selected.
      this.castleTab.deselect();
      this.guildTab.deselect();
      this.scoredTab.deselect();
      if (this.selectTab(this.castleTab)) {
         this.refreshList();
      }

   }

   /**
    * Returns true only when the selection changes; clicking the already-selected tab returns false
    * and callers skip the reload. From null it selects the tab without deselecting anything.
    */
   final boolean selectTab(TabButton tab) {
      boolean changed = true;
      if (this.selectedTab == null) {
         this.selectedTab = tab;
         this.selectedTab.select();
      } else if (this.selectedTab != tab) {
         this.selectedTab.deselect();
         this.selectedTab = tab;
         this.selectedTab.select();
      } else {
         changed = false;
      }

      return changed;
   }

   final void refreshList() {
      // Clearing listContainer detaches the header and rows, which the build method re-adds; the
      // scroll then jumps back to the start without animation.
      this.listContainer.clear();
      this.scrollPane.invalidate();
      this.scrollPane.setScrollX(0.0F); this.scrollPane.setScrollY(0.0F); this.scrollPane.updateVisualScroll();
      this.header.valueColumn.updateText(StringTable.text(2351));
      // The note label under the pane is shown only on the scored tab.
      this.emptyLabel.setVisible(false);
      // With cached data the list is rebuilt at once; otherwise the spinner replaces the status
      // label and CastleListCallback finishes the work when the reply arrives.
      if (this.castles != null) {
         this.statusLabel.setVisible(true);
         this.loadingIndicator.setVisible(false);
         this.infoPanel.setVisible(false);
         this.buildCastleList();
      } else {
         this.statusLabel.setVisible(false);
         this.loadingIndicator.setVisible(true);
         this.loadingIndicator.start();
         this.infoPanel.setVisible(false);
         GameNetwork.rankings.loadCastleRanking(new CastleListCallback(this));
      }

   }

   final void buildCastleList() {
      this.listContainer.addActor(this.header);
      int selectedRank = -1;
      // Capped at 100 entries and at the pool size: a 250-entry list shows ranks 1 to 100, and an
      // empty list shows only the header.
      int n = Math.min(Math.min(this.castles.size(), 100), this.rows.length);

      for(int i = 0; i < n; ++i) {
         CastleInfo info = this.castles.get(i);
         // Ranks follow list order and start at 1.
         int rank = i + 1;
         AtlasRegion icon = this.rankIcon(rank);
         this.rows[i].bindCastle(rank, icon, info);
         this.listContainer.addActor(this.rows[i]);
         // The player's castle is found by name equality; if several entries match, each is
         // highlighted and the last one's rank is reported.
         if (info.getName().equals(GameState.playerInfo.name)) {
            this.rows[i].highlightRow();
            selectedRank = rank;
         }
      }

      // -1 means the player's name was not among the shown entries, including when it lies beyond
      // rank 100, and the fallback text is shown.
      if (selectedRank != -1) {
         this.statusLabel.updateText(StringTable.format(2345, selectedRank));
      } else {
         this.statusLabel.updateText(StringTable.text(2346));
      }

      this.layoutRows();
   }

   final void buildGuildList() {
      this.listContainer.addActor(this.header);
      int selectedRank = -1;
      // The guild ranking shows at most 10 rows.
      int n = Math.min(Math.min(this.guilds.size(), 10), this.rows.length);

      for(int i = 0; i < n; ++i) {
         CastleMessage$GuildInfo info = this.guilds.get(i);
         int rank = i + 1;
         AtlasRegion icon = this.rankIcon(rank);
         this.rows[i].bindGuild(rank, icon, info);
         this.listContainer.addActor(this.rows[i]);
         // A row is highlighted only when the player belongs to a guild and the row's name equals
         // that guild's name.
         if (GameState.guild.isMember() && info.getName().equals(GameState.guild.getName())) {
            this.rows[i].highlightRow();
            selectedRank = rank;
         }
      }

      // Players outside a guild get an empty status text instead of a rank message.
      if (GameState.guild.isMember()) {
         if (selectedRank != -1) {
            this.statusLabel.updateText(StringTable.format(2347, selectedRank));
         } else {
            this.statusLabel.updateText(StringTable.text(2348));
         }
      } else {
         this.statusLabel.updateText("");
      }

      this.layoutRows();
   }

   final void buildScoredList() {
      this.listContainer.addActor(this.header);
      int selectedRank = -1;
      int n = Math.min(Math.min(this.scoredCastles.size(), 100), this.rows.length);

      for(int i = 0; i < n; ++i) {
         ScoredCastleInfo info = this.scoredCastles.get(i);
         int rank = i + 1;
         AtlasRegion icon = this.rankIcon(rank);
         this.rows[i].bindScored(rank, icon, info);
         this.listContainer.addActor(this.rows[i]);
         // Scored entries are matched through the castle inside each entry and reuse the castle
         // tab's status texts.
         if (info.getWho().getName().equals(GameState.playerInfo.name)) {
            this.rows[i].highlightRow();
            selectedRank = rank;
         }
      }

      if (selectedRank != -1) {
         this.statusLabel.updateText(StringTable.format(2345, selectedRank));
      } else {
         this.statusLabel.updateText(StringTable.text(2346));
      }

      this.layoutRows();
   }

   /**
    * Ranks 1 to 3 get their own icon from the assets; any other rank returns null, and RankRow
    * then shows the rank number instead.
    */
   private AtlasRegion rankIcon(int rank) {
      AtlasRegion icon = null;
      if (rank == 1) {
         icon = this.assets.topOneIcon;
      } else if (rank == 2) {
         icon = this.assets.topTwoIcon;
      } else if (rank == 3) {
         icon = this.assets.topThreeIcon;
      }

      return icon;
   }

   /**
    * Stacks every child of listContainer from the top down, centres it across the 600 px width,
    * then sizes the container so the pane knows how far it can scroll.
    */
   private void layoutRows() {
      float offset = -2.0F;
      Array<Actor> children = this.listContainer.getChildren();

      int i;
      int n;
      for(i = 0, n = children.size; i < n; ++i) {
         Actor child = children.get(i);
         // offset holds the bottom of the current child and falls from -2, so each child sits
         // directly below the previous one.
         offset -= child.getHeight();
         // Children 600 wide, such as the header and the rows, land at x 0.
         child.setPosition((600.0F - child.getWidth()) / 2.0F, offset);
      }

      // Content height is the stacked heights plus 2 px at top and bottom: with a 30 px header and
      // 10 rows of 30, offset ends at -332 and the height is 334.
      float totalHeight = 0.0F - offset + 2.0F;
      // Short lists are padded to the pane's 280 px, so the upward shift below puts their first
      // child at the top of the view; with a header and 3 rows, 124 becomes 280 and the header
      // lands at y 248.
      if (totalHeight < 280.0F) {
         totalHeight = 280.0F;
      }

      i = 0;

      for(n = children.size; i < n; ++i) {
         Actor child = children.get(i);
         child.moveBy(0.0F, totalHeight);
      }

      // The scroll reset after setting the bounds returns the view to the top of the new content.
      this.listContainer.setBounds(0.0F, 0.0F, 600.0F, totalHeight);
      this.scrollPane.invalidate();
      this.scrollPane.setScrollX(0.0F); this.scrollPane.setScrollY(0.0F); this.scrollPane.updateVisualScroll();
   }

   @Override
   public final void onLayout(GameAssets assets) {
      super.onLayout(assets);
      this.titleBackground.setRegion(assets.infoWindowBackground);
      this.titleBackground.sizeToRegion();
      this.titleBackground.setScale(1.2F);
      this.titleBackground.setPosition(96.0F, 45.0F);
      this.titleLabel.useStyle(new LabelStyle(assets.fontEn1, Color.WHITE));
      this.titleLabel.scaleText(0.8F);
      this.titleLabel.setAlign(Align.center);
      this.titleLabel.setBounds(300.0F, 420.0F, 200.0F, 60.0F);
      this.closeButton.setSkin(assets.closeButton);
      this.closeButton.setPosition(660.0F, 408.0F);
      // Zero border widths keep the pane's background from adding padding, so the content keeps
      // the full 600 by 280 area.
      NinePatchDrawable listBackground = new NinePatchDrawable(assets.scrollpaneBackgroundPatch);
      listBackground.setLeftWidth(0.0F);
      listBackground.setRightWidth(0.0F);
      listBackground.setTopHeight(0.0F);
      listBackground.setBottomHeight(0.0F);
      this.scrollPane.getStyle().background = listBackground;
      this.background.setPatch(assets.scrollpaneMaskPatch);
      this.background.setBounds(100.0F, 70.0F, 600.0F, 280.0F);
      LabelStyle style = new LabelStyle(assets.fontEn1, Color.WHITE);
      this.castleTab.applySkin(assets.blueTablePatch, assets.greyTablePatch, style);
      this.guildTab.applySkin(assets.blueTablePatch, assets.greyTablePatch, style);
      this.scoredTab.applySkin(assets.blueTablePatch, assets.greyTablePatch, style);
      this.statusLabel.useStyle(new LabelStyle(assets.fontEn3, GameConfig.brownColor));
      this.statusLabel.setAlign(Align.right);
      this.statusLabel.scaleText(0.6F);
      // Right-aligned just above the pane's top-right corner: 700 - 100 = 600 across and 350 + 10
      // = 360 up.
      this.statusLabel.setBounds(this.scrollPane.getRight() - 100.0F, this.scrollPane.getTop() + 10.0F, 100.0F, 20.0F);
      this.loadingIndicator.setIcons(assets.waitingIcon, assets.waitingShadowIcon);
      // Centred on the middle of the pane: 100 + 600/2 = 400 and 70 + 280/2 = 210; the info panel
      // below uses the same centre.
      this.loadingIndicator.setPosition(400.0F - this.loadingIndicator.getWidth() / 2.0F, 210.0F - this.loadingIndicator.getHeight() / 2.0F);
      this.loadingIndicator.setIconScale(0.5F);
      this.infoPanel.applySkin(assets.fontEn2, assets.blueButton, assets.greyButton);
      this.infoPanel.setButtonScale(0.9F);
      this.infoPanel.setTextScale(0.7F);
      this.infoPanel.setTextOffset(0.0F, 5.0F);
      this.infoPanel.setPosition(400.0F - this.infoPanel.getWidth() / 2.0F, 210.0F - this.infoPanel.getHeight() / 2.0F);
      this.header.applyTheme(assets);
      this.header.setColumnCount(3);
      this.header.buildColumns();
      this.header.setSize(600.0F, 30.0F);
      this.header.rankColumn.scaleText(0.7F);
      this.header.rankColumn.setBounds(15.0F, 6.0F, 40.0F, this.header.getHeight());
      this.header.rankColumn.setAlign(Align.center);
      this.header.nameColumn.scaleText(0.7F);
      this.header.nameColumn.setBounds(80.0F, 6.0F, 100.0F, this.header.getHeight());
      this.header.nameColumn.setAlign(Align.left);
      this.header.valueColumn.scaleText(0.7F);
      this.header.valueColumn.setAlign(Align.right);
      // The header columns line up with the RankRow labels: rank at x 15 and 40 wide, name at x
      // 80, value at 600 - 150 = 450, the same x as each row's power label.
      this.header.valueColumn.setBounds(this.header.getWidth() - 150.0F, 6.0F, 100.0F, this.header.getHeight());
      int i = 0;

      // Every pooled row is styled here; RankRow.applyTheme ignores all calls after the first.
      for(int length = this.rows.length; i < length; ++i) {
         this.rows[i].applyTheme(assets);
      }

      this.emptyLabel.useStyle(new LabelStyle(assets.fontEn3, GameConfig.brownColor));
      this.emptyLabel.setAlign(Align.center);
      // Spans the pane's width from x 100, beneath the list area.
      this.emptyLabel.setBounds(100.0F, 30.0F, 600.0F, 46.0F);
      this.emptyLabel.scaleText(0.6F);
   }

   /**
    * Dropping the caches makes the next show or refresh ask the server again; replies still on
    * their way check isActive before refilling them.
    */
   private void clearLists() {
      if (this.castles != null) {
         this.castles = null;
      }

      if (this.guilds != null) {
         this.guilds = null;
      }

      if (this.scoredCastles != null) {
         this.scoredCastles = null;
      }

   }

   @Override
   public final void onHide() {
      // The caches are dropped first, then the pending task runs once and is cleared before the
      // base class hides the page.
      this.clearLists();
      if (this.reloadPending != null) {
         this.reloadPending.run();
         this.reloadPending = null;
      }

      super.onHide();
   }

   /**
    * Same flow as refreshList for the guild tab, with GuildListCallback finishing any network
    * load.
    */
   final void refreshGuildList() {
      this.listContainer.clear();
      this.scrollPane.invalidate();
      this.scrollPane.setScrollX(0.0F); this.scrollPane.setScrollY(0.0F); this.scrollPane.updateVisualScroll();
      this.header.valueColumn.updateText(StringTable.text(2351));
      this.emptyLabel.setVisible(false);
      if (this.guilds != null) {
         this.statusLabel.setVisible(true);
         this.loadingIndicator.setVisible(false);
         this.infoPanel.setVisible(false);
         this.buildGuildList();
      } else {
         this.statusLabel.setVisible(false);
         this.loadingIndicator.setVisible(true);
         this.loadingIndicator.start();
         this.infoPanel.setVisible(false);
         GameNetwork.rankings.loadGuildRanking(new GuildListCallback(this));
      }

   }

   /**
    * Same flow for the scored tab, except that the value column gets its own heading and the note
    * label stays visible.
    */
   final void refreshScoredList() {
      this.listContainer.clear();
      this.scrollPane.invalidate();
      this.scrollPane.setScrollX(0.0F); this.scrollPane.setScrollY(0.0F); this.scrollPane.updateVisualScroll();
      this.header.valueColumn.updateText(StringTable.text(2446));
      this.emptyLabel.setVisible(true);
      if (this.scoredCastles != null) {
         this.statusLabel.setVisible(true);
         this.loadingIndicator.setVisible(false);
         this.infoPanel.setVisible(false);
         this.buildScoredList();
      } else {
         this.statusLabel.setVisible(false);
         this.loadingIndicator.setVisible(true);
         this.loadingIndicator.start();
         this.infoPanel.setVisible(false);
         GameNetwork.rankings.loadScoreRanking(new ScoredListCallback(this));
      }

   }

   // Only an opening or open page accepts incoming ranking results.
   final boolean isActive() {
      int state = this.windowState.getState();
      return state == OPEN || state == OPENING;
   }
}
