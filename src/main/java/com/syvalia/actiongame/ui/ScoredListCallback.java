/*
 * Takes the scored ranking reply requested by CastleRankPage.refreshScoredList and passes it back
 * to the page. Both methods act only while the page is opening or open and the scored tab is still
 * selected, so a reply for a closed page or another tab is dropped.
 */
package com.syvalia.actiongame.ui;

import com.syvalia.api.RankingListener;
import com.syvalia.protobuf.CastleMessage.ScoredCastleInfo;

import java.util.List;

final class ScoredListCallback implements RankingListener<ScoredCastleInfo> {
   private CastleRankPage page;

   ScoredListCallback(CastleRankPage page) {
      this.page = page;
   }

   @Override
   public final void onRanking(List<ScoredCastleInfo> list) {
      if (this.page.isActive() && this.page.selectedTab == this.page.scoredTab) {
         this.page.statusLabel.setVisible(true);
         this.page.loadingIndicator.stop();
         // Caching the list lets later scored-tab clicks rebuild at once without a new request.
         this.page.scoredCastles = list;
         this.page.buildScoredList();
      }

   }

   @Override
   public final void onEmpty() {
      if (this.page.isActive() && this.page.selectedTab == this.page.scoredTab) {
         this.page.loadingIndicator.stop();
         // The scoredCastles field stays null here, so clicking the info panel sends a fresh
         // request.
         this.page.infoPanel.setVisible(true);
      }

   }
}
