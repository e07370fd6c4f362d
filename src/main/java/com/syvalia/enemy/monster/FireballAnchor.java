package com.syvalia.enemy.monster;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.ui.city.widget.ActorGroup;

final class FireballAnchor extends ActorGroup {
   private Fireball fireball;

   FireballAnchor(Fireball fireball1) {
      fireball = fireball1;
   }

   @Override
   public final void act(float delta) {
      // The fireball must be on a stage. This repositions the anchor in stage-root space before
      // the children act.
      Actor stage = fireball.getStage().getRoot();
      setPosition(fireball.getX() + stage.getX(), fireball.getY() + stage.getY());
      super.act(delta);
   }
}
