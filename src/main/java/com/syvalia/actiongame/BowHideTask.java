package com.syvalia.actiongame;

/**
 * Runs 0.15 s into release, unlocks the panning that release locked and posts the arrow shot.
 */
final class BowHideTask implements Runnable {
    private BowActor owner;

    BowHideTask(BowActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.restFrame.setVisible(false);
        this.owner.owner.owner.screen.getGameStage().setPanLocked(false);
        this.owner.owner.owner.screen.getGameStage().postArrowShot();
    }
}
