/*
 * Handles the reply to the npcKill leaderboard request sent by LeaderboardApi.loadScoreRanking. It
 * reads the LeaderboardResponse through the extension it is given and forwards the result to the
 * RankingListener stored at construction.
 */
package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.WarMessage;
import com.google.protobuf.GeneratedMessageLite;

final class NpcKillLeaderboardCallback extends ResponseHandler
{
    NpcKillLeaderboardCallback(LeaderboardApi leaderboardapi, RankingListener<CastleMessage.ScoredCastleInfo> rankingListener)
    {
        listener = rankingListener;
    }

    @Override
    public final void onResponse(GeneratedMessageLite.GeneratedExtension<WarMessage.Msg, ?> generatedextension, WarMessage.Msg msg)
    {
        WarMessage.LeaderboardResponse leaderboardresponse = (WarMessage.LeaderboardResponse)msg.getExtension(generatedextension);
        // A successful reply passes the top-scored-players list to onRanking, even if empty;
        // only a failed reply calls onEmpty.
        if(leaderboardresponse.getSuccess())
            listener.onRanking(leaderboardresponse.getTopScoredPlayersList());
        else
            listener.onEmpty();
    }

    /**
     * Set once in the constructor; each onResponse call invokes exactly one of its methods,
     * onRanking or onEmpty.
     */
    private RankingListener<CastleMessage.ScoredCastleInfo> listener;
}
