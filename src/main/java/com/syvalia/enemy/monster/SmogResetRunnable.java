/*
 * Runs before each small smoke puff, putting the smoke group back on the flame at the fireball's
 * scale to undo the last puff's rise and growth.
 */
package com.syvalia.enemy.monster;

final class SmogResetRunnable implements Runnable {
   private ExplodeAnimation parent;

   SmogResetRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.smokeGroup.setPosition(parent.fireball.flameGroup.getX(), parent.fireball.flameGroup.getY());
      parent.fireball.smokeGroup.setScale(parent.fireball.getScaleX());
   }
}
