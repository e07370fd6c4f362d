/*
 * Runs before each small flash puff, putting the flash group back on the flame at the fireball's
 * scale to undo the last puff's rise and growth.
 */
package com.syvalia.enemy.monster;

final class FlashResetRunnable implements Runnable {
   private ExplodeAnimation parent;

   FlashResetRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.flashGroup.setPosition(parent.fireball.flameGroup.getX(), parent.fireball.flameGroup.getY());
      parent.fireball.flashGroup.setScale(parent.fireball.getScaleX());
   }
}
