package com.syvalia.actiongame;

/**
 * Runs at the start of each strike and enables the control panel.
 */
final class StrikeShowTask implements Runnable {
    private StrikeActor owner;

    StrikeShowTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().setPanLocked(true);
    }
}
