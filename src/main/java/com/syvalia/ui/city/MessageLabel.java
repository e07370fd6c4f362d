/*
 * Non-touchable red label in a 20-high band at y = 400 across the screen width; showMessage
 * colours, fills and shows it by reason code, and hideMessage hides it.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.text.FontLoader;

public final class MessageLabel extends TextLabel {
	public MessageLabel() {
		setTouchable(Touchable.disabled);
	}

	public void setup(GameAssets resources) {
		setLabelStyle(new LabelStyle(resources.fontEn1, Color.RED));
		setBounds(0, 400, GameConfig.screenWidth, 20);
		setAlign(Align.center);
		setTextScale(0.6f);
	}
	
	/**
	 * Reason 1 gives green text and 2 to 4 red text; any other value keeps the previous colour and
	 * text but still shows the label.
	 */
	public static void showMessage(MessageHolder holder, int reason) {
		MessageLabel label = holder.messageLabel;
		switch(reason) {
		case 1:
			label.currentStyle().fontColor = Color.GREEN;
			label.setMessage(FontLoader.getText(145));
			break;
		case 2:
			label.currentStyle().fontColor = Color.RED;
			label.setMessage(FontLoader.getText(146));
			break;
		case 3:
			label.currentStyle().fontColor = Color.RED;
			label.setMessage(FontLoader.getText(147));
			break;
		case 4:
			label.currentStyle().fontColor = Color.RED;
			label.setMessage(FontLoader.getText(148));
			break;

		default:
		}
		label.show();
	}
	
	public static void hideMessage(MessageHolder holder) {
		MessageLabel label = holder.messageLabel;
		label.hide();
	}
}
