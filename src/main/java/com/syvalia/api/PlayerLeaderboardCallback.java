package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.WarMessage;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Handles the player leaderboard reply.
 */
final class PlayerLeaderboardCallback extends ResponseHandler
{
    PlayerLeaderboardCallback(LeaderboardApi leaderboardapi, RankingListener<CastleMessage.CastleInfo> rankingListener)
    {
        listener = rankingListener;
    }

    @Override
    public final void onResponse(GeneratedMessageLite.GeneratedExtension<WarMessage.Msg, ?> generatedextension, WarMessage.Msg msg)
    {
        WarMessage.LeaderboardResponse leaderboardresponse = (WarMessage.LeaderboardResponse)msg.getExtension(generatedextension);
        // A successful reply passes the top-players list to onRanking even when it is empty;
        // only a failed reply calls onEmpty.
        if(leaderboardresponse.getSuccess())
            listener.onRanking(leaderboardresponse.getTopPlayersList());
        else
            listener.onEmpty();
    }

    private RankingListener<CastleMessage.CastleInfo> listener;
}
