/*
 * Ends a launch by hiding the fireball, which lets launchFireballs pick it again.
 */
package com.syvalia.enemy.monster;

final class HideFireballRunnable implements Runnable {
   private ExplodeAnimation parent;

   HideFireballRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.setVisible(false);
   }
}
