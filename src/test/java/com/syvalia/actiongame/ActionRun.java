package com.syvalia.actiongame;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.syvalia.assets.WorldScreen;
import com.syvalia.audio.Hud;
import com.syvalia.enemy.monster.FireballSkillGroup;
import com.syvalia.enemy.monster.MonsterBase;
import com.syvalia.host.Frames;
import com.syvalia.host.GameHost;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.ActionGameMessage.ActionGameInfo;
import com.syvalia.protobuf.ActionGameMessage.ActionGameTrigger;
import com.syvalia.protobuf.ActionGameMessage.ItemedMonster;
import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;
import com.syvalia.war.WarGame;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The game started on the stand-in server, logged in to the castle, then into the action run the
 * server offers, whose waves (after the guide) are given as {timeLast ms, monster id, monster id...}.
 */
final class ActionRun implements AutoCloseable {
	final GameHost host;
	final WarGame game;
	WorldScreen screen;
	ActionGameLayer layer;
	GameStage stage;

	ActionRun(boolean guideFinished, long[]... waves) throws Exception {
		this(new StandInServer(), guideFinished, waves);
	}

	/** The run the server offers its player (hero of level 1, 1000 HP, 50 arrows), entered through the Hud. */
	ActionRun(StandInServer server, boolean guideFinished, long[]... waves) throws Exception {
		server.player.guideFinished = guideFinished;
		ActionGameInfo.Builder info = ActionGameInfo.newBuilder().setHasActionGame(true)
				.setTrigger(ActionGameTrigger.getDefaultInstance());
		for (long[] wave : waves) {
			MonsterWaveInfo.Builder w = MonsterWaveInfo.newBuilder().setTimeLast(wave[0]);
			for (int i = 1; i < wave.length; i++) {
				w.addItemedMonsters(ItemedMonster.newBuilder().setActionMonsterId((int) wave[i]));
			}
			info.addMonsterWaveInfos(w.build());
		}
		server.player.actionGame = info.build();
		host = new GameHost(server);
		// Long tracks: with the clock stepped per frame, short ones make the stand-in media player
		// restart without end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		game = (WarGame) Gdx.app.getApplicationListener();
		assertTrue(host.drawUntil(() -> game.getScreen() instanceof WorldScreen, 30000));
		screen = (WorldScreen) game.getScreen();
		GameHost.tap(field(screen.getHud(), Hud.class, "toAction"));
		assertTrue(host.drawUntil(() -> screen.isActionMode() && screen.getActionGameLayer() != null, 30000));
		layer = screen.getActionGameLayer();
		stage = screen.getGameStage();
	}

	FireballSkillGroup monsters() {
		return stage.getSceneManager();
	}

	ArrayList<MonsterBase> spawned() {
		ArrayList<MonsterBase> list = new ArrayList<MonsterBase>();
		for (Actor a : monsters().getChildren()) {
			if (a instanceof MonsterBase && a.isVisible()) list.add((MonsterBase) a);
		}
		return list;
	}

	/** One frame of 20 ms game time (the device clock is Robolectric's and moves only when told). */
	void frame() {
		ShadowSystemClock.advanceBy(Duration.ofMillis(20));
		Frames.draw(1);
	}

	void frames(float seconds) {
		for (int i = 0; i < seconds * 50; i++) frame();
	}

	boolean until(BooleanSupplier done, float seconds) {
		for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) frame();
		return done.getAsBoolean();
	}

	/** A finger dragged across the world from (x, y) by (dx, dy) screen pixels. */
	void pan(int x, int y, int dx, int dy) {
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(x, y, 0, 0);
		for (int i = 1; i <= 5; i++) {
			input.touchDragged(x + dx * i / 5, y + dy * i / 5, 0);
		}
		input.touchUp(x + dx, y + dy, 0, 0);
	}

	/** The HUD actor that carries a listener of the given class. */
	Actor withListener(Class<? extends EventListener> type) {
		return find(layer.getRoot(), type);
	}

	private static Actor find(Actor actor, Class<? extends EventListener> type) {
		for (EventListener l : actor.getListeners()) {
			if (type.isInstance(l)) return actor;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	@Override
	public void close() throws Exception {
		host.close();
	}
}
