package com.syvalia.actiongame;

/**
 * Runs 0.15 s into release and disables the control panel that release enabled.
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
