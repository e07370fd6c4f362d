/*
 * Requests leaderboards from the server. Each method builds a LeaderboardRequest with a type,
 * wraps it in a WarMessage.Msg and sends it through WarClient.send with a new callback that holds
 * the caller's listener. The result arrives later through that callback, not as a return value.
 */
package com.syvalia.api;

import com.syvalia.net.WarClient;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.WarMessage;

/**
 * Each request type has its own callback, which reads the matching list from the response and
 * reports through the same RankingListener.
 */
public final class LeaderboardApi
{
    public final void loadCastleRanking(RankingListener<CastleMessage.CastleInfo> rankingListener)
    {
        // The castle ranking is requested with the player type and read back as CastleInfo
        // entries.
        WarMessage.LeaderboardRequest.Builder builder = WarMessage.LeaderboardRequest.newBuilder().setType(WarMessage.LeaderboardRequest.LeaderboardRequestType.player);
        WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.leaderboardRequest, builder.build()).build(), new PlayerLeaderboardCallback(this, rankingListener));
    }

    public final void loadGuildRanking(RankingListener<CastleMessage$GuildInfo> rankingListener)
    {
        WarMessage.LeaderboardRequest.Builder builder = WarMessage.LeaderboardRequest.newBuilder().setType(WarMessage.LeaderboardRequest.LeaderboardRequestType.guild);
        WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.leaderboardRequest, builder.build()).build(), new GuildLeaderboardCallback(this, rankingListener));
    }

    public final void loadScoreRanking(RankingListener<CastleMessage.ScoredCastleInfo> rankingListener)
    {
        // The score ranking uses the npcKill type and reports ScoredCastleInfo entries.
        WarMessage.LeaderboardRequest.Builder builder = WarMessage.LeaderboardRequest.newBuilder().setType(WarMessage.LeaderboardRequest.LeaderboardRequestType.npcKill);
        WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.leaderboardRequest, builder.build()).build(), new NpcKillLeaderboardCallback(this, rankingListener));
    }
}
