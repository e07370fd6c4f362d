package com.syvalia.socket;

import com.syvalia.util.GameLogger;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client to the game server; the address arrives as "host:port".
 */
public class SocketClient extends WebSocketClient {

	public SocketClient(String url) {
		super(URI.create("ws://" + url));
	}

	/**
	 * Connects and blocks until the socket is open or the attempt failed.
	 */
	public boolean connectAndWait() {
		try {
			return connectBlocking();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
	}

	@Override
	public void onOpen(ServerHandshake handshake) {
	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		GameLogger.info("socket closed: " + code + " " + reason);
	}

	@Override
	public void onError(Exception e) {
		GameLogger.error("socket error: " + e);
	}
}
