package com.syvalia.actiongame;

/**
 * Runs at the start of each strike and locks panning.
 */
final class StrikeLockPanTask implements Runnable {
    private StrikeActor owner;

    StrikeLockPanTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().setPanLocked(true);
    }
}
