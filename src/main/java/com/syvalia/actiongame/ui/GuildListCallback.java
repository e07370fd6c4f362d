/*
 * Takes the guild ranking reply requested by CastleRankPage.refreshGuildList and passes it back to
 * the page. Both methods act only while the page is opening or open and the guild tab is still
 * selected, so a reply for a closed page or another tab is dropped.
 */
package com.syvalia.actiongame.ui;

import com.syvalia.api.RankingListener;
import com.syvalia.protobuf.CastleMessage$GuildInfo;

import java.util.List;

final class GuildListCallback implements RankingListener<CastleMessage$GuildInfo> {
   private CastleRankPage page;

   GuildListCallback(CastleRankPage page) {
      this.page = page;
   }

   @Override
   public final void onRanking(List<CastleMessage$GuildInfo> list) {
      if (this.page.isActive() && this.page.selectedTab == this.page.guildTab) {
         this.page.statusLabel.setVisible(true);
         this.page.loadingIndicator.stop();
         // Caching the list lets later guild-tab clicks rebuild at once without a new request.
         this.page.guilds = list;
         this.page.buildGuildList();
      }

   }

   @Override
   public final void onEmpty() {
      if (this.page.isActive() && this.page.selectedTab == this.page.guildTab) {
         this.page.loadingIndicator.stop();
         // The guilds field stays null here, so clicking the info panel sends a fresh request.
         this.page.infoPanel.setVisible(true);
      }

   }
}
