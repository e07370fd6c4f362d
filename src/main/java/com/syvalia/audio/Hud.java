package com.syvalia.audio;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.ui.city.TutorialPanel;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.queue.ConstructionQueue;
import com.syvalia.war.WarScreen;

/**
 * The controls over every scene: the buttons to the world map, the castle and the action game, the
 * build queue's count, the guide's hints and the popup windows (the game's WindowManager).
 */
public final class Hud extends GameScreen {
	public static int defaultMode;

	private final WorldScreen screen;
	private final WindowManager windowManager;
	private final TutorialPanel tutorialPanel;
	private final Image toWorld, toCastle, toAction, buildQueue;
	private final TextLabel buildCount = new TextLabel();

	public Hud(WorldScreen screen, SpriteBatch batch, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), batch);
		this.screen = screen;
		toWorld = button(assets.toWorld, GameConfig.screenWidth - 90, 10, SceneType.earth);
		toCastle = button(assets.back, GameConfig.screenWidth - 90, 10, SceneType.castle);
		toAction = button(assets.actionGameEntranceIcon, GameConfig.screenWidth - 90, 100, SceneType.action);
		buildQueue = new Image(assets.taskBuildIcon);
		buildQueue.setPosition(10, 10);
		addActor(buildQueue);
		buildCount.setLabelStyle(new LabelStyle(assets.fontEn3, Color.WHITE));
		buildCount.setBounds(10, 10, buildQueue.getWidth(), 20);
		buildCount.setAlign(1);
		addActor(buildCount);
		tutorialPanel = new TutorialPanel(assets);
		addActor(tutorialPanel);
		windowManager = new WindowManager(assets);
		addActor(windowManager);
		GameHelper.instance.windowManager = windowManager;
	}

	private Image button(TextureRegion region, float x, float y, final SceneType scene) {
		Image button = new Image(region);
		button.setPosition(x, y);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((WarScreen) screen.getGame()).switchScene(scene);
			}
		});
		addActor(button);
		return button;
	}

	public TutorialPanel getTutorialPanel() {
		return tutorialPanel;
	}

	/** A hint from the last visit is not shown again. */
	public void refresh() {
		tutorialPanel.setVisible(false);
	}

	public void refreshButtons() {
		buildCount.setMessage(String.valueOf(ConstructionQueue.getInstance().size()));
	}

	/** The build count follows the queue while shown. */
	@Override
	public void act(float delta) {
		buildCount.setMessage(String.valueOf(ConstructionQueue.getInstance().size()));
		super.act(delta);
	}

	public void enterCastleMode() {
		show(true, false, true, true);
	}

	public void enterEarthMode() {
		show(false, true, false, false);
	}

	/** The action game has its own controls. */
	public void enterActionMode() {
		show(false, false, false, false);
	}

	private void show(boolean world, boolean castle, boolean action, boolean queue) {
		toWorld.setVisible(world);
		toCastle.setVisible(castle);
		toAction.setVisible(action);
		buildQueue.setVisible(queue);
		buildCount.setVisible(queue);
	}

	public void onHide() {
		windowManager.closeAllPopups();
	}
}
