/*
 * Draws the sprite's region and then, when one is set, a second region on top with the same
 * placement.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.syvalia.game.ui.scene.actor.RegionSprite;

public final class OverlaySprite extends RegionSprite {
  private AtlasRegion baseRegion;
  private AtlasRegion overlayRegion = null;
  
  public OverlaySprite(AtlasRegion baseRegion, AtlasRegion overlayRegion) {
    super(baseRegion);
    this.overlayRegion = overlayRegion;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    if(overlayRegion != null) {
      // The region is swapped only for the second draw and then restored, so getRegion returns the
      // base region again afterwards.
      baseRegion = getRegion();
      setRegion(overlayRegion);
      super.draw(batch, parentAlpha);
      setRegion(baseRegion);
    }
    
  }
  
  public void setOverlay(AtlasRegion overlayRegion) {
    this.overlayRegion = overlayRegion;
  }
  
}
