package com.syvalia.game.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.syvalia.actiongame.ui.ItemListScreen;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A pooled 152x215 card of an item the player may use: background, icon, name and amount owned.
 */
public class OwnedItemCard extends ActorGroup {
	private final BackgroundImage background = new BackgroundImage();
	private final HintImage icon = new HintImage();
	private final TextLabel nameLabel = new TextLabel();
	private final TextLabel amountLabel = new TextLabel();

	public OwnedItemCard() {
		addActor(background);
		addActor(icon);
		addActor(nameLabel);
		addActor(amountLabel);
		setSize(152, 215);
		background.setSize(152, 215);
		nameLabel.setBounds(6, 50, 140, 30);
		nameLabel.setAlignment(1);
		amountLabel.setBounds(6, 14, 140, 30);
		amountLabel.setAlignment(1);
	}

	public void setItem(ItemListScreen owner, GameAssets assets, SpecialItem item, long amount) {
		background.setImage(assets.itemBackgroundPatch);
		LabelStyle style = new LabelStyle(assets.fontEn3, Color.WHITE);
		nameLabel.setStyle(style);
		nameLabel.setFontScale(0.6f);
		amountLabel.setStyle(style);
		amountLabel.setFontScale(0.6f);
		icon.setRegion(ItemRegistry.getItemRegion(item, assets));
		icon.setCenter(76, 140);
		nameLabel.setText(ItemRegistry.describeItem(item));
		amountLabel.setText("x" + amount);
	}
}
