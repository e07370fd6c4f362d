package com.syvalia.net;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Runs WarClient against one stand-in server without a phone: Gdx.app hands posted runnables to a
 * queue that the test runs as the GL thread, pushes are collected, and a request times out after
 * 1 s instead of 25 s.
 */
public final class StandInClient {
	public static final StandInServer server = startServer();
	public static final List<Msg> pushes = new CopyOnWriteArrayList<Msg>();
	private static final LinkedBlockingQueue<Runnable> glThread = new LinkedBlockingQueue<Runnable>();

	private static StandInServer startServer() {
		try {
			StandInServer s = new StandInServer();
			// WarClient's HTTP address is taken when it loads, so it is set before.
			GameConfig.serverAddress = s.address();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A Gdx.app that only posts runnables, for code that needs no Activity. */
	public static Application app() {
		return (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> method.getName().equals("postRunnable") ? glThread.add((Runnable) args[0]) : null);
	}

	/** A Gdx.app that is an Activity, for code that needs one (toasts, the device id); under Robolectric. */
	public static Application activity() {
		return Robolectric.buildActivity(Host.class).get();
	}

	public static class Host extends AndroidApplication {
		@Override
		public void postRunnable(Runnable runnable) {
			post(runnable);
		}
	}

	/** Installs the app (its postRunnable must end in post) and connects to the server. */
	public static void connect(Application app) {
		Gdx.app = app;
		glThread.clear();
		pushes.clear();
		server.silent = false;
		Connection.setGlobalHandler((extension, msg) -> pushes.add(msg));
		Connection.setTimeoutScheduler(new TimeoutScheduler() {
			public void schedule(int index, float seconds, Runnable task) {
				super.schedule(index, 1f, task);
			}
		});
		if (!WarClient.isConnected()) {
			assertTrue(WarClient.connect(server.address()));
		}
	}

	public static void post(Runnable r) {
		glThread.add(r);
	}

	public static void runGlThreadUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Runnable r = glThread.poll(20, TimeUnit.MILLISECONDS);
			if (r != null) r.run();
		}
		assertTrue("timed out waiting", done.getAsBoolean());
	}

	/**
	 * Runs the GL thread until the server has answered every request sent so far: it answers in
	 * order, so once a block list request sent now is answered, the earlier replies have run.
	 */
	public static void runGlThreadUntilAnswered() throws InterruptedException {
		Msg probe = Msg.newBuilder().setExtension(WarMessage.blockListRequest, WarMessage.BlockListRequest.getDefaultInstance()).build();
		boolean[] answered = new boolean[1];
		WarClient.send(probe, new ResponseHandler() {
			public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
				answered[0] = true;
			}
		});
		runGlThreadUntil(() -> answered[0]);
	}
}
