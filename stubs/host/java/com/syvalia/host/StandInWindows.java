// Stand-in for the game server's leaderboards and its purchase verification (the real server is
// not rebuilt): the rankings are built from the castles, guilds and scores it holds, best first;
// a purchase is checked against the orders it knows to be paid, and none ever is, so every
// verification is refused and nothing is granted.
package com.syvalia.host;

import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class StandInWindows {
	public final List<CastleMessage.CastleInfo> castles = new CopyOnWriteArrayList<CastleMessage.CastleInfo>();
	public final List<CastleMessage$GuildInfo> guilds = new CopyOnWriteArrayList<CastleMessage$GuildInfo>();
	public final List<CastleMessage.ScoredCastleInfo> scores = new CopyOnWriteArrayList<CastleMessage.ScoredCastleInfo>();
	/** While set, leaderboard requests are answered as failed. */
	public volatile boolean leaderboardDown;
	/** Orders the store has been paid for: none, as the billing stand-in is never paid. */
	public final Set<String> paidOrders = new CopyOnWriteArraySet<String>();
	/** Every verification asked for, in order. */
	public final List<WarMessage.BillingVerification> verifications = new CopyOnWriteArrayList<WarMessage.BillingVerification>();

	public StandInWindows(StandInServer server) {
		server.handle(WarMessage.leaderboardRequest, this::leaderboard);
		server.handle(WarMessage.billingVerification, this::verify);
	}

	private Msg.Builder leaderboard(Msg request) {
		WarMessage.LeaderboardResponse.Builder reply = WarMessage.LeaderboardResponse.newBuilder().setSuccess(!leaderboardDown);
		switch (request.getExtension(WarMessage.leaderboardRequest).getType()) {
		case player:
			for (CastleMessage.CastleInfo castle : sorted(castles, Comparator.comparingLong(CastleMessage.CastleInfo::getPower))) {
				reply.addTopPlayers(castle);
			}
			break;
		case guild:
			for (CastleMessage$GuildInfo guild : sorted(guilds, Comparator.comparingLong(CastleMessage$GuildInfo::getPower))) {
				reply.addTopGuilds(guild);
			}
			break;
		default:
			for (CastleMessage.ScoredCastleInfo score : sorted(scores, Comparator.comparingLong(CastleMessage.ScoredCastleInfo::getScore))) {
				reply.addTopScoredPlayers(score);
			}
			break;
		}
		return StandInServer.reply(WarMessage.leaderboardResponse, reply.build());
	}

	private static <T> List<T> sorted(List<T> list, Comparator<T> order) {
		List<T> copy = new ArrayList<T>(list);
		copy.sort(order.reversed());
		return copy;
	}

	private Msg.Builder verify(Msg request) {
		WarMessage.BillingVerification verification = request.getExtension(WarMessage.billingVerification);
		verifications.add(verification);
		CastleMessage.DefaultCastleInfoResponse.Builder reply = CastleMessage.DefaultCastleInfoResponse.newBuilder();
		if (paidOrders.contains(verification.getOrderId())) {
			reply.setSuccess(true);
		} else {
			reply.setSuccess(false).setFailReason("purchase not paid: " + verification.getOrderId());
		}
		return StandInServer.reply(WarMessage.defaultCastleInfoResponse, reply.build());
	}
}
