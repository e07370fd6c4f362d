// Starts the program on this machine (see README): the stand-in server, then MainActivity under
// Robolectric pointed at it; draws frames through the login into the castle and prints what each
// step shows.
package com.syvalia.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.war.WarGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public class Launcher {
	private String shown = "";

	@Test
	public void run() throws Exception {
		try (GameHost host = new GameHost()) {
			WarGame game = (WarGame) Gdx.app.getApplicationListener();
			host.drawUntil(() -> {
				show(game);
				return game.getScreen() != null && !game.getScreen().getClass().getSimpleName().equals("LoginScreen");
			}, 60000);
			host.drawUntil(() -> false, 500);
			show(game);
		}
	}

	private void show(WarGame game) {
		StringBuilder text = new StringBuilder();
		text.append("screen: ").append(game.getScreen() == null ? "none" : game.getScreen().getClass().getSimpleName());
		text.append(", scene: ").append(game.getSceneType());
		InputProcessor input = Gdx.input.getInputProcessor();
		if (input instanceof InputMultiplexer) {
			for (InputProcessor stage : ((InputMultiplexer) input).getProcessors()) {
				labels(((Stage) stage).getRoot(), text);
			}
		}
		if (!text.toString().equals(shown)) {
			shown = text.toString();
			System.out.println(shown);
		}
	}

	private static void labels(Actor actor, StringBuilder text) {
		if (!actor.isVisible()) {
			return;
		}
		CharSequence label = actor instanceof Label ? ((Label) actor).getText() : actor instanceof TextLabel ? ((TextLabel) actor).getText() : null;
		if (label != null && label.length() > 0) {
			text.append(" | ").append(label);
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				labels(child, text);
			}
		}
	}
}
