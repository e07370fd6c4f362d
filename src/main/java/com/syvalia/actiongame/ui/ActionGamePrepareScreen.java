/*
 * Result window for an action-game run. show() reads the battle layer and the scene's skill group
 * to fill five count rows and picks victory or defeat art. On victory it also totals monster
 * counts and collects dropped item ids from the stored waves, and shows those items as a scrolling
 * grid of pooled item cards. applyTheme() sets styles and positions, and the constructor builds
 * the actor tree once. The start button's listener queues startAction in pendingStart and reports
 * to the server; hide() then runs and clears it and returns the cards to the pool.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.LongArray;
import com.badlogic.gdx.utils.Pools;
import com.syvalia.protobuf.ActionGameMessage;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.core.data.ActionGameData;
import com.syvalia.core.data.HeroData;
import com.syvalia.assets.GameAssets;
import com.syvalia.actiongame.ActionGameLayer;
import com.syvalia.enemy.monster.FireballSkillGroup;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.game.city.control.view.InfoPanel;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.i18n.title.MonsterConfigs;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.game.ui.widget.ItemCard;
import com.syvalia.actiongame.ui.component.ListHeader;
import com.syvalia.util.Analytics;
import com.syvalia.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public final class ActionGamePrepareScreen extends BaseWindow {
    /**
     * Remaining hero HP set by show(), never below 0; StartGameClickListener sends it with the
     * result.
     */
    int heroHp;
    /**
     * Null until the start button is clicked; the listener sets it to startAction and ignores
     * further clicks while it is non-null. show() and hide() both reset it to null.
     */
    public Runnable pendingStart;
    /**
     * Copied from the layer in show() and sent by StartGameClickListener with the result.
     */
    long arrowsUsed;
    /**
     * Set to an OpenCastleAction in the constructor; the only value the listener queues into
     * pendingStart.
     */
    public Runnable startAction;
    /**
     * Layer given to the latest show(); hide() does not clear it, and OpenCastleAction reads it
     * and does nothing while it is null.
     */
    ActionGameLayer stage;
    /**
     * Flag from the latest show(), sent by StartGameClickListener with the result.
     */
    boolean victory;
    private ActorGroup itemGroup;
    private HintImage headerIcon;
    private TextLabel battleStateLabel;
    private TextLabel titleLabel;
    private TextLabel battleStateValue;
    private TextLabel noItemLabel;
    private TextLabel monstersLabel;
    private TextLabel monstersValue;
    private InfoPanel startButton;
    private ScrollPane scrollPane;
    private TextLabel progressValue;
    private TextLabel hitsValue;
    private TextLabel progressLabel;
    private TextLabel hitRateValue;
    private ListHeader guideBanner;
    private HintImage headerLabel;
    private TextLabel hitsLabel;
    private BackgroundImage bottomBar;
    private TextLabel hitRateLabel;
    /**
     * These three arrays are filled by ItemRegistry.countIds and reused on every show;
     * countedItemIds and itemCounts are read together by the same index.
     */
    private IntArray itemIds = new IntArray(16);
    private IntArray countedItemIds = new IntArray(16);
    private LongArray itemCounts = new LongArray(16);

    /**
     * Builds every actor once; texts, images and positions come later from applyTheme() and
     * show(). The order of addActor calls sets drawing order, so bottomBar is drawn over
     * scrollPane, and noItemLabel, which only show() adds, is drawn over both.
     */
    public ActionGamePrepareScreen() {
        // Removes the base window's close button from the tree, so this window shows no close
        // button.
        root.removeActor(closeButton);
        headerIcon = new HintImage();
        root.addActor(headerIcon);
        headerLabel = new HintImage();
        root.addActor(headerLabel);
        titleLabel = new TextLabel();
        root.addActor(titleLabel);
        progressLabel = new TextLabel();
        root.addActor(progressLabel);
        progressValue = new TextLabel();
        root.addActor(progressValue);
        hitsLabel = new TextLabel();
        root.addActor(hitsLabel);
        hitsValue = new TextLabel();
        root.addActor(hitsValue);
        hitRateLabel = new TextLabel();
        root.addActor(hitRateLabel);
        hitRateValue = new TextLabel();
        root.addActor(hitRateValue);
        monstersLabel = new TextLabel();
        root.addActor(monstersLabel);
        monstersValue = new TextLabel();
        root.addActor(monstersValue);
        battleStateLabel = new TextLabel();
        root.addActor(battleStateLabel);
        battleStateValue = new TextLabel();
        root.addActor(battleStateValue);
        itemGroup = new ActorGroup();
        scrollPane = new ScrollPane(itemGroup);
        // Vertical scrolling only; the item grid is always 500 wide, the same as the pane.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setBounds(150.0f, 120.0f, 500.0f, 120.0f);
        root.addActor(scrollPane);
        bottomBar = new BackgroundImage();
        root.addActor(bottomBar);
        // Not added to root; layoutItems puts it inside itemGroup when there are item ids.
        guideBanner = new ListHeader();
        startButton = new InfoPanel();
        root.addActor(startButton);
        noItemLabel = new TextLabel();
        startAction = new OpenCastleAction(this);
        startButton.setClickListener(new StartGameClickListener(this));
    }

    /**
     * victory picks the victory or defeat art; wave totals and item ids are gathered only when
     * it is true, otherwise the count shows 0 and the list is empty.
     */
    public final void show(boolean victory, ActionGameLayer stage, boolean unused) {
        super.open(true);
        this.stage = stage;
        FireballSkillGroup skillGroup = stage.getScreen().getGameStage().getSceneManager();
        ArrayList<Integer> droppedItemIds = new ArrayList<Integer>();
        int monsterCount = 0;
        if (victory) {
            for (ActionGameMessage.MonsterWaveInfo monsterWaveInfo : ActionGameData.getWaves()) {
                for (ActionGameMessage.ItemedMonster itemedMonster : monsterWaveInfo.getItemedMonstersList()) {
                    // Adds the configured count for each monster entry, e.g. two entries whose
                    // configs have counts 3 and 5 give 8. Item ids are appended in wave order and
                    // duplicates are kept.
                    monsterCount += MonsterConfigs.get(itemedMonster.getActionMonsterId()).getCount();
                    droppedItemIds.addAll(itemedMonster.getItemIdsList());
                }
            }
        }
        final int progress = skillGroup.getProgress();
        final int hitCount = skillGroup.getHitCount();
        final int hitRate = skillGroup.getHitRate();
        int battleState = stage.getMaxCombo();
        // Re-arms the start button: StartGameClickListener acts only while this is null.
        pendingStart = null;
        windowTitle.setText(FontLoader.getText(2395));
        Analytics.trackPrepare(victory);
        if (victory) {
            headerLabel.setImage(assets.defendVictoryIcon);
            titleLabel.setText(FontLoader.getText(2396));
            headerIcon.setImage(assets.canvasRed);
        } else {
            headerLabel.setImage(assets.defendDefeatIcon);
            titleLabel.setText(FontLoader.getText(2397));
            headerIcon.setImage(assets.canvasGrey);
        }
        // Centers headerLabel horizontally on headerIcon and places it 30 above the icon's y.
        headerLabel.setPosition(headerIcon.getX() + headerIcon.getWidth() / 2.0f - headerLabel.getWidth() / 2.0f, headerIcon.getY() + 30.0f);
        progressLabel.setText(FontLoader.getText(2398));
        progressValue.setText(NumberFormatter.format(progress));
        hitsLabel.setText(FontLoader.getText(2399));
        hitsValue.setText(NumberFormatter.format(hitCount));
        hitRateLabel.setText(FontLoader.getText(2400));
        hitRateValue.setText(NumberFormatter.formatPercent(hitRate));
        monstersLabel.setText(FontLoader.getText(2401));
        monstersValue.setText(NumberFormatter.format(monsterCount));
        battleStateLabel.setText(FontLoader.getText(2431));
        battleStateValue.setText(NumberFormatter.format(battleState));
        guideBanner.label.setText(FontLoader.getText(1420));
        startButton.setText(FontLoader.getText(2403));
        noItemLabel.setText(FontLoader.getText(2404));
        // Old cards go back to the pool before new ones are obtained, so the list never keeps
        // cards from an earlier show.
        clearItems();
        layoutItems(droppedItemIds);
        // Checks the raw id list. An empty list, which includes every defeat, shows noItemLabel
        // over the empty pane; otherwise the label is detached.
        if (droppedItemIds.size() == 0) {
            root.addActor(noItemLabel);
        } else {
            root.removeActor(noItemLabel);
        }
        // Stored for StartGameClickListener, which reads victory, arrowsUsed and heroHp.
        this.victory = victory;
        arrowsUsed = stage.getArrowsUsed();
        // Remaining HP truncated to int and clamped at 0, e.g. 120 - 150 gives 0.
        heroHp = (int) (HeroData.getBattleHp() - stage.getDamageTaken());
        if (heroHp < 0) {
            heroHp = 0;
        }
    }

    /**
     * Adds to the scroll list:
     * 1. the guide banner, if there are any item ids
     * 2. the item cards, five per row
     */
    private void layoutItems(List<Integer> values) {
        // Layout places the group's top at y = 0 and works downward in negative y; every child is
        // shifted up once the total height is known.
        float offsetFromTop = -4;
        ItemCard item;
        Actor card;
        Array<Actor> actors;

        // resolve ids
        ItemRegistry.countIds(values, itemIds, countedItemIds, itemCounts);

        // With a banner, whose height applyTheme sets to 30, offsetFromTop becomes -34 and the
        // banner sits at y = -34.
        if (values.size() > 0) {
            offsetFromTop -= guideBanner.getHeight();
            guideBanner.setPosition(0, offsetFromTop);
            itemGroup.addActor(guideBanner);
        }

        // Full rows of five. countedItemIds and itemCounts are read together through the shared
        // index id, which the remainder loop continues from.
        int nRows = countedItemIds.size / 5;
        int row = 0;
        int offsetBottom = 86;
        // First row's y: with a banner, -34 - 86 = -120. Each full row then lowers y by 102.
        float y = offsetFromTop - offsetBottom;
        int id = 0;
        for (; row < nRows; row++) {
            for (int col = 0; col < 5; col++, id++) {
                item = Pools.obtain(ItemCard.class);
                item.setAssets(assets);
                item.setItem(ItemRegistry.getItem(countedItemIds.get(id)), itemCounts.get(id), assets, false);
                // Column x is 23 + col * 95, so the columns start at 23, 118, 213, 308 and 403.
                item.setPosition(col * (72 + 23) + 23, y);
                item.setScale(0.83f);
                itemGroup.addActor(item);
            }
            y -= 72 + 30;
        }

        // remain cards, align center
        int nRemain = countedItemIds.size % 5;
        // Centers a short last row in the 500-wide group, taking each card as 72 wide with 23
        // between: 2 cards give (500 - 167) / 2 = 166.5. With nRemain 0 the value goes unused
        // because the loop does not run.
        float offsetLeft = (500 - (72 * nRemain + 23 * (nRemain - 1))) / 2f;
        for (row = 0; row < nRemain; row++, id++) {
            item = Pools.obtain(ItemCard.class);
            item.setAssets(assets);
            item.setItem(ItemRegistry.getItem(countedItemIds.get(id)), itemCounts.get(id), assets, false);
            item.setPosition(offsetLeft + row * (72 + 23), y);
            item.setScale(0.83f);
            itemGroup.addActor(item);
        }

        // Height reaches 4 below the last card's y: 7 ids with a banner end at y = -222, which
        // gives 226. The 120 floor matches the pane height, so a short list still fills the pane.
        float totalHeight = 0 - (y - 4);
        if (totalHeight < 120) {
            totalHeight = 120;
        }
        actors = itemGroup.getChildren();
        // Shifts every child up by the height so all positions become non-negative. In the 226
        // example the banner moves to 192, the full row to 106 and the last row to 4.
        for (int i = 0, size = actors.size; i < size; i++) {
            card = actors.get(i);
            card.moveBy(0, totalHeight);
        }
        itemGroup.setBounds(0, 0, 500, totalHeight);
        scrollPane.invalidate();
        // Scroll offset 0 in a scene2d ScrollPane is the top, so the list opens at the banner and
        // first row; updateVisualScroll jumps there without the smooth-scroll animation.
        scrollPane.setScrollX(0.0F); scrollPane.setScrollY(0.0F); scrollPane.updateVisualScroll();
    }

    @Override
    public final void applyTheme(GameAssets assets) {
        super.applyTheme(assets);
        background.setImage(assets.windowBackground);
        background.setPosition(96.0f, 45.0f);
        windowTitle.setStyle(new LabelStyle(assets.titleFont, Color.WHITE));
        windowTitle.setBounds(300.0f, 386.0f, 200.0f, 60.0f);
        windowTitle.setFontScale(0.8f);
        // The count rows below align labels right and values left so each pair meets at the
        // 510/515 gap.
        windowTitle.setAlignment(Align.center);
        titleLabel.setStyle(new LabelStyle(assets.buttonFont, Color.WHITE));
        titleLabel.setFontScale(0.5f);
        titleLabel.setBounds(180.0f, 276.0f, 200.0f, 30.0f);
        titleLabel.setAlignment(Align.center);
        headerIcon.setImage(assets.canvasRed);
        headerIcon.refresh();
        headerIcon.setPosition(180.0f, 260.0f);
        // Shared by the five count rows: brown text-font labels and blue title-font values.
        final LabelStyle labelStyle = new LabelStyle(assets.textFont, GameConfig.brownColor);
        final LabelStyle valueStyle = new LabelStyle(assets.titleFont, GameConfig.blueColor);
        progressLabel.setStyle(labelStyle);
        progressLabel.setFontScale(0.6f);
        progressLabel.setAlignment(Align.right);
        progressLabel.setBounds(410.0f, 351.5f, 100.0f, 25.0f);
        progressValue.setStyle(valueStyle);
        progressValue.setFontScale(0.6f);
        progressValue.setAlignment(Align.left);
        // Each value sits 1 above its label, and the rows step down by 25, from 351.5 to 251.5.
        progressValue.setBounds(515.0f, progressLabel.getY() + 1.0f, 100.0f, 25.0f);
        hitsLabel.setStyle(labelStyle);
        hitsLabel.setFontScale(0.6f);
        hitsLabel.setAlignment(Align.right);
        hitsLabel.setBounds(410.0f, 326.5f, 100.0f, 25.0f);
        hitsValue.setStyle(valueStyle);
        hitsValue.setFontScale(0.6f);
        hitsValue.setAlignment(Align.left);
        hitsValue.setBounds(515.0f, hitsLabel.getY() + 1.0f, 100.0f, 25.0f);
        hitRateLabel.setStyle(labelStyle);
        hitRateLabel.setFontScale(0.6f);
        hitRateLabel.setAlignment(Align.right);
        hitRateLabel.setBounds(410.0f, 301.5f, 100.0f, 25.0f);
        hitRateValue.setStyle(valueStyle);
        hitRateValue.setFontScale(0.6f);
        hitRateValue.setAlignment(Align.left);
        hitRateValue.setBounds(515.0f, hitRateLabel.getY() + 1.0f, 100.0f, 25.0f);
        monstersLabel.setStyle(labelStyle);
        monstersLabel.setFontScale(0.6f);
        monstersLabel.setAlignment(Align.right);
        monstersLabel.setBounds(410.0f, 276.5f, 100.0f, 25.0f);
        monstersValue.setStyle(valueStyle);
        monstersValue.setFontScale(0.6f);
        monstersValue.setAlignment(Align.left);
        monstersValue.setBounds(515.0f, monstersLabel.getY() + 1.0f, 100.0f, 25.0f);
        battleStateLabel.setStyle(labelStyle);
        battleStateLabel.setFontScale(0.6f);
        battleStateLabel.setAlignment(Align.right);
        battleStateLabel.setBounds(410.0f, 251.5f, 100.0f, 25.0f);
        battleStateValue.setStyle(valueStyle);
        battleStateValue.setFontScale(0.6f);
        battleStateValue.setAlignment(Align.left);
        battleStateValue.setBounds(515.0f, battleStateLabel.getY() + 1.0f, 100.0f, 25.0f);
        // Zeroing the nine-patch borders removes the padding a ScrollPane takes from its
        // background, so the 500-wide grid fills the pane exactly.
        NinePatchDrawable background = new NinePatchDrawable(assets.scrollpaneBackground);
        background.setLeftWidth(0.0f);
        background.setRightWidth(0.0f);
        background.setTopHeight(0.0f);
        background.setBottomHeight(0.0f);
        scrollPane.getStyle().background = background;
        bottomBar.setImage(assets.scrollpaneMaskPatch);
        // Same bounds as scrollPane; it was added after the pane in the constructor, so this patch
        // is drawn over the list.
        bottomBar.setBounds(150.0f, 120.0f, 500.0f, 120.0f);
        guideBanner.applyTheme(assets);
        guideBanner.setColumnCount(1);
        guideBanner.buildColumns();
        // The 30 height set here is what layoutItems subtracts from offsetFromTop.
        guideBanner.setSize(500.0f, 30.0f);
        guideBanner.label.setFontScale(0.7f);
        guideBanner.label.setBounds(0.0f, 6.0f, guideBanner.getWidth(), guideBanner.getHeight());
        noItemLabel.setStyle(new LabelStyle(assets.textFont, GameConfig.creamColor));
        noItemLabel.setFontScale(0.6f);
        noItemLabel.setAlignment(Align.center);
        // Covers the scroll pane area, so the centered text sits in the middle of the empty list.
        noItemLabel.setBounds(150.0f, 120.0f, 500.0f, 120.0f);
        startButton.setTextures(assets.buttonFont, assets.buttonUp, assets.buttonDown);
        startButton.setLabelScale(0.8f);
        startButton.setScale(0.8f);
        startButton.setOffset(0.0f, 5.0f);
        // Centered horizontally on GameConfig.screenWidth, 65 from the bottom.
        startButton.setPosition((GameConfig.screenWidth - startButton.getWidth()) / 2.0f, 65.0f);
    }

    /**
     * Returns each ItemCard to its Pools pool so layoutItems can reuse it, then removes all
     * children. The guide banner is only detached, because it is not an ItemCard and is kept
     * across shows.
     */
    private void clearItems() {
        Array<Actor> actors = itemGroup.getChildren();
        for (int i = 0, size = actors.size; i < size; i++) {
            Actor item = actors.get(i);
            if (item instanceof ItemCard) {
                Pools.free(item);
            }
        }
        itemGroup.clear();
    }

    @Override
    public final void hide() {
        // Runs the queued start action exactly once as the window closes. It is cleared first:
        // leaving the scene closes the popups, which calls hide again.
        Runnable start = pendingStart;
        pendingStart = null;
        if (start != null) {
            start.run();
        }
        // Cards go back to the pool here too, so a hidden window holds none.
        clearItems();
        super.hide();
    }

    @Override
    public final void onExit() {
        super.onExit();
    }
}
