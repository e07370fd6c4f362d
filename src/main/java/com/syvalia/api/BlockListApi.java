package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

public final class BlockListApi {
	/**
	 * One page of blocked names; a null filter asks for the first page. The callback reads the
	 * blockListResponse.
	 */
	public void requestBlockList(String filter, ResponseHandler callback) {
		WarMessage.BlockListRequest.Builder builder = WarMessage.BlockListRequest.newBuilder();
		if (filter != null) {
			builder.setFilter(filter);
		}
		send(builder, callback);
	}

	/** Blocks the player; the reply is the first page of blocked names. */
	public void block(String name, ResponseHandler callback) {
		send(WarMessage.BlockListRequest.newBuilder().setBlock(name), callback);
	}

	/** Unblocks the player; the reply is the first page of blocked names. */
	public void unblock(String name, ResponseHandler callback) {
		send(WarMessage.BlockListRequest.newBuilder().setUnblock(name), callback);
	}

	private static void send(WarMessage.BlockListRequest.Builder request, ResponseHandler callback) {
		WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.blockListRequest, request.build()).build(), callback);
	}
}
