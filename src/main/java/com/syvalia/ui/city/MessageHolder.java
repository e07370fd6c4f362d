package com.syvalia.ui.city;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.WorldScreen;
import com.syvalia.chat.data.GameConfig;

/**
 * The castle's status line, on its own stage over the city.
 */
public final class MessageHolder extends Stage {
	public final MessageLabel messageLabel = new MessageLabel();

	public MessageHolder(WorldScreen screen) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), screen.getGame().getBatch());
		messageLabel.hide();
		addActor(messageLabel);
	}

	public void setResources(GameAssets assets) {
		messageLabel.setup(assets);
	}

	/** A message from before stays hidden when the castle is shown again. */
	public void refresh() {
		MessageLabel.hideMessage(this);
	}
}
