package com.syvalia.actiongame;

/**
 * Posts the arrow shot once the 0.12 s dip finishes.
 */
final class StrikeShotTask implements Runnable {
    private StrikeActor owner;

    StrikeShotTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.owner.screen.getGameStage().postArrowShot();
    }
}
