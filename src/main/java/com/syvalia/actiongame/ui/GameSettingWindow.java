/*
 * Three buttons, stacked at heights 280, 210 and 140, each run their toggle on click and then call
 * refresh(). The music and sound labels are rebuilt from GameHelper's current flags on show() and
 * after every click, while the block button's label is set once per show().
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.audio.SoundManager;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.game.city.control.view.InfoPanel;

/**
 * The settings, opened from the castle: music on or off (at once: the castle's music stops or plays
 * again), sound on or off, and the block list.
 */
public final class GameSettingWindow extends BaseWindow {
	/**
	 * Flips the flag first and then reads it back, so the new value decides: on starts the city
	 * track looping, off stops all sounds.
	 */
	private final InfoPanel musicButton = button(280, () -> {
		GameHelper.setMusicOn(!GameHelper.isMusicOn());
		if (GameHelper.isMusicOn()) {
			SoundManager.playMusic("audio/music_city.ogg", true);
		} else {
			SoundManager.stopAll();
		}
	});
	private final InfoPanel soundButton = button(210, () -> GameHelper.setSoundOn(!GameHelper.isSoundOn()));
	private final InfoPanel blockButton = button(140, GameHelper::toggleBlockLayout);

	/**
	 * Runs during field initialisation, after BaseWindow has been constructed, so root has to be
	 * set by then; y is fixed here and x is set later in applyTheme.
	 */
	private InfoPanel button(float y, final Runnable action) {
		InfoPanel button = new InfoPanel();
		button.setY(y);
		button.setClickListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				action.run();
				refresh();
			}
		});
		root.addActor(button);
		return button;
	}

	@Override
	public void applyTheme(GameAssets assets) {
		super.applyTheme(assets);
		for (InfoPanel button : new InfoPanel[] {musicButton, soundButton, blockButton}) {
			button.setTextures(assets.buttonFont, assets.buttonUp, assets.buttonDown);
			button.setLabelScale(0.7f);
			button.setOffset(0, 5);
			// Centres each button from its width once the textures are set, e.g. screen 800 and
			// width 200 give x 300.
			button.setX((GameConfig.screenWidth - button.getWidth()) / 2);
		}
	}

	public void show() {
		open(true);
		windowTitle.setText(StringTable.text(3500));
		blockButton.setText(StringTable.text(44));
		refresh();
	}

	private void refresh() {
		// Fills format 3501 or 3502 with text 3503 when the flag is on and 3504 when it is off.
		musicButton.setText(StringTable.getText(3501, StringTable.text(GameHelper.isMusicOn() ? 3503 : 3504)));
		soundButton.setText(StringTable.getText(3502, StringTable.text(GameHelper.isSoundOn() ? 3503 : 3504)));
	}
}
