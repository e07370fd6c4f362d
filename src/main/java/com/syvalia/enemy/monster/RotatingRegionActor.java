/*
 * Draws four copies of a region, rotated in 90 degree steps about a shared center, and swaps the
 * second region for the first one quarter at a time as progress grows from 0 to 1. setRegions and
 * setCenter must run before draw because both helpers read the regions and the center. Progress at
 * or below 0 shows only the second region.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class RotatingRegionActor extends Actor {
  private AtlasRegion firstRegion;
  private AtlasRegion secondRegion;
  private float progress;
  private float centerX, centerY;
  
  public void setRegions(AtlasRegion firstRegion, AtlasRegion secondRegion) {
    this.firstRegion = firstRegion;
    this.secondRegion = secondRegion;
  }
  
  public void setCenter(float centerX, float centerY) {
    this.centerX = centerX;
    this.centerY = centerY;
  }
  
  public void setProgress(float progress) {
    this.progress = progress; // 0-1
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    if(parentAlpha <= 0 || getColor().a <= 0)  return;
    
    // four quarters of the circle; as progress grows, the first region replaces the second quarter by quarter
    if(progress <= 0) {
      drawSecondRegion(batch, 0);
      drawSecondRegion(batch, -90);
      drawSecondRegion(batch, -180);
      drawSecondRegion(batch, -270);
    } else if(progress < 0.25f) {
      // The moving first copy turns from 90 toward 0 degrees; for example, progress 0.1 gives 54.
      // The -270 second copy is drawn after it, so it lies on top.
      drawSecondRegion(batch, 0);
      drawSecondRegion(batch, -90);
      drawSecondRegion(batch, -180);
      drawFirstRegion(batch, 90 - progress * 360);
      drawSecondRegion(batch, -270);
    } else if(progress < 0.5f) {
      // Each later band draws, in order, the quarter being passed, the moving copy over it, the
      // finished first copies, and the remaining second copies on top. For example, progress 0.3
      // turns the moving copy to -18 degrees.
      drawSecondRegion(batch, -90);
      drawFirstRegion(batch, 90 - progress * 360);
      drawFirstRegion(batch, 0);
      drawSecondRegion(batch, -180);
      drawSecondRegion(batch, -270);
    } else if(progress < 0.75f) {
      drawSecondRegion(batch, -180);
      drawFirstRegion(batch, 90 - progress * 360);
      drawFirstRegion(batch, 0);
      drawFirstRegion(batch, -90);
      drawSecondRegion(batch, -270);
    } else if(progress < 1) {
      drawSecondRegion(batch, -270);
      drawFirstRegion(batch, 90 - progress * 360);
      drawFirstRegion(batch, 0);
      drawFirstRegion(batch, -90);
      drawFirstRegion(batch, -180);
    } else {
      // Progress of 1 or more shows only the first region, at the same four angles as before,
      // since 90 equals -270 modulo 360.
      drawFirstRegion(batch, 0);
      drawFirstRegion(batch, 90);
      drawFirstRegion(batch, 180);
      drawFirstRegion(batch, 270);
    }
  }
  
  private void drawSecondRegion(Batch batch, float rotationDeg) {
    // originalWidth and originalHeight are ints, so halving them truncates; a width of 101 gives
    // 50. The origin reuses the same offset terms relative to the draw position.
    batch.draw(secondRegion, 
      centerX + secondRegion.offsetX - secondRegion.originalWidth / 2,
      centerY + secondRegion.offsetY - secondRegion.originalHeight / 2,
      secondRegion.offsetX - secondRegion.originalWidth / 2, 
      secondRegion.offsetY - secondRegion.originalHeight / 2,
      secondRegion.getRegionWidth(), secondRegion.getRegionHeight(),
      1, 1,
      rotationDeg);
  }
  
  private void drawFirstRegion(Batch batch, float rotationDeg) {
    batch.draw(firstRegion, 
      centerX + firstRegion.offsetX - firstRegion.originalWidth / 2,
      centerY + firstRegion.offsetY - firstRegion.originalHeight / 2,
      firstRegion.offsetX - firstRegion.originalWidth / 2, 
      firstRegion.offsetY - firstRegion.originalHeight / 2,
      firstRegion.getRegionWidth(), firstRegion.getRegionHeight(),
      1, 1,
      rotationDeg);
  }
}
