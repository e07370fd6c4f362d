package com.syvalia.actiongame;

import com.syvalia.chat.data.GameState;

/**
 * Puts the strike back on frame 0 at its base position.
 */
final class StrikeResetTask implements Runnable {
    private StrikeActor owner;

    StrikeResetTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.setPosition(-112.0F, -16.0F);
        // This origin differs from the (820, -100) set in the constructor.
        this.owner.setOrigin(900.0F, -100.0F);
        this.owner.setRotation(0.0F);
        this.owner.frame = 0;
        this.owner.topFrame.setVisible(true);
        this.owner.topFrame.setRegion(this.owner.frameRegions[0]);
        this.owner.sideFrame.setRegion(this.owner.regions[0]);
        this.owner.sideFrame.setScale(1.0F);
        // No arrows left (arrow count minus arrows used at or below zero) switches the hero to the
        // sword.
        if (GameState.heroManager.getArrowCount() - this.owner.owner.owner.arrowsUsed <= 0L) {
            this.owner.owner.setState(1);
        }

    }
}
