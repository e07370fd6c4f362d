package com.syvalia.actiongame;

import com.syvalia.chat.data.GameState;

/**
 * Restores the first frames and marks the bow ready again.
 */
final class BowResetTask implements Runnable {
    private BowActor owner;

    BowResetTask(BowActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.aimFrame.setRegion(this.owner.aimRegions[0]);
        this.owner.aimFrame.setScale(1.0F);
        this.owner.restFrame.setRegion(this.owner.restRegions[0]);
        this.owner.restFrame.setVisible(true);
        this.owner.ready = true;
        // If the arrow count minus the arrows used is zero or less (e.g. 10 - 10 = 0), the hero
        // moves to weapon 1, the sword.
        if (GameState.heroManager.getArrowCount() - this.owner.owner.owner.arrowsUsed <= 0L) {
            this.owner.owner.setState(1);
        }

    }
}
