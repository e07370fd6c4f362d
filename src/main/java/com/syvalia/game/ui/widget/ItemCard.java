/*
 * Lays out an item tile: setAssets styles the background and count label once, then setItem sets
 * the icon, centres it and writes the count as "x" followed by the number.
 */
package com.syvalia.game.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A pooled 87x87 item tile: background, the item's icon and the count.
 */
public class ItemCard extends ActorGroup {
	private final BackgroundImage background = new BackgroundImage();
	private final HintImage icon = new HintImage();
	private final TextLabel countLabel = new TextLabel();

	public ItemCard() {
		// Add order is draw order: background, then icon, then the count on top.
		addActor(background);
		addActor(icon);
		addActor(countLabel);
		setSize(87, 87);
		background.setSize(87, 87);
		// The count sits in a 79-wide strip 4 in from each side of the 87-wide tile, right
		// aligned.
		countLabel.setBounds(4, 2, 79, 20);
		countLabel.setAlignment(Align.right);
	}

	public void setAssets(GameAssets assets) {
		background.setImage(assets.itemBackgroundPatch);
		countLabel.setStyle(new LabelStyle(assets.fontEn3, Color.WHITE));
		countLabel.setFontScale(0.6f);
	}

	/** The flag is passed by the result window as false; the card looks the same. */
	public void setItem(BaseItem item, long count, GameAssets assets, boolean flag) {
		icon.setRegion(ItemRegistry.getItemRegion(item, assets));
		// Centring needs the icon's size, which setRegion has just taken from the region.
		icon.setCenter(getWidth() / 2, getHeight() / 2);
		countLabel.setText("x" + count);
	}
}
