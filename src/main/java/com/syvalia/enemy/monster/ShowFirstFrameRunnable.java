/*
 * First step of the explosion frames: shows frame 0 and hides the other five.
 */
package com.syvalia.enemy.monster;

final class ShowFirstFrameRunnable implements Runnable {
   private ExplodeAnimation parent;

   ShowFirstFrameRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      Fireball.showExplodeFrame(parent.fireball, 0);
   }
}
