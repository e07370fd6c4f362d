// Stand-in for the phone the game runs on: the stand-in server, MainActivity started under
// Robolectric with the server's address in its launch Intent, and the GL thread's frames.
package com.syvalia.host;

import android.content.Intent;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.assets.WorldScreen;
import com.syvalia.net.WarClient;
import com.syvalia.war.WarGame;
import com.syvalia.war.MainActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class GameHost implements AutoCloseable {
	public final StandInServer server;
	public final MainActivity activity;

	public GameHost() throws IOException {
		this(new StandInServer());
	}

	public GameHost(StandInServer server) {
		this.server = server;
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("server", server.address()).putExtra("cdn", server.address())
				.putExtra("country", "http://" + server.address() + "/feature_server/geo-ip/test.php")
				.putExtra("features", "http://" + server.address() + "/featureview/getfeatureview/");
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		Frames.start();
	}

	/** Whether this game has logged in and shows the world screen. */
	public boolean inWorld() {
		return ((WarGame) Gdx.app.getApplicationListener()).getScreen() instanceof WorldScreen;
	}

	/** Draws frames until done holds or the time is up; tells whether it holds. */
	public boolean drawUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Frames.draw(1);
			Thread.sleep(5);
		}
		return done.getAsBoolean();
	}

	/** A finger down and up at (x, y) of the 800x480 screen, y from the bottom, through the game's input. */
	public static void tap(float x, float y) {
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) x, 480 - (int) y, 0, 0);
		input.touchUp((int) x, 480 - (int) y, 0, 0);
	}

	/** A tap at the centre of the actor, where it shows on the screen. */
	public static void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	@Override
	public void close() throws IOException {
		WarClient.disconnect();
		server.close();
	}
}
