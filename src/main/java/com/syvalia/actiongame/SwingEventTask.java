/*
 * Posts a FlagEvent carrying the swing actor's requested flag to the game stage's scene manager;
 * both attacks run it when their hit lands.
 */
package com.syvalia.actiongame;

import com.syvalia.ui.action.event.FlagEvent;

final class SwingEventTask implements Runnable {
    private SwingActor owner;

    SwingEventTask(SwingActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().getSceneManager().postEvent(new FlagEvent(this.owner.requested));
    }
}
