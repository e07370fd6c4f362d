/*
 * Anchor for a fireball's effects: before stepping its children each frame, it copies the
 * fireball's position shifted by the stage root's position.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.ui.city.widget.ActorGroup;

final class FireballAnchor extends ActorGroup {
   private Fireball fireball;

   FireballAnchor(Fireball fireball) {
      this.fireball = fireball;
   }

   @Override
   public final void act(float delta) {
      Actor root = fireball.getStage().getRoot();
      setPosition(fireball.getX() + root.getX(), fireball.getY() + root.getY());
      super.act(delta);
   }
}
