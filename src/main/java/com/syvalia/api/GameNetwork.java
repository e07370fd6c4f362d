/*
 * Holds one shared instance of each request API in static fields, created when the class is first
 * used. send and sendSync forward straight to WarClient. The instance field exposes the mail API
 * again, as the same object as mailService.
 */
package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

import java.io.IOException;

/**
 * The requests the game sends, one holder per area.
 */
public final class GameNetwork {
	public static final LoginRequestFactory loginRequestFactory = new LoginRequestFactory();
	public static final MailApi mailService = new MailApi();
	public static final LeaderboardApi rankings = new LeaderboardApi();
	public static final SceneApi sceneApi = new SceneApi();
	public static final RequestSender actionGameApi = new RequestSender();
	public static final BlockListApi blockService = new BlockListApi();
	public static final ChatApi chatService = new ChatApi();
	public static final HeroApi heroApi = new HeroApi();
	public static final ItemApi itemApi = new ItemApi();
	/**
	 * Static fields initialize in textual order, so this has to follow mailService; declared
	 * earlier, its mailApi field would be null.
	 */
	public static final GameNetwork instance = new GameNetwork();

	public final MailApi mailApi = mailService;

	public static void send(WarMessage.Msg msg, ResponseHandler callback) {
		WarClient.send(msg, callback);
	}

	/**
	 * Unlike send, this passes on the IOException declared by WarClient.sendSync.
	 */
	public static void sendSync(WarMessage.Msg msg, ResponseHandler callback) throws IOException {
		WarClient.sendSync(msg, callback);
	}

	/** The mail requests, under the name MailLayout uses. */
	public static final class MailApi extends com.syvalia.api.MailApi {
	}
}
