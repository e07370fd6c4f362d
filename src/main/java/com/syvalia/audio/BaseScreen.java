/*
 * Screens built on this class collect their stages in one InputMultiplexer. show makes the
 * multiplexer the input processor, hide releases it, and resize passes the new size to every
 * registered stage's viewport. render only clears to black, so subclasses draw their stages after
 * calling it. onMessage routes reward and chat pushes into GameState.
 */
package com.syvalia.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

/**
 * A screen made of stages; the stages added take the input, the first added first.
 */
public abstract class BaseScreen implements Screen {
	private final Game game;
	private final InputMultiplexer input = new InputMultiplexer();

	public BaseScreen(Game game) {
		this.game = game;
	}

	public Game getGame() {
		return game;
	}

	public void addStage(Stage stage) {
		input.addProcessor(stage);
	}

	public void clearStages() {
		input.clear();
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
		// Each processor is cast to Stage, so only stages may be added; the true argument
		// recentres each stage's camera on the new size.
		for (InputProcessor stage : input.getProcessors()) {
			((Stage) stage).getViewport().update(width, height, true);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
	}

	/** A message the server pushed while this screen is shown. */
	public void onMessage(GeneratedExtension<Msg, ?> extension, Msg msg) {
		if (extension == WarMessage.randomRewardsResultPush) {
			GameState.items.setRewards(msg.getExtension(WarMessage.randomRewardsResultPush));
		} else if (extension == WarMessage.worldChatPush) {
			// The boolean tells addChat which channel the line belongs to: false for world chat,
			// true for alliance chat.
			GameState.worldMap.addChat(msg.getExtension(WarMessage.worldChatPush), false);
		} else if (extension == WarMessage.allianceChatPush) {
			GameState.worldMap.addChat(msg.getExtension(WarMessage.allianceChatPush), true);
		}
	}
}
