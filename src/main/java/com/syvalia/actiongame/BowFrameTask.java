/*
 * Shows aim and rest region number index on the owning bow; frame 0 keeps the aim image at scale
 * 1, and every later frame enlarges it to scale 4.
 */
package com.syvalia.actiongame;

final class BowFrameTask implements Runnable {
    private int index;
    private BowActor owner;

    BowFrameTask(BowActor owner, HeroActions hero, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void run() {
        this.owner.aimFrame.setRegion(this.owner.aimRegions[this.index]);
        this.owner.restFrame.setRegion(this.owner.restRegions[this.index]);
        if (this.index == 0) {
            this.owner.aimFrame.setScale(1.0F);
        } else {
            this.owner.aimFrame.setScale(4.0F);
        }

    }
}
