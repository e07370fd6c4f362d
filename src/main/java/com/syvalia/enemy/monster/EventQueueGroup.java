/*
 * Buffers actions passed to enqueue and, on each act, hands them to handleEvent oldest first, then
 * runs the superclass act.
 */
package com.syvalia.enemy.monster;

import com.syvalia.ui.action.event.Action;

import java.util.ArrayList;

public abstract class EventQueueGroup extends StatefulSprite {
   private ArrayList<Action> pendingEvents = new ArrayList<Action>();

   public final void enqueue(Action event) {
      pendingEvents.add(event);
   }

   @Override
   public void act(float delta) {
      // Actions enqueued by a handler during this loop are also drained in the same frame.
      while (!pendingEvents.isEmpty()) {
         Action event = pendingEvents.remove(0);
         handleEvent(event);
      }

      super.act(delta);
   }

   public abstract void handleEvent(Action e);
}
