/*
 * Builds the card once in the constructor and fills it per item in setItem, which records the
 * owning list screen, the item and the amount. The click listener reads those stored values, so
 * setItem must run before the first tap. A tap with an amount of zero or less does nothing.
 */
package com.syvalia.game.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.syvalia.actiongame.ui.ItemListScreen;
import com.syvalia.api.GameNetwork;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.chat.data.GameState;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A pooled 152x215 card of an item the player may use: background, icon, name and amount owned.
 * A tap on an owned one uses one (an arrow item: its arrows go to the hero) and recounts the list.
 */
public class OwnedItemCard extends ActorGroup {
	private final BackgroundImage background = new BackgroundImage();
	private final HintImage icon = new HintImage();
	private final TextLabel nameLabel = new TextLabel();
	private final TextLabel amountLabel = new TextLabel();
	private ItemListScreen owner;
	private SpecialItem item;
	private long amount;

	public OwnedItemCard() {
		addActor(background);
		addActor(icon);
		addActor(nameLabel);
		addActor(amountLabel);
		setSize(152, 215);
		background.setSize(152, 215);
		// The name label sits above the amount label; both span 140 of the 152 width, 6 in from
		// each side.
		nameLabel.setBounds(6, 50, 140, 30);
		nameLabel.setAlignment(Align.center);
		amountLabel.setBounds(6, 14, 140, 30);
		amountLabel.setAlignment(Align.center);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only an owned item is used: the use request goes out, the item's value is added
				// to the hero's arrows locally, and the owning screen refreshes.
				if (amount > 0) {
					GameNetwork.itemApi.useItem(item.getItemId());
					GameState.hero.addArrows(item.getValue());
					owner.refresh();
				}
			}
		});
	}

	public void setItem(ItemListScreen owner, GameAssets assets, SpecialItem item, long amount) {
		this.owner = owner;
		this.item = item;
		this.amount = amount;
		background.setImage(assets.itemBackgroundPatch);
		// One style serves both labels.
		LabelStyle style = new LabelStyle(assets.fontEn3, Color.WHITE);
		nameLabel.setStyle(style);
		nameLabel.setFontScale(0.6f);
		amountLabel.setStyle(style);
		amountLabel.setFontScale(0.6f);
		icon.setRegion(ItemRegistry.getItemRegion(item, assets));
		// Centres the icon at x 76, the middle of the 152-wide card, and y 140, above both labels.
		icon.setCenter(76, 140);
		nameLabel.setText(ItemRegistry.describeItem(item));
		amountLabel.setText("x" + amount);
	}
}
