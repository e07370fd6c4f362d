/*
 * Handles clicks on the info panel, which appears after an empty ranking reply, by rerunning the
 * refresh of whichever tab is selected. With no tab selected none of the branches match and
 * nothing happens.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;

final class TabClickListener extends ButtonClickListener {
   private CastleRankPage page;

   TabClickListener(CastleRankPage page) {
      this.page = page;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if (this.page.selectedTab == this.page.castleTab) {
         this.page.refreshList();
      } else if (this.page.selectedTab == this.page.guildTab) {
         this.page.refreshGuildList();
      } else if (this.page.selectedTab == this.page.scoredTab) {
         this.page.refreshScoredList();
      }

   }
}
