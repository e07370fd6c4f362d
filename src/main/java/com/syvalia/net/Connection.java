/*
 * Socket connection that tags each request sent with a handler with an index and keeps the handler
 * in pendingCallbacks until one of three things removes it: a reply with that index, a timeout, or
 * a newer request of the same kind. Static setup registers the protobuf extensions used for
 * parsing and collects the extension fields of WarMessage, which findExtension searches in order
 * to identify a message's payload. Incoming messages with a nonzero index go to
 * IndexedResponseTask, and all others go to PushTask and the global handler, both posted to the
 * libGDX game thread.
 */
package com.syvalia.net;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntMap;
import com.syvalia.protobuf.BuildingMessage;
import com.syvalia.protobuf.ItemMessage;
import com.syvalia.protobuf.MapMessage;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.socket.SocketClient;
import com.syvalia.util.GameLogger;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class Connection extends SocketClient {
	private static ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.newInstance();
	private static ArrayList<GeneratedExtension<Msg, ?>> extensions = new ArrayList<GeneratedExtension<Msg, ?>>();
	private static HashSet<GeneratedExtension<Msg, ?>> noTimeoutExtensions = new HashSet<GeneratedExtension<Msg, ?>>();

	static {
		WarMessage.registerAllExtensions(extensionRegistry);
		BuildingMessage.registerAllExtensions(extensionRegistry);
		MapMessage.registerAllExtensions(extensionRegistry);
		ItemMessage.registerAllExtensions(extensionRegistry);
		// Reflection collects every public field of WarMessage whose type is not int and treats
		// each one as a Msg extension; int fields are skipped.
		for (Field field : WarMessage.class.getFields()) {
			if (!field.getType().toString().equals("int")) {
				try {
					extensions
							.add((GeneratedExtension<Msg, ?>) field.get(null));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Only mail requests are listed here, and send consults the set only to stop a new request
		// from dropping the pending callback of an older request of the same kind.
		noTimeoutExtensions.add(WarMessage.mailRequest);
	}

	public static ExtensionRegistryLite getExtensionRegistry() {
		return extensionRegistry;
	}

	static TimeoutScheduler timeoutScheduler;

	private static final float responseTimeoutSeconds = 25f;

	private int requestIndex = 1;

	public static MessageHandler globalHandler;

	/**
	 * Store pending requests
	 */
	IntMap<ResponseHandler> pendingCallbacks = new IntMap<ResponseHandler>();
	/**
	 * Holds the last index sent for each extension, so send can find and drop the callback that a
	 * newer request replaces.
	 */
	private HashMap<GeneratedExtension<Msg, ?>, Integer> extensionIndexes = new HashMap<GeneratedExtension<Msg, ?>, Integer>();

	public Connection(String url) {
		super(url);

		requestIndex = 1;
		pendingCallbacks.clear();
		extensionIndexes.clear();
	}

	public static void setTimeoutScheduler(TimeoutScheduler scheduler) {
		timeoutScheduler = scheduler;
	}

	public static void setGlobalHandler(MessageHandler globalHandler) {
		Connection.globalHandler = globalHandler;
	}

	/**
	 * Overridden to clear pending requests before delegating.
	 */
	@Override
	public boolean connectAndWait() {
		// Clears pending handlers so callbacks registered before a reconnect are not invoked.
		pendingCallbacks.clear();
		return super.connectAndWait();
	}

	public void send(Msg msg, ResponseHandler callback) {
		if (!isOpen()) {
			return;
		}

		// A message sent without a handler goes out as is, with no index, no pending entry and no
		// timeout.
		if (callback == null) {
			send(msg.toByteArray());
			return;
		}

		// The counter is incremented before use, so the first indexed send gets 2. After
		// 2147483646 it wraps to 1, which keeps indices positive and never 0, the value onMessage
		// treats as an unindexed push.
		requestIndex++;
		if (requestIndex > 2147483646) {
			requestIndex = 1;
		}
		int index = requestIndex;

		GeneratedExtension<Msg, ?> extension = findExtension(msg);

		// a newer request of the same kind replaces the older pending callback
		if (extensionIndexes.containsKey(extension) && !noTimeoutExtensions.contains(extension)) {
			pendingCallbacks.remove(extensionIndexes.get(extension));
		}
		extensionIndexes.put(extension, index);
		
		pendingCallbacks.put(index, callback);
		send(Msg.newBuilder(msg).setIndex(index).build().toByteArray());

		// The timeout is keyed by the same index, which lets IndexedResponseTask cancel it when
		// the reply arrives.
		if(timeoutScheduler != null)
			timeoutScheduler.schedule(index, responseTimeoutSeconds, new TimeoutTask(this, index, msg));
	}

	@Override
	public void onMessage(ByteBuffer bb) {
		try {
			Msg msg = Msg.parseFrom(bb.array(), extensionRegistry);
			GeneratedExtension<Msg, ?> extension = findExtension(msg);
			// A message with none of the known extensions has nothing a handler can read.
			if (extension == null) {
				return;
			}
			msg.getExtension(extension).toString()
					.split("@")[0].split("\\$");
			// hasIndex covers a missing field, and an index of 0 is also handled as a push.
			if (msg.hasIndex() && msg.getIndex() != 0) {
				Gdx.app.postRunnable(new IndexedResponseTask(this, msg));
			} else {
				Gdx.app.postRunnable(new PushTask(this, msg));
			}
		} catch (InvalidProtocolBufferException e) {
			GameLogger.error("InvalidProtocolBufferException bytes[]:" + bb);
			e.printStackTrace();
		}
	}

	public static GeneratedExtension<Msg, ?> findExtension(Msg msg) {
		for (GeneratedExtension<Msg, ?> extension : extensions) {
			try {
				if (msg.hasExtension(extension)) {
					return extension;
				}
			} catch (IllegalArgumentException e) {
				System.out.println(extension.getClass());
				e.printStackTrace();
			}
		}
		return null;
	}
}
