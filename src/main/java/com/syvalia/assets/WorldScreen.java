package com.syvalia.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
	private boolean cityMode;
	private boolean actionMode;
	private boolean firstRender = true;
	private boolean earthStale;
	private boolean actionStale;
	private GameStage actionOverlay;
	private ActionGameLayer actionStage;
	private EarthStage worldStage;
	private EarthOverlay worldOverlay;
	public GameAssets screenHost;
	private SceneManager cityStage;
	private CityStage chatPanel;
	private MessageHolder castleBuildings;
	private Hud hud;
	private TopBar topBar;

	public final GameStage getActionOverlay()
	{
		return actionOverlay;
	}

	public final ActionGameLayer getActionStage()
	{
		return actionStage;
	}

	public final EarthStage getWorldStage()
	{
		return worldStage;
	}

	public final EarthOverlay getWorldOverlay()
	{
		return worldOverlay;
	}

	public final CityStage getChatPanel()
	{
		return chatPanel;
	}

	public final Hud getHud()
	{
		return hud;
	}

	public final MessageHolder getCastleBuildings()
	{
		return castleBuildings;
	}

	public final TopBar getTopBar()
	{
		return topBar;
	}

	public final GameAssets getScreenHost()
	{
		return screenHost;
	}

	public final SceneManager getCityStage()
	{
		return cityStage;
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
		return actionMode ? SceneType.action : cityMode ? SceneType.castle : SceneType.earth;
	}

	public WorldScreen(Game game, GameAssets host)
	{
		super(game);

		screenHost = host;

		Object sharedState = SceneManager.sharedState;
		cityStage = new SceneManager(game.getBatch(), screenHost);
		cityStage.getCamera().update();
		float defaultScale = CityStage.defaultZoom;

		chatPanel = new CityStage(this, game.getBatch());
		chatPanel.setResources(screenHost);
		GameHelper.cityStage = chatPanel;

		castleBuildings = new MessageHolder(this);
		castleBuildings.setResources(screenHost);

		int defaultMode = Hud.defaultMode;
		SpriteBatch batch = game.getBatch();
		game.getAssetManager();
		hud = new Hud(this, batch, screenHost);
		GameHelper.screen = hud;

		topBar = new TopBar(game.getBatch(), screenHost);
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

				if (actionOverlay == null)
				{
					actionStage = new ActionGameLayer(this);
					actionOverlay = new GameStage(this);
					actionStale = false;
				}
				else if (actionStale)
				{
					actionStale = false;
					actionStage = new ActionGameLayer(this);
					actionOverlay = new GameStage(this);
				}

				clearStages();
				addStage(hud);
				addStage(actionStage);
				addStage(actionOverlay);

				chatPanel.releaseAllTouches();

				actionOverlay.reset();
				actionStage.restart();

				cityMode = true;
				actionMode = true;

				hud.enterActionMode();

				SoundManager.stopAll();
				SoundManager.playSound("audio/music_action.ogg", true);

				ChatPanel.sendChatEvent(WindowEvent.set_none);

				break;
			case castle:
				clearStages();
				addStage(cityStage);
				addStage(topBar);
				addStage(hud);
				addStage(castleBuildings);
				addStage(chatPanel);

				cityMode = true;
				actionMode = false;

				chatPanel.rebuildCity();
				castleBuildings.refresh();

				hud.enterCastleMode();
				hud.refreshButtons();
				topBar.refresh();

				SoundManager.stopAll();
				SoundManager.playSound("audio/music_city.ogg", true);

				break;
			case earth:
				if (worldOverlay == null)
				{
					worldOverlay = new EarthOverlay(this);
					worldStage = new EarthStage(this, screenHost);
					earthStale = false;
				}
				else if (earthStale)
				{
					earthStale = false;

					worldOverlay = new EarthOverlay(this);
					worldStage = new EarthStage(this, screenHost);
				}

				worldOverlay.refresh();

				clearStages();
				addStage(cityStage);
				addStage(topBar);
				addStage(hud);
				addStage(worldStage);
				addStage(worldOverlay);

				cityMode = false;
				actionMode = false;

				chatPanel.releaseAllTouches();

				hud.enterEarthMode();
				topBar.refresh();

				SoundManager.stopAll();
				SoundManager.playSound("audio/music_world.ogg", true);

				break;
		}
	}

	@Override
	public final void render(float delta)
	{
		super.render(delta);
		com.doodlemobile.gamecenter.util.GameCenterUtils.updateTimer(delta);
		FrameTimer.update();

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
			elapsedTime -= 0.1F;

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
				chatPanel.act(delta);

				castleBuildings.act(delta);
				chatPanel.draw();
				castleBuildings.draw();

				hud.draw();
				topBar.draw();
			}
			else
			{
				hud.act(delta);
				actionOverlay.act(delta);
				actionStage.act(delta);

				actionOverlay.draw();
				actionStage.draw();

				hud.draw();
			}
		}
		else
		{
			topBar.act();
			hud.act(delta);
			worldOverlay.act(delta);
			worldStage.act(delta);

			worldOverlay.draw();
			worldStage.draw();

			hud.draw();
			topBar.draw();
		}
	}

	public final void markEarthStale(boolean earthRefresh)
	{
		earthStale = true;
	}

	public final void markActionStale(boolean actionRefresh)
	{
		actionStale = true;
	}

	@Override
	public final void hide()
	{
		super.hide();

		com.doodlemobile.gamecenter.util.GameCenterUtils.resetTimer();

		chatPanel.releaseAllTouches();
		hud.onHide();
	}

	@Override
	public final void onMessage(GeneratedExtension<Msg, ?> type, Msg msg)
	{
		super.onMessage(type, msg);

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
