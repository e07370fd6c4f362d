package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.android.ChatPanel;
import com.syvalia.android.WindowEvent;
import com.syvalia.assets.GameAssets;
import com.syvalia.audio.WindowManager;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.game.city.control.view.BackButton;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.ui.city.CityStage;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A popup held by the WindowManager: a full-screen group (touches never fall through) whose root
 * holds the background, the title and the close button. It shows while the manager holds it;
 * open plays the opening, transition the closing, which ends in hide, which detaches it. While it
 * is held the castle stands still and the chat is hidden; the chat comes back when the last popup
 * has left.
 */
public abstract class BaseWindow extends ActorGroup {
	public static final int OPENING = 0, OPEN = 1, CLOSING = 2, CLOSED = 3;

	/** The window's state; windowState.getState() is one of the constants above. */
	public static final class State {
		private int state = CLOSED;

		public int getState() {
			return state;
		}
	}

	protected final ActorGroup root = new ActorGroup();
	protected final HintImage background = new HintImage();
	protected final TextLabel windowTitle = new TextLabel();
	protected final BackButton closeButton = new BackButton();
	protected final State windowState = new State();
	protected GameAssets assets;

	public BaseWindow() {
		setBounds(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		root.setBounds(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		root.setOrigin(GameConfig.screenWidth / 2f, GameConfig.screenHeight / 2f);
		addActor(root);
		root.addActor(background);
		root.addActor(windowTitle);
		root.addActor(closeButton);
		closeButton.setClickListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onEnter();
			}
		});
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
	}

	@Override
	protected void setParent(Group parent) {
		boolean shown = getParent() != null;
		super.setParent(parent);
		if (!shown && parent != null) {
			CityStage.addBlocker(hashCode());
			ChatPanel.sendChatEvent(WindowEvent.show_window);
		} else if (shown && parent == null) {
			CityStage.removeBlocker(hashCode());
			if (WindowManager.countPopups() == 0) {
				ChatPanel.sendChatEvent(WindowEvent.close_window);
			}
		}
	}

	public void init(GameAssets assets) {
		this.assets = assets;
		applyTheme(assets);
	}

	/** The common layout; windows restyle what differs. */
	public void applyTheme(GameAssets assets) {
		background.setImage(assets.infoWindowBackground);
		background.setScale(1.2f);
		background.setPosition(96, 45);
		windowTitle.setStyle(new LabelStyle(assets.fontEn1, Color.WHITE));
		windowTitle.setFontScale(0.8f);
		windowTitle.setAlignment(Align.center);
		windowTitle.setBounds(300, 420, 200, 60);
		closeButton.setImage(assets.closeButton);
		closeButton.setPosition(660, 408);
	}

	protected void open(boolean animated) {
		root.clearActions();
		setTouchable(Touchable.enabled);
		windowState.state = OPENING;
		if (animated) {
			root.setScale(0.8f);
			root.getColor().a = 0;
			root.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1, 1, 0.15f), Actions.fadeIn(0.15f)),
					Actions.run(() -> windowState.state = OPEN)));
		} else {
			root.setScale(1);
			root.getColor().a = 1;
			windowState.state = OPEN;
		}
	}

	/**
	 * Plays the closing and then calls hide. The window takes no touches while it closes; a
	 * second call while closing does nothing.
	 */
	public void transition(boolean confirmed, boolean cancelled) {
		if (windowState.state == CLOSING) {
			return;
		}
		windowState.state = CLOSING;
		setTouchable(Touchable.disabled);
		root.clearActions();
		root.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.15f), Actions.fadeOut(0.15f)),
				Actions.run(this::hide)));
	}

	/** The end of closing: the window leaves the manager, ready to be shown again. */
	public void hide() {
		windowState.state = CLOSED;
		root.clearActions();
		root.setScale(1);
		root.getColor().a = 1;
		setTouchable(Touchable.enabled);
		remove();
	}

	protected void onEnter() {
		transition(true, false);
	}

	public void onExit() {
		onEnter();
	}

	/** Closes at once, without the closing animation. */
	public void close() {
		hide();
	}

	/** The back key; ignored while the window closes, as touches are. */
	public void onBack() {
		if (windowState.state != CLOSING) {
			onExit();
		}
	}
}
