/*
 * Sets up the flash's last, larger puff. It moves the flash group to the flame's current position
 * plus randomInt(20) across and randomInt(10) up, and resets its scale to the fireball's, dropping
 * the earlier puffs' growth.
 */
package com.syvalia.enemy.monster;

import com.syvalia.ui.city.widget.util.BackgroundPicker;

final class FlashOffsetRunnable implements Runnable {
   private ExplodeAnimation parent;

   FlashOffsetRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.flashGroup
         .setPosition(
            parent.fireball.flameGroup.getX() + BackgroundPicker.randomInt(20),
            parent.fireball.flameGroup.getY() + BackgroundPicker.randomInt(10)
         );
      parent.fireball.flashGroup.setScale(parent.fireball.getScaleX());
   }
}
