/*
 * Run when the flame lands, it posts a FireballStrikeEvent carrying the fireball's motion x and
 * depth to the game stage's scene manager.
 */
package com.syvalia.enemy.monster;

import com.syvalia.ui.action.event.FireballStrikeEvent;

final class ExplodeFinishRunnable implements Runnable {
   private ExplodeAnimation parent;

   ExplodeFinishRunnable(ExplodeAnimation animation) {
      parent = animation;
   }

   @Override
   public final void run() {
      parent.fireball.screen.getGameStage().getSceneManager().postEvent(new FireballStrikeEvent(parent.fireball.getMotion().x, parent.fireball.getMotion().depth));
   }
}
