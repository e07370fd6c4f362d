/*
 * Receives the reply to the guild leaderboard request that LeaderboardApi.loadGuildRanking sends.
 * It reads the LeaderboardResponse through the extension it is handed and reports to the
 * RankingListener given at construction.
 */
package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.WarMessage;
import com.google.protobuf.GeneratedMessageLite;

final class GuildLeaderboardCallback extends ResponseHandler
{
    GuildLeaderboardCallback(LeaderboardApi leaderboardapi, RankingListener<CastleMessage$GuildInfo> rankingListener)
    {
        listener = rankingListener;
    }

    @Override
    public final void onResponse(GeneratedMessageLite.GeneratedExtension<WarMessage.Msg, ?> generatedextension, WarMessage.Msg msg)
    {
        WarMessage.LeaderboardResponse leaderboardresponse = (WarMessage.LeaderboardResponse)msg.getExtension(generatedextension);
        // On success the top-guilds list goes to onRanking even if it is empty; a failed reply
        // calls onEmpty instead.
        if(leaderboardresponse.getSuccess())
            listener.onRanking(leaderboardresponse.getTopGuildsList());
        else
            listener.onEmpty();
    }

    private RankingListener<CastleMessage$GuildInfo> listener;
}
