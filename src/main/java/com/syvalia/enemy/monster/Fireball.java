/*
 * A pooled fireball sprite whose visible effects live in a separate anchor group, not in the
 * sprite itself. setupImages builds that group's flame, smoke, flash, spark and six-frame
 * explosion images. launch picks a random motion point and schedules ExplodeAnimation after a
 * slot-based delay. act advances the anchor group by hand and draw renders only it.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.util.BackgroundPicker;

public final class Fireball extends AnimatedSprite {
   ActorGroup explosionGroup;
   ActorGroup flameGroup;
   ActorGroup smokeGroup;
   ActorGroup flashGroup;
   ActorGroup sparkGroup;
   private ActorGroup rootGroup;
   /**
    * Indexed 0 to 5 by showExplodeFrame and the frame runnables.
    */
   Image[] explodeImages = new Image[6];
   /**
    * One instance is reused for every launch, since its run rebuilds all actions from scratch.
    */
   private Runnable explodeAnimation = new ExplodeAnimation(this);
   WorldScreen screen;

   // Shows only the given explosion frame; -1 hides them all.
   static void showExplodeFrame(Fireball fireball, int frame) {
      for (int i = 0; i < 6; ++i) {
         fireball.explodeImages[i].setVisible(i == frame);
      }
   }

   public Fireball(WorldScreen screen) {
      this.screen = screen;
      // Stays hidden until ExplodeAnimation runs, which is what marks the ball as free for
      // launchFireballs.
      setVisible(false);
   }

   /**
    * rootGroup is created here, so act, draw and launch need this to run first.
    */
   public final void setupImages(AtlasRegion flameRegion, AtlasRegion smogRegion, AtlasRegion[] explodeFrames) {
      rootGroup = new FireballAnchor(this);
      flameGroup = new ActorGroup();
      Image flameImage = new Image(flameRegion);
      flameImage.setRotation(-30.0F);
      // The origin sits 25 up from the image bottom, and the position puts that point on the group
      // origin, so the -30 degree tilt and later scaling pivot there.
      flameImage.setOrigin(flameImage.getWidth() / 2.0F, 25.0F);
      flameImage.setPosition(-flameImage.getWidth() / 2.0F, -25.0F);
      flameGroup.addActor(flameImage);
      smokeGroup = new ActorGroup();
      Image smokeImage = new Image(smogRegion);
      smokeImage.setOrigin(smokeImage.getWidth() / 2.0F, smokeImage.getHeight() / 2.0F);
      smokeImage.setPosition(-smokeImage.getWidth() / 2.0F, -smokeImage.getHeight() / 2.0F);
      smokeGroup.addActor(smokeImage);
      flashGroup = new ActorGroup();
      Image flashImage = new Image(smogRegion);
      // Flash and spark use the same region as smoke, so the smoke image's size centres them too.
      flashImage.setOrigin(smokeImage.getWidth() / 2.0F, smokeImage.getHeight() / 2.0F);
      flashImage.setPosition(-smokeImage.getWidth() / 2.0F, -smokeImage.getHeight() / 2.0F);
      flashGroup.addActor(flashImage);
      sparkGroup = new ActorGroup();
      Image sparkImage = new Image(smogRegion);
      sparkImage.setOrigin(smokeImage.getWidth() / 2.0F, smokeImage.getHeight() / 2.0F);
      sparkImage.setPosition(-smokeImage.getWidth() / 2.0F, -smokeImage.getHeight() / 2.0F);
      sparkGroup.addActor(sparkImage);
      explosionGroup = new ActorGroup();

      for (int i = 0; i < 6; ++i) {
         explodeImages[i] = new Image(explodeFrames[i]);
         // Origin plus position comes to (0, 20) for each frame, so the untrimmed frame's centre
         // sits 20 above the group origin whatever was trimmed. Example: originalWidth 100 and
         // offsetX 10 give origin x 40 and position x -40.
         explodeImages[i].setOrigin(explodeFrames[i].originalWidth / 2 - explodeFrames[i].offsetX,
               explodeFrames[i].originalHeight / 2 - explodeFrames[i].offsetY);
         explodeImages[i].setPosition(-explodeFrames[i].originalWidth / 2 + explodeFrames[i].offsetX,
               -explodeFrames[i].originalHeight / 2 + explodeFrames[i].offsetY + 20.0F);
         explosionGroup.addActor(explodeImages[i]);
      }

      // Added first, so the explosion is drawn beneath the flame, smoke, flash and spark.
      rootGroup.addActor(explosionGroup);
      rootGroup.addActor(flameGroup);
      rootGroup.addActor(smokeGroup);
      rootGroup.addActor(flashGroup);
      rootGroup.addActor(sparkGroup);
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      // The effect group is stepped here, after the sprite's own update, so its actions advance on
      // the same frame.
      rootGroup.act(delta);
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // Only the effect group is drawn; the sprite contributes nothing of its own.
      rootGroup.draw(batch, parentAlpha);
   }

   public final void launch(int slot) {
      // Example: a draw of 0.5 gives x = 0 and y = 0.7 + 2.8, so motion depth = 5.1.
      float x = -1.75F + BackgroundPicker.random(1.0F) * 3.5F;
      float y = 0.7F + BackgroundPicker.random(1.0F) * 8.0F * 0.7F;
      setMotion(x, 1.6F + y, 0.0F);
      Actor root = getStage().getRoot();
      // Places the anchor at once; FireballAnchor repeats this on every act.
      rootGroup.setPosition(getX() + root.getX(), getY() + root.getY());
      rootGroup.clearActions();
      // The delay grows 0.1 s per slot, plus random(0.2) - 0.1 of jitter. For example, slot 4 with
      // a draw of 0.15 waits 0.45 s.
      rootGroup.addAction(Actions.delay(0.1F * slot + BackgroundPicker.random(0.2F) - 0.1F, Actions.run(explodeAnimation)));
   }
}
