/*
 * Draws the given texture as a sprite centred on the configured screen size, shown at twice its
 * size.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.game.ui.widget.image.HintImage;

/**
 * 中心精灵
 */
final class CenterSprite extends HintImage {
	public CenterSprite(GameStage stage, Texture texture) {
        setRegion(new TextureRegion(texture));
        setCenter(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
        // The origin is set before scaling so the sprite grows around its centre and stays
        // centred.
        centerOrigin();
        setScale(2f);
	}
}
