/*
 * Shows a centred label across the middle of the screen that GameHelper.screen points to. It moves
 * up 60 units while fading out over two seconds, and then removeActor takes it off, so the caller
 * keeps no reference and never cleans it up.
 */
package com.syvalia.assets.ui.toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.war.WarGame;

/**
 * A line of text over the game that rises and fades out.
 */
public final class MessageToast {
	public static void show(CharSequence text, Color color) {
		// The font comes from the running WarGame's assets, so this cast only holds while the
		// application listener is a WarGame.
		Label label = new Label(text, new Label.LabelStyle(((WarGame) Gdx.app.getApplicationListener()).gameAssets.fontEn1, color));
		label.setBounds(0, GameConfig.screenHeight / 2f, GameConfig.screenWidth, 30);
		label.setAlignment(Align.center);
		label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 60, 2f), Actions.fadeOut(2f)), Actions.removeActor()));
		GameHelper.screen.addActor(label);
	}
}
