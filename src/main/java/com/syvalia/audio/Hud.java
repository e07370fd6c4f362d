/*
 * Builds every control once and switches sets of them on and off per scene: the three enter
 * methods choose which buttons show, and act refreshes the build count and the action entrance on
 * each frame. Each button is wired by opener, which places an actor, adds it to a group and runs a
 * Runnable on click. The WindowManager created here is also published through GameHelper.instance
 * for code outside the Hud.
 */
package com.syvalia.audio;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.actiongame.ui.CastleRankPage;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.actiongame.ui.HotSaleWindow;
import com.syvalia.android.MapLabelShowLayout;
import com.syvalia.android.MapSearchLayout;
import com.syvalia.android.guard.FileStorage;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.WorldScreen;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.game.city.control.view.InfoPanel;
import com.syvalia.ui.city.TutorialPanel;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.queue.ConstructionQueue;
import com.syvalia.war.WarScreen;

/**
 * The controls over every scene: the buttons to the world map, the castle and the action game, the
 * build queue's count, the castle's openers (mail, ranking, hot sale, settings), the map's (search,
 * bookmarks), the guide's hints and the popup windows (the game's WindowManager).
 */
public final class Hud extends GameScreen {
	private final WorldScreen screen;
	private final WindowManager windowManager;
	private final TutorialPanel tutorialPanel;
	private final Image toWorld, toCastle, toAction, buildQueue;
	private final TextLabel buildCount = new TextLabel();
	private final Group castleButtons = new Group(), mapButtons = new Group();

	public Hud(WorldScreen screen, SpriteBatch batch, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), batch);
		this.screen = screen;
		// toWorld and toCastle share one spot; show() never makes both visible: castle mode shows
		// toWorld, earth mode shows toCastle, and action mode shows neither.
		toWorld = button(assets.toWorld, GameConfig.screenWidth - 90, 10, SceneType.earth);
		toCastle = button(assets.back, GameConfig.screenWidth - 90, 10, SceneType.castle);
		// show() does not switch this one; act shows it only while castleButtons is visible and
		// the action game reports ready.
		toAction = button(assets.actionGameEntranceIcon, GameConfig.screenWidth - 90, 100, SceneType.action);
		buildQueue = new Image(assets.taskBuildIcon);
		buildQueue.setPosition(10, 10);
		addActor(buildQueue);
		buildCount.setLabelStyle(new LabelStyle(assets.fontEn3, Color.WHITE));
		// The count label lies over the bottom 20 units of the queue icon and is centred across
		// its width.
		buildCount.setBounds(10, 10, buildQueue.getWidth(), 20);
		buildCount.setAlign(Align.center);
		addActor(buildCount);
		addActor(castleButtons);
		addActor(mapButtons);
		float right = GameConfig.screenWidth - 90;
		// The castle openers stack up the right edge 60 units apart, from 160 to 340, above
		// toAction at 100.
		opener(castleButtons, new Image(assets.mailIcon), right, 160, FileStorage::showMailLayout);
		opener(castleButtons, new Image(assets.leaderboardEntranceIcon), right, 220,
				() -> ((CastleRankPage) WindowManager.getWindow(WindowType.rankWindow)).onShow(true));
		opener(castleButtons, new Image(assets.hotsaleEntranceIcon), right, 280,
				() -> ((HotSaleWindow) WindowManager.getWindow(WindowType.hotSaleWindow)).show());
		opener(castleButtons, new Image(assets.settingIcon), right, 340,
				() -> ((GameSettingWindow) WindowManager.getWindow(WindowType.gameSettingWindow)).show());
		// Text buttons from string table entries 27 and 35, placed 40 units left of the other
		// buttons.
		opener(mapButtons, textButton(assets, 27), right - 40, 70, MapSearchLayout::show);
		opener(mapButtons, textButton(assets, 35), right - 40, 125, MapLabelShowLayout::show);
		tutorialPanel = new TutorialPanel(assets);
		addActor(tutorialPanel);
		// Added after the buttons and the tutorial panel, so its popups draw over them and are the
		// first to be hit by a touch.
		windowManager = new WindowManager(assets);
		addActor(windowManager);
		GameHelper.instance.windowManager = windowManager;
	}

	private Image button(TextureRegion region, float x, float y, final SceneType scene) {
		// Scene buttons go on the root rather than in a group, so show() toggles each one by
		// itself; the click casts the game to WarScreen.
		return opener(getRoot(), new Image(region), x, y, () -> ((WarScreen) screen.getGame()).switchScene(scene));
	}

	/**
	 * Hands back the same button with its own type so callers can keep it; the click position
	 * passed to clicked is ignored.
	 */
	private <T extends Actor> T opener(Group group, T button, float x, float y, final Runnable open) {
		button.setPosition(x, y);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				open.run();
			}
		});
		group.addActor(button);
		return button;
	}

	private static InfoPanel textButton(GameAssets assets, int text) {
		// An InfoPanel textured with the blue and grey buttons, with its label scaled down to 60%.
		InfoPanel button = new InfoPanel();
		button.setTextures(assets.fontEn2, assets.blueButton, assets.greyButton);
		button.setLabelScale(0.6f);
		button.setText(StringTable.text(text));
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

	public void enterCastleMode() {
		show(true, false, true);
	}

	public void enterEarthMode() {
		show(false, true, false);
	}

	/** The action game has its own controls. */
	public void enterActionMode() {
		show(false, false, false);
	}

	/**
	 * castle shows both the back-to-castle button and the map openers, which appear together only
	 * in earth mode; queue drives the build queue icon, its count and the castle openers.
	 */
	private void show(boolean world, boolean castle, boolean queue) {
		toWorld.setVisible(world);
		toCastle.setVisible(castle);
		buildQueue.setVisible(queue);
		buildCount.setVisible(queue);
		castleButtons.setVisible(queue);
		mapButtons.setVisible(castle);
	}

	/** The build count follows the queue while shown; the action entrance shows in the castle while the server offers a run. */
	@Override
	public void act(float delta) {
		refreshButtons();
		// The test reads castleButtons rather than a mode flag, so the entrance stays hidden in
		// earth and action modes even while a run is ready.
		toAction.setVisible(castleButtons.isVisible() && GameState.actionGame.isReady());
		super.act(delta);
	}

	public void onHide() {
		windowManager.closeAllPopups();
	}
}
