/*
 * Handles clicks on the guild tab: when selectTab reports a change, the guild list is rebuilt from
 * its cache or requested again. Clicking the tab that is already selected does nothing.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;

final class GuildTabListener extends ButtonClickListener {
   private CastleRankPage page;

   GuildTabListener(CastleRankPage page) {
      this.page = page;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if (this.page.selectTab(this.page.guildTab)) {
         this.page.refreshGuildList();
      }

   }
}
