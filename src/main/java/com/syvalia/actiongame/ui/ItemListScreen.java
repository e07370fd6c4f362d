/*
 * Window listing the arrow items from ItemRegistry as a horizontal row of pooled cards, one for
 * each item that is owned or unlocked. show() totals owned amounts per item id from ItemsData,
 * builds the cards and keeps the game layer. The first onEnter() or onExit() after show() queues
 * one of two actions in pendingClose, updates the layer's ammo label, toggles pause and drops the
 * layer. hide() then runs the queued action and frees the cards.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Pools;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.core.data.ItemsData;
import com.syvalia.assets.GameAssets;
import com.syvalia.actiongame.ActionGameLayer;
import com.syvalia.game.city.control.view.BackButton;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.game.ui.widget.OwnedItemCard;

import java.util.ArrayList;

public final class ItemListScreen extends BaseWindow {
    private ScrollPane scrollPane;
    private BackgroundImage bottomBar;
    private Runnable openItemWindowAction;
    private ActorGroup listGroup;
    private Runnable confirmAction;
    private TextLabel summaryLabel;
    private BackButton backButton;
    /**
     * Maps item id to total owned amount; refreshCounts() rebuilds it from scratch.
     */
    private IntMap<Long> ownedCounts = new IntMap<Long>(8);
    /**
     * Null after show(). The first onEnter() or onExit() sets it, which blocks the other until the
     * next show(); hide() runs it and clears it.
     */
    private Runnable pendingClose;
    /**
     * Set by show() and nulled by the first onEnter() or onExit(), so those two need show() to
     * have run first.
     */
    private ActionGameLayer stage;

    public ItemListScreen() {
        root.addActor(summaryLabel = new TextLabel());
        root.addActor(backButton = new BackButton());
        listGroup = new ActorGroup();
        scrollPane = new ScrollPane(listGroup);
        // Horizontal scrolling only; the card row can be wider than the 600-wide pane.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setBounds(100.0f, 70.0f, 600.0f, 235.0f);
        root.addActor(scrollPane);
        root.addActor(bottomBar = new BackgroundImage());
        // Queued by onEnter and onExit and run from hide().
        confirmAction = new ItemListConfirmAction(this);
        openItemWindowAction = new OpenItemWindowAction(this);
        backButton.setClickListener(new ItemListBackListener(this));
    }

    public final void show(ActionGameLayer stage, boolean skipTransition) {
        super.open(true);
        // Re-arms onEnter() and onExit() for this showing.
        pendingClose = null;
        windowTitle.setText(FontLoader.getText(2450));
        summaryLabel.setText(FontLoader.getText(2451));
        refreshCounts();
        layoutItems();
        scrollPane.setScrollX(0.0F); scrollPane.setScrollY(0.0F); scrollPane.updateVisualScroll();
        this.stage = stage;
    }

    private void refreshCounts() {
        ownedCounts.clear();
        ArrayList<ItemInfo> list = ItemsData.getItemInfos();
        for (int i = 0, n = list.size(); i < n; i++) {
            ItemInfo itemInfo = list.get(i);
            // Several ItemInfo entries can share an id, and their amounts are summed, e.g. entries
            // of 3 and 4 for one id give 7.
            if (ownedCounts.containsKey(itemInfo.getId())) {
                long previous = ownedCounts.get(itemInfo.getId());
                ownedCounts.put(itemInfo.getId(), previous + itemInfo.getAmount());
            } else {
                ownedCounts.put(itemInfo.getId(), itemInfo.getAmount());
            }
        }
    }

    private void layoutItems() {
        // Frees the old cards first, so refresh() can call this again without piling up cards.
        clearItems();
        float offsetX = 15.0f;
        for (int i = 0, size = ItemRegistry.actionArrowItems.size(); i < size; i++) {
            SpecialItem itemDef = ItemRegistry.actionArrowItems.get(i);
            // 0 for ids with no ItemInfo entry.
            long amount = ownedCounts.get(itemDef.getItemId(), 0L).longValue();
            // Items that are locked and not owned get no card.
            if (amount > 0L || itemDef.isUnlocked()) {
                OwnedItemCard card = Pools.obtain(OwnedItemCard.class);
                card.setItem(this, assets, itemDef, amount);
                card.setPosition(offsetX, 10.0f);
                listGroup.addActor(card);
                // Each card advances x by 167, so the cards start at 15, 182, 349 and so on.
                offsetX += 152.0f + 15.0f;
            }
        }

        // The group is at least as wide as the 600 pane; four cards end at 15 + 4 * 167 = 683, so
        // the group is 683 wide and scrolls.
        float width = offsetX < 600.0f ? 600.0f : offsetX;
        listGroup.setBounds(0.0f, 0.0f, width, 235.0f);
        scrollPane.invalidate();
    }

    private void clearItems() {
        Array<Actor> actors = listGroup.getChildren();
        for (int i = 0, size = actors.size; i < size; i++) {
            Actor item = actors.get(i);
            if (item instanceof OwnedItemCard) {
                // Returns cards to the pool for reuse by layoutItems.
                Pools.free(item);
            }
        }
        listGroup.clear();
    }

    @Override
    protected final void onEnter() {
        // Acts once per show: it queues confirmAction for hide() and then drops the stage reference.
        if (pendingClose == null) {
            pendingClose = confirmAction;
            transition(true, false);
            stage.updateAmmoLabel();
            stage.togglePause();
            stage = null;
        }
    }

    @Override
    public final void onExit() {
        // Same guard as onEnter(): only the first of the two calls after each show() acts. This
        // one queues OpenItemWindowAction instead and calls transition(false, true).
        if (pendingClose == null) {
            pendingClose = openItemWindowAction;
            transition(false, true);
            stage.updateAmmoLabel();
            stage.togglePause();
            stage = null;
        }
    }

    @Override
    public final void hide() {
        // Runs the queued action before the cards are cleared and the window is hidden, then
        // clears it.
        if (pendingClose != null) {
            pendingClose.run();
            pendingClose = null;
        }
        clearItems();
        super.hide();
    }

    @Override
    public final void applyTheme(GameAssets assets) {
        super.applyTheme(assets);
        background.setImage(assets.windowBackground);
        background.refresh();
        background.setScale(1.2f);
        background.setPosition(96.0f, 45.0f);
        windowTitle.setStyle(new LabelStyle(assets.titleFont, Color.WHITE));
        windowTitle.setFontScale(0.8f);
        windowTitle.setAlignment(Align.center);
        windowTitle.setBounds(300.0f, 420.0f, 200.0f, 60.0f);
        closeButton.setImage(assets.closeIcon);
        closeButton.setPosition(660.0f, 408.0f);
        backButton.setImage(assets.backIcon);
        backButton.setPosition(110.0f, 426.0f);
        summaryLabel.setStyle(new LabelStyle(assets.textFont, GameConfig.brownColor));
        summaryLabel.setFontScale(0.6f);
        summaryLabel.setAlignment(Align.center);
        summaryLabel.setBounds(300.0f, 330.0f, 200.0f, 60.0f);
        // Zero borders give the list no padding inside the pane.
        NinePatchDrawable background = new NinePatchDrawable(assets.scrollpaneBackground);
        background.setLeftWidth(0.0f);
        background.setRightWidth(0.0f);
        background.setTopHeight(0.0f);
        background.setBottomHeight(0.0f);
        scrollPane.getStyle().background = background;
        bottomBar.setImage(assets.scrollpaneMaskPatch);
        // Same bounds as scrollPane and added after it, so it is drawn over the list.
        bottomBar.setBounds(100.0f, 70.0f, 600.0f, 235.0f);
    }

    /**
     * Rebuilds counts and cards from current item data. Unlike show(), it leaves the scroll
     * position, pendingClose and stage as they are.
     */
    public final void refresh() {
        refreshCounts();
        layoutItems();
    }
}
