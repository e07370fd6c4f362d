package com.syvalia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage$LoginRequest;
import com.syvalia.protobuf.WarMessage.Msg;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class WarClientTest {
	private static StandInServer server;
	/** What Gdx.app.postRunnable hands to the GL thread; the test runs it as that thread would. */
	private static final LinkedBlockingQueue<Runnable> glThread = new LinkedBlockingQueue<Runnable>();
	private static final List<Msg> pushes = new ArrayList<Msg>();

	/**
	 * Keeps the last reply with its extension, and the request whose wait ran out. Each field
	 * stays null until its callback runs, which is what the tests wait on.
	 */
	static class Recorder extends ResponseHandler {
		Msg response;
		GeneratedExtension<Msg, ?> extension;
		Msg timedOut;

		public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
			this.extension = extension;
			response = msg;
		}

		public void onTimeOut(GeneratedExtension<Msg, ?> extension, Msg msg) {
			super.onTimeOut(extension, msg);
			timedOut = msg;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StandInServer();
		// Set before WarClient is first used here, so sendSync's HTTP request reaches this server.
		GameConfig.serverAddress = server.address();
		// Every Application method other than postRunnable answers null, so the code under test
		// may only call ones with object or void results.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> method.getName().equals("postRunnable") ? glThread.add((Runnable) args[0]) : null);
		Connection.setGlobalHandler((extension, msg) -> pushes.add(msg));
		// The client waits 25 s for a reply; these tests wait a fraction of that.
		Connection.setTimeoutScheduler(new TimeoutScheduler() {
			public void schedule(int index, float seconds, Runnable task) {
				// Each request's wait becomes 0.3 s whatever the client asks for, so
				// unansweredRequestTimesOut finishes well inside runGlThreadUntil's 5 s limit.
				super.schedule(index, 0.3f, task);
			}
		});
	}

	@AfterClass
	public static void stopServer() throws Exception {
		WarClient.disconnect();
		server.close();
	}

	@Before
	public void connect() {
		server.silent = false;
		pushes.clear();
		if (!WarClient.isConnected()) {
			assertTrue(WarClient.connect(server.address()));
		}
	}

	/**
	 * Runs queued runnables on the calling thread until done holds or 5 s pass, then fails if done
	 * is still false. Polling 50 ms at a time keeps the deadline checked even while the queue
	 * stays empty.
	 */
	private static void runGlThreadUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Runnable r = glThread.poll(50, TimeUnit.MILLISECONDS);
			if (r != null) r.run();
		}
		assertTrue("timed out waiting", done.getAsBoolean());
	}

	/**
	 * The server compares the version against minClientVersion: 3 passes the default 0 and fails
	 * against 5.
	 */
	private static Msg login(int version) {
		return Msg.newBuilder().setExtension(WarMessage.loginRequest, WarMessage$LoginRequest.newBuilder()
				.setVersion(version).setAndroidId("device-1").setTimezone(8).build()).build();
	}

	@Test
	public void requestGetsItsIndexedReply() throws Exception {
		server.player.name = "Aldric";
		Recorder r = new Recorder();
		WarClient.send(login(3), r);
		runGlThreadUntil(() -> r.response != null);
		assertEquals(WarMessage.loginResponse, r.extension);
		WarMessage.LoginResponse reply = r.response.getExtension(WarMessage.loginResponse);
		assertTrue(reply.getSuccess());
		assertEquals("Aldric", reply.getData().getName());
		// A positive index shows the reply carries the number of the request it answers.
		assertTrue(r.response.getIndex() > 0);
	}

	@Test
	public void newerRequestOfTheSameKindReplacesTheOlderCallback() throws Exception {
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		WarClient.send(login(3), first);
		WarClient.send(login(3), second);
		// Replies come back in order, so the first one has been handled once the second is in.
		runGlThreadUntil(() -> second.response != null);
		assertNull(first.response);
	}

	@Test
	public void pushReachesTheGlobalHandler() throws Exception {
		WarClient.send(login(3), new Recorder());
		// Waits until the server has received the login, so the push goes out only after the
		// client's first message reached it.
		runGlThreadUntil(() -> !server.received.isEmpty());
		server.push(Msg.newBuilder().setExtension(WarMessage.serverException,
				WarMessage.ServerException.newBuilder().setReason("maintenance soon").build()).build());
		runGlThreadUntil(() -> !pushes.isEmpty());
		assertEquals("maintenance soon", pushes.get(0).getExtension(WarMessage.serverException).getReason());
	}

	@Test
	public void unansweredRequestTimesOut() throws Exception {
		server.silent = true;
		Recorder r = new Recorder();
		WarClient.send(login(3), r);
		runGlThreadUntil(() -> r.timedOut != null);
		assertTrue(r.timedOut.hasExtension(WarMessage.loginRequest));
		assertNull(r.response);
	}

	@Test
	public void sendWhileDisconnectedReportsLostConnection() throws Exception {
		WarClient.disconnect();
		runGlThreadUntil(() -> !WarClient.isConnected());
		Recorder r = new Recorder();
		WarClient.send(login(3), r);
		// Checked without running the GL thread: send hands the lost-connection message to the
		// global handler before it returns.
		assertEquals(1, pushes.size());
		assertEquals("client lost connection!", pushes.get(0).getExtension(WarMessage.serverException).getReason());
		assertNull(r.response);
	}

	@Test
	public void sendSyncPostsOverHttp() throws Exception {
		server.minClientVersion = 5;
		Recorder r = new Recorder();
		try {
			WarClient.sendSync(login(3), r);
		} finally {
			// Restored in finally so a failed call leaves later tests unrejected.
			server.minClientVersion = 0;
		}
		// Checked straight after the call, so the reply was handled before sendSync returned.
		assertEquals(WarMessage.loginResponse, r.extension);
		WarMessage.LoginResponse reply = r.response.getExtension(WarMessage.loginResponse);
		assertFalse(reply.getSuccess());
		assertEquals("too low client version!", reply.getReason());
	}
}
