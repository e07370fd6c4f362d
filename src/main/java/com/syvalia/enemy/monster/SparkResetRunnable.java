/*
 * Runs before each spark puff, putting the spark group back on the flame at the fireball's scale
 * to undo the last puff's rise and growth.
 */
package com.syvalia.enemy.monster;

final class SparkResetRunnable implements Runnable {
   private ExplodeAnimation parent;

   SparkResetRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.sparkGroup.setPosition(parent.fireball.flameGroup.getX(), parent.fireball.flameGroup.getY());
      parent.fireball.sparkGroup.setScale(parent.fireball.getScaleX());
   }
}
