package com.syvalia.actiongame;

/**
 * Refreshes the control panel once the 0.12 s dip finishes.
 */
final class StrikeMoveTask implements Runnable {
    private StrikeActor owner;

    StrikeMoveTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().postArrowShot();
    }
}
