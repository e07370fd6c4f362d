/*
 * Plays one fireball's flight and blast as timed scene2d actions on the fireball's five effect
 * groups. The flame flies from (300, 519) to the anchor origin in 0.5 s. At that moment
 * ExplodeFinishRunnable posts the strike event and the six explosion frames begin, one every 0.1
 * s. Smoke, flash and spark puffs run alongside, and small runnables reset their position and
 * scale between puffs. The fireball hides itself 1.2 s after run starts.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.ui.city.widget.util.BackgroundPicker;

final class ExplodeAnimation implements Runnable {
   final Fireball fireball;

   ExplodeAnimation(Fireball fireball) {
      this.fireball = fireball;
   }

   @Override
   public final void run() {
      // From here until HideFireballRunnable runs, launchFireballs sees the ball as visible and
      // skips it.
      fireball.setVisible(true);
      // Coordinates are local to the anchor group, so the flame starts at offset (300, 519) from
      // the fireball and flies to it.
      fireball.flameGroup.setPosition(300.0F, 519.0F);
      fireball.flameGroup.setScale(fireball.getScaleX());
      // Clearing first drops actions left from an earlier launch, so two sequences never drive the
      // group at once.
      fireball.flameGroup.clearActions();
      // fadeIn(0) restores the alpha lost to the previous fadeOut. The flame fades 0.1 s after
      // landing, while the 0.7 s delay hides the whole fireball at 1.2 s.
      fireball.flameGroup.addAction(
         Actions.sequence(
            Actions.fadeIn(0.0F),
            Actions.parallel(
               Actions.moveTo(0.0F, 0.0F, 0.5F, Interpolation.linear),
               Actions.scaleBy(0.5F, 0.5F, 0.5F)
            ),
            Actions.run(new ExplodeFinishRunnable(this)),
            Actions.parallel(
               Actions.fadeOut(0.1F),
               Actions.delay(0.7F, Actions.run(new HideFireballRunnable(this)))
            )
         )
      );
      // The blast is drawn at three times the fireball's scale and grows by another 0.5 while the
      // frames play.
      fireball.explosionGroup.setScale(fireball.getScaleX() * 3.0F);
      fireball.explosionGroup.clearActions();
      Fireball.showExplodeFrame(fireball, -1);
      // The 0.5 s delay matches the flight, so frames show at 0.5 s through 1.0 s and are all
      // hidden at 1.1 s, before the fireball hides at 1.2 s.
      fireball.explosionGroup
         .addAction(
            Actions.delay(
               0.5F,
               Actions.parallel(
                  Actions.scaleBy(0.5F, 0.5F, 0.5F),
                  Actions.sequence(
                     Actions.run(new ShowFirstFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new ShowSecondFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new ShowThirdFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new ShowFourthFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new ShowFifthFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new ShowSixthFrameRunnable(this)),
                     Actions.delay(0.1F),
                     Actions.run(new HideExplodeFramesRunnable(this))
                  )
               )
            )
         );
      // Smoke starts on the flame's starting point. Each reset runnable moves it back to wherever
      // the flame is then, so the puffs trail the flight.
      fireball.smokeGroup.clearActions();
      fireball.smokeGroup.setPosition(fireball.flameGroup.getX(), fireball.flameGroup.getY());
      // Two 0.2 s puffs end at 0.4 s, and the larger offset puff starts at 0.5 s, as the flame
      // lands. The angle is drawn once, when run builds this action, so both small puffs share it.
      // Resetting before each puff undoes the previous puff's 10-unit rise and scale growth.
      fireball.smokeGroup
         .addAction(
            Actions.sequence(
               Actions.fadeOut(0.0F),
               Actions.repeat(
                  2,
                  Actions.sequence(
                     Actions.run(new SmogResetRunnable(this)),
                     Actions.rotateTo(BackgroundPicker.randomInt(360)),
                     Actions.fadeIn(0.0F),
                     Actions.parallel(
                        Actions.scaleBy(1.0F, 1.0F, 0.2F), Actions.fadeOut(0.2F, Interpolation.pow2In), Actions.moveBy(0.0F, 10.0F, 0.2F)
                     )
                  )
               ),
               Actions.delay(
                  0.1F,
                  Actions.sequence(
                     Actions.run(new SmogOffsetRunnable(this)),
                     Actions.fadeIn(0.0F),
                     Actions.parallel(
                        Actions.scaleBy(2.0F, 2.0F, 0.4F), Actions.fadeOut(0.4F, Interpolation.pow2In), Actions.moveBy(0.0F, 10.0F, 0.4F)
                     )
                  )
               )
            )
         );
      // Flash follows the smoke's plan, shifted in time. Its small puffs run from 0.083 s to 0.483
      // s and its offset puff from 0.5 s to 0.9 s, with one angle drawn up front.
      fireball.flashGroup.clearActions();
      fireball.flashGroup.setPosition(fireball.flameGroup.getX(), fireball.flameGroup.getY());
      fireball.flashGroup
         .addAction(
            Actions.sequence(
               Actions.rotateTo(BackgroundPicker.randomInt(360)),
               Actions.fadeOut(0.0F),
               Actions.delay(
                  0.083F,
                  Actions.repeat(
                     2,
                     Actions.sequence(
                        Actions.run(new FlashResetRunnable(this)),
                        Actions.fadeIn(0.0F),
                        Actions.parallel(
                           Actions.scaleBy(1.0F, 1.0F, 0.2F), Actions.fadeOut(0.2F, Interpolation.pow2In), Actions.moveBy(0.0F, 10.0F, 0.2F)
                        )
                     )
                  )
               ),
               Actions.delay(
                  0.017F,
                  Actions.sequence(
                     Actions.run(new FlashOffsetRunnable(this)),
                     Actions.fadeIn(0.0F),
                     Actions.parallel(
                        Actions.scaleBy(2.0F, 2.0F, 0.4F), Actions.fadeOut(0.4F, Interpolation.pow2In), Actions.moveBy(0.0F, 10.0F, 0.4F)
                     )
                  )
               )
            )
         );
      // Spark has only the two small puffs, running from 0.166 s to 0.566 s.
      fireball.sparkGroup.clearActions();
      fireball.sparkGroup.setPosition(fireball.flameGroup.getX(), fireball.flameGroup.getY());
      fireball.sparkGroup
         .addAction(
            Actions.sequence(
               Actions.rotateTo(BackgroundPicker.randomInt(360)),
               Actions.fadeOut(0.0F),
               Actions.delay(
                  0.166F,
                  Actions.repeat(
                     2,
                     Actions.sequence(
                        Actions.run(new SparkResetRunnable(this)),
                        Actions.fadeIn(0.0F),
                        Actions.parallel(
                           Actions.scaleBy(1.0F, 1.0F, 0.2F), Actions.fadeOut(0.2F, Interpolation.pow2In), Actions.moveBy(0.0F, 10.0F, 0.2F)
                        )
                     )
                  )
               )
            )
         );
   }
}
