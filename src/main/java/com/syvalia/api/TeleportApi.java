/*
 * Sends world-map and teleport requests through WarClient. quitWorldMap sends an empty request
 * with no handler, so no callback receives a reply. teleport passes its three values unchanged and
 * lets TeleportCallback apply the result, while teleportRandom asks the server for a random
 * destination.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.protobuf.WarMessage.QuitWorldMapRequest;
import com.syvalia.protobuf.WarMessage.TeleportRequest;

public final class TeleportApi {

	public static void quitWorldMap() {
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.quitWorldMapRequest,
						QuitWorldMapRequest.newBuilder().build()).build());
	}

	public void teleport(int dp, int dx, int dy) {
		WarClient.send(Msg.newBuilder()
						.setExtension(
								WarMessage.teleportRequest,
								TeleportRequest.newBuilder().setDp(dp).setDx(dx)
										.setDy(dy).build()).build(),
				new TeleportCallback());
	}

	public void teleportRandom(TeleportListener listener) {
		WarClient.send(Msg.newBuilder()
						.setExtension(
								WarMessage.teleportRequest,
								TeleportRequest.newBuilder().setIsRandom(true)
										.setDp(0).setDx(0).setDy(0).build())
						.build(),
				new RandomTeleportCallback(this, listener));
		// The random-teleport item is used locally as soon as the request is handed off, before
		// any reply arrives.
		GameState.items.useItem(SpecialItems.randomTeleportItemId);
	}
}
