/*
 * Sets up the smoke's last, larger puff. It moves the smoke group to the flame's current position
 * plus randomInt(20) across and randomInt(10) up, and resets its scale to the fireball's, dropping
 * the earlier puffs' growth.
 */
package com.syvalia.enemy.monster;

import com.syvalia.ui.city.widget.util.BackgroundPicker;

final class SmogOffsetRunnable implements Runnable {
   private ExplodeAnimation parent;

   SmogOffsetRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.smokeGroup
         .setPosition(
            parent.fireball.flameGroup.getX() + BackgroundPicker.randomInt(20),
            parent.fireball.flameGroup.getY() + BackgroundPicker.randomInt(10)
         );
      parent.fireball.smokeGroup.setScale(parent.fireball.getScaleX());
   }
}
