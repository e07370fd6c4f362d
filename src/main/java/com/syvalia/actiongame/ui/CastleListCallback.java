/*
 * Takes the castle ranking reply requested by CastleRankPage.refreshList and passes it back to the
 * page. Both methods act only while the page is opening or open and the castle tab is still
 * selected, so a late reply for a closed page or another tab is dropped.
 */
package com.syvalia.actiongame.ui;

import com.syvalia.api.RankingListener;
import com.syvalia.protobuf.CastleMessage.CastleInfo;

import java.util.List;

final class CastleListCallback implements RankingListener<CastleInfo> {
   private CastleRankPage page;

   CastleListCallback(CastleRankPage page) {
      this.page = page;
   }

   @Override
   public final void onRanking(List<CastleInfo> list) {
      if (this.page.isActive() && this.page.selectedTab == this.page.castleTab) {
         this.page.statusLabel.setVisible(true);
         this.page.loadingIndicator.stop();
         // Caching the list lets later castle-tab clicks rebuild at once without a new request.
         this.page.castles = list;
         this.page.buildCastleList();
      }

   }

   @Override
   public final void onEmpty() {
      if (this.page.isActive() && this.page.selectedTab == this.page.castleTab) {
         this.page.loadingIndicator.stop();
         // The castles field stays null here, so clicking the info panel sends a fresh request.
         this.page.infoPanel.setVisible(true);
      }

   }
}
