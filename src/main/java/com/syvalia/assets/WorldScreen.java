/*
 * Hosts the three in-game views, castle, world map and action game, choosing one each time the
 * screen is shown from WarGame's scene type. show rebuilds the stage list and mode flags. It
 * creates the action and world stages on first use and recreates them after they are marked stale.
 * render then acts and draws only the current mode's stages and sends chat events. The constructor
 * registers the city stage and hud in GameHelper and the top bar in WarGame's holder.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;
import com.syvalia.android.ChatPanel;
import com.syvalia.android.WindowEvent;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.actiongame.ActionGameLayer;
import com.syvalia.actiongame.GameStage;
import com.syvalia.assets.earth.EarthStage;
import com.syvalia.assets.earth.overlay.EarthOverlay;
import com.syvalia.ui.city.CityStage;
import com.syvalia.ui.city.MessageHolder;
import com.syvalia.assets.ui.TopBar;
import com.syvalia.audio.BaseScreen;
import com.syvalia.audio.Game;
import com.syvalia.audio.Hud;
import com.syvalia.audio.SceneManager;
import com.syvalia.audio.SoundManager;
import com.syvalia.chat.data.GameState;
import com.syvalia.guide.GuideStep;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.util.Analytics;
import com.syvalia.util.FrameTimer;
import com.syvalia.war.MainActivity;
import com.syvalia.war.WarGame;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

public final class WorldScreen extends BaseScreen
{
	private float elapsedTime = 0.0F;
	/**
	 * cityMode and actionMode together give the mode: both true is action, only cityMode is
	 * castle, and neither is earth.
	 */
	private boolean cityMode;
	private boolean actionMode;
	private boolean firstRender = true;
	private boolean earthStale;
	private boolean actionStale;
	private GameStage gameStage;
	private ActionGameLayer actionGameLayer;
	private EarthStage worldStage;
	private EarthOverlay worldOverlay;
	public GameAssets gameAssets;
	private SceneManager sceneManager;
	private CityStage cityStage;
	private MessageHolder messageHolder;
	private Hud hud;
	private TopBar topBar;

	public final GameStage getGameStage()
	{
		return gameStage;
	}

	public final ActionGameLayer getActionGameLayer()
	{
		return actionGameLayer;
	}

	public final EarthStage getWorldStage()
	{
		return worldStage;
	}

	public final EarthOverlay getWorldOverlay()
	{
		return worldOverlay;
	}

	public final CityStage getCityStage()
	{
		return cityStage;
	}

	public final Hud getHud()
	{
		return hud;
	}

	public final MessageHolder getMessageHolder()
	{
		return messageHolder;
	}

	public final TopBar getTopBar()
	{
		return topBar;
	}

	public final GameAssets getGameAssets()
	{
		return gameAssets;
	}

	public final SceneManager getSceneManager()
	{
		return sceneManager;
	}

	public final boolean isActionMode()
	{
		return actionMode;
	}

	public final void requestFirstRender()
	{
		firstRender = true;
	}

	public final SceneType getMode()
	{
		// actionMode is tested first because the action scene also sets cityMode.
		return actionMode ? SceneType.action : cityMode ? SceneType.castle : SceneType.earth;
	}

	public WorldScreen(Game game, GameAssets assets)
	{
		super(game);

		gameAssets = assets;

		sceneManager = new SceneManager(game.getBatch(), gameAssets);
		sceneManager.getCamera().update();

		cityStage = new CityStage(this, game.getBatch());
		cityStage.setResources(gameAssets);
		GameHelper.cityStage = cityStage;

		messageHolder = new MessageHolder(this);
		messageHolder.setResources(gameAssets);

		hud = new Hud(this, game.getBatch(), gameAssets);
		GameHelper.screen = hud;

		topBar = new TopBar(game.getBatch(), gameAssets);
		((WarGame)getGame()).getTopBarHolder().setTopBar(topBar);
	}

	@Override
	public final void show()
	{
		super.show();

		com.doodlemobile.gamecenter.util.GameCenterUtils.resetTimer();

		hud.refresh();

		try
		{
			MainActivity activity;

			// Any failure in this block, such as Gdx.app not being a MainActivity, is swallowed
			// and only skips the ad. An ad shows only when pending, the player isn't ad-free and
			// the training_soldier guide step is done; the pending flag is cleared either way.
			if ((activity = (MainActivity)Gdx.app).isAdPending())
			{
				if (!GameHelper.isAdFree() && GameState.newbieGuide.isStepDone(GuideStep.training_soldier.ordinal()))
				{
					activity.showAd();
				}

				activity.setAdPending(false);
			}
		}
		catch (Throwable t)
		{
		}

		SceneType type = ((WarGame)getGame()).getSceneType();

		switch (type)
		{
			case action:
				Analytics.logCastleLevel(GameState.buildings.getLevel(BuildingType.StrongHold));

				// The action stages are built on first use and rebuilt only if markActionStale was
				// called since; otherwise the old ones are reused and reset below.
				if (gameStage == null)
				{
					actionGameLayer = new ActionGameLayer(this);
					gameStage = new GameStage(this);
					actionStale = false;
				}
				else if (actionStale)
				{
					actionStale = false;
					actionGameLayer = new ActionGameLayer(this);
					gameStage = new GameStage(this);
				}

				clearStages();
				addStage(hud);
				addStage(actionGameLayer);
				addStage(gameStage);

				cityStage.releaseAllTouches();

				gameStage.reset();
				actionGameLayer.restart();

				// cityMode is set too so render takes its cityMode branch, where actionMode then
				// picks the action drawing.
				cityMode = true;
				actionMode = true;

				hud.enterActionMode();

				SoundManager.stopAll();
				SoundManager.playMusic("audio/music_action.ogg", true);

				ChatPanel.sendChatEvent(WindowEvent.set_none);

				break;
			case castle:
				clearStages();
				addStage(sceneManager);
				addStage(topBar);
				addStage(hud);
				addStage(messageHolder);
				addStage(cityStage);

				cityMode = true;
				actionMode = false;

				// The castle view has no lazy creation; its city is rebuilt and its messages
				// refreshed on every show.
				cityStage.rebuildCity();
				messageHolder.refresh();

				hud.enterCastleMode();
				hud.refreshButtons();
				topBar.refresh();

				SoundManager.stopAll();
				SoundManager.playMusic("audio/music_city.ogg", true);

				break;
			case earth:
				// Same lazy build and stale rebuild as the action stages, driven by
				// markEarthStale.
				if (worldOverlay == null)
				{
					worldOverlay = new EarthOverlay(this);
					worldStage = new EarthStage(this, gameAssets);
					earthStale = false;
				}
				else if (earthStale)
				{
					earthStale = false;

					worldOverlay = new EarthOverlay(this);
					worldStage = new EarthStage(this, gameAssets);
				}

				worldOverlay.refresh();

				clearStages();
				addStage(sceneManager);
				addStage(topBar);
				addStage(hud);
				addStage(worldStage);
				addStage(worldOverlay);

				cityMode = false;
				actionMode = false;

				cityStage.releaseAllTouches();

				hud.enterEarthMode();
				topBar.refresh();

				SoundManager.stopAll();
				SoundManager.playMusic("audio/music_world.ogg", true);

				break;
		}
	}

	@Override
	public final void render(float delta)
	{
		super.render(delta);
		com.doodlemobile.gamecenter.util.GameCenterUtils.updateTimer(delta);
		FrameTimer.update();

		// The chat window state is set once after construction or requestFirstRender: simple chat
		// at stronghold level 2 or above, none below.
		if (firstRender)
		{
			firstRender = false;

			if (GameState.buildings.getLevel(BuildingType.StrongHold) >= 2)
			{
				ChatPanel.sendChatEvent(WindowEvent.set_simple_chat_normal);
			}
			else
			{
				ChatPanel.sendChatEvent(WindowEvent.set_none);
			}
		}

		elapsedTime += delta;

		// Chat notifications are checked every 0.1 seconds.
		if (elapsedTime >= 0.1F)
		{
			// Subtracting keeps the remainder: a 0.25 s frame fires once and leaves 0.15 s, so the
			// next frame fires again even if it is short.
			elapsedTime -= 0.1F;

			// Notifications follow the same level-2 rule as the chat window, and they repeat every
			// tick while either chat list is non-empty.
			if (GameState.buildings.getLevel(BuildingType.StrongHold) >= 2)
			{
				if (GameState.worldMap.guildChats.size() > 0)
				{
					ChatPanel.sendChatEvent(WindowEvent.has_new_guild_chat);
				}

				if (GameState.worldMap.worldChats.size() > 0)
				{
					ChatPanel.sendChatEvent(WindowEvent.has_new_world_chat);
				}
			}
		}

		if (cityMode)
		{
			if (!actionMode)
			{
				topBar.act();
				hud.act(delta);
				cityStage.act(delta);

				messageHolder.act(delta);
				// Later draws land on top, so the hud and top bar cover the city.
				cityStage.draw();
				messageHolder.draw();

				hud.draw();
				topBar.draw();
			}
			else
			{
				hud.act(delta);
				gameStage.act(delta);
				actionGameLayer.act(delta);

				gameStage.draw();
				actionGameLayer.draw();

				hud.draw();
			}
		}
		else
		{
			topBar.act();
			hud.act(delta);
			worldOverlay.act(delta);
			worldStage.act(delta);

			// Here the overlay draws first and the world stage over it.
			worldOverlay.draw();
			worldStage.draw();

			hud.draw();
			topBar.draw();
		}
	}

	public final void markEarthStale(boolean earthRefresh)
	{
		// Only sets a flag; the world stages are rebuilt at the next show in earth mode.
		earthStale = true;
	}

	public final void markActionStale(boolean actionRefresh)
	{
		// Only sets a flag; the action stages are rebuilt at the next show in action mode.
		actionStale = true;
	}

	@Override
	public final void hide()
	{
		super.hide();

		// Resets the game-center timer that render advances, as show does.
		com.doodlemobile.gamecenter.util.GameCenterUtils.resetTimer();

		cityStage.releaseAllTouches();
		hud.onHide();
	}

	@Override
	public final void onMessage(GeneratedExtension<Msg, ?> type, Msg msg)
	{
		super.onMessage(type, msg);

		// Map pushes are applied only in the world view; in castle or action mode this method
		// drops them after super.onMessage.
		if (!cityMode)
		{
			if (type == WarMessage.mapInfoUpdatesPush)
			{
				MapInfoUpdatesPush push = msg.getExtension(WarMessage.mapInfoUpdatesPush);
				worldOverlay.applyMapUpdates(push);
			}
		}
	}
}
