/*
 * Draws one row of the ranking list: an optional rank icon, a rank number, a name and a
 * right-aligned value over a RowHighlight background. CastleRankPage styles each pooled row once
 * through applyTheme, then for each entry calls one of the bind methods, followed by highlightRow
 * for the player's own entry. Every bind fills the three texts, then applyRank picks icon or
 * number and sets the stripe.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.city.widget.image.ImageActor;
import com.syvalia.assets.StringTable;
import com.syvalia.actiongame.ui.component.RowHighlight;
import com.syvalia.chat.data.CastleInfoUtils;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage$GuildInfo;
import com.syvalia.protobuf.CastleMessage.ScoredCastleInfo;
import com.syvalia.util.NumberFormatter;

final class RankRow extends ActorGroup {
   /**
    * Added first so it is drawn behind the icon and labels.
    */
   private RowHighlight highlight = new RowHighlight();
   private ImageActor rankIcon;
   private TextLabel rankLabel;
   private TextLabel nameLabel;
   private TextLabel powerLabel;
   private boolean themed;

   public RankRow() {
      this.addActor(this.highlight);
      this.rankIcon = new ImageActor();
      this.addActor(this.rankIcon);
      this.rankLabel = new TextLabel();
      this.addActor(this.rankLabel);
      this.nameLabel = new TextLabel();
      this.addActor(this.nameLabel);
      this.powerLabel = new TextLabel();
      this.addActor(this.powerLabel);
      // Same 600 by 30 size as the list header, so layoutRows places both at x 0.
      this.setSize(600.0F, 30.0F);
   }

   public final void applyTheme(GameAssets assets) {
      // The flag makes repeat calls do nothing, so styles and bounds are built only once per row.
      if (!this.themed) {
         this.themed = true;
         this.highlight.applyTheme(assets);
         this.highlight.setBounds(0.0F, 0.0F, 600.0F, 30.0F);
         this.rankLabel.useStyle(new LabelStyle(assets.fontEn2, GameConfig.creamColor));
         this.rankLabel.scaleText(0.6F);
         this.rankLabel.setAlign(Align.center);
         // These column positions match the header columns set in CastleRankPage.onLayout.
         this.rankLabel.setBounds(15.0F, 2.0F, 40.0F, 30.0F);
         this.nameLabel.useStyle(new LabelStyle(assets.fontEn2, GameConfig.creamColor));
         this.nameLabel.scaleText(0.6F);
         this.nameLabel.setAlign(Align.left);
         this.nameLabel.setBounds(80.0F, 2.0F, 100.0F, 30.0F);
         this.powerLabel.useStyle(new LabelStyle(assets.fontEn2, GameConfig.creamColor));
         this.powerLabel.scaleText(0.6F);
         this.powerLabel.setAlign(Align.right);
         this.powerLabel.setBounds(450.0F, 2.0F, 100.0F, 30.0F);
      }
   }

   public final void bindCastle(int rank, AtlasRegion rankIconRegion, CastleInfo info) {
      this.rankLabel.updateText(StringTable.format(1519, rank));
      // With a guild, the name cell joins guild and castle names through a formatted string-table
      // entry; without one it shows the castle name alone.
      if (CastleInfoUtils.hasGuild(info)) {
         String guildText = StringTable.format(1567, info.getGuildName(), info.getName());
         this.nameLabel.updateText(guildText);
      } else {
         this.nameLabel.updateText(info.getName());
      }

      this.powerLabel.updateText(NumberFormatter.format(info.getPower()));
      this.applyRank(rank, rankIconRegion);
   }

   public final void bindGuild(int rank, AtlasRegion rankIconRegion, CastleMessage$GuildInfo info) {
      this.rankLabel.updateText(StringTable.format(1519, rank));
      this.nameLabel.updateText(info.getName());
      this.powerLabel.updateText(NumberFormatter.format(info.getPower()));
      this.applyRank(rank, rankIconRegion);
   }

   public final void bindScored(int rank, AtlasRegion rankIconRegion, ScoredCastleInfo info) {
      this.rankLabel.updateText(StringTable.format(1519, rank));
      // A scored entry wraps a castle: its name and guild fill the name cell, while the score
      // rather than the power fills the value cell.
      CastleInfo castle = info.getWho();
      if (CastleInfoUtils.hasGuild(castle)) {
         String guildText = StringTable.format(1567, castle.getGuildName(), castle.getName());
         this.nameLabel.updateText(guildText);
      } else {
         this.nameLabel.updateText(castle.getName());
      }

      this.powerLabel.updateText(NumberFormatter.format(info.getScore()));
      this.applyRank(rank, rankIconRegion);
   }

   private void applyRank(int rank, AtlasRegion rankIconRegion) {
      // A non-null region, which CastleRankPage gives only to ranks 1 to 3, replaces the rank
      // number with the icon; both branches set both visibilities because the same row may have
      // shown the other form in an earlier bind.
      if (rankIconRegion != null) {
         this.rankIcon.setVisible(true);
         this.rankIcon.showRegion(rankIconRegion);
         this.rankIcon.setPosition(20.0F, 0.5F);
         this.rankLabel.setVisible(false);
      } else {
         this.rankIcon.setVisible(false);
         this.rankLabel.setVisible(true);
      }

      // reset runs on every bind, before the stripe flag and before any highlightRow call, since
      // the same row objects are reused across tabs and loads.
      this.highlight.reset();
      // Even ranks get the alternate stripe: rank 2 gives (2 & 1) == 0 and so true, while rank 3
      // gives false.
      if ((rank & 1) == 0) {
         this.highlight.setAlternate(true);
      } else {
         this.highlight.setAlternate(false);
      }

   }

   /**
    * Must follow the bind, because every bind calls highlight.reset().
    */
   public final void highlightRow() {
      this.highlight.setHighlighted(true);
   }
}
