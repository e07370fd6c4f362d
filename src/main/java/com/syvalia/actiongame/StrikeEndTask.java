package com.syvalia.actiongame;

/**
 * The last step of a strike. It unlocks panning and allows the next strike.
 */
final class StrikeEndTask implements Runnable {
    private StrikeActor owner;

    StrikeEndTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().setPanLocked(false);
        this.owner.ready = true;
    }
}
