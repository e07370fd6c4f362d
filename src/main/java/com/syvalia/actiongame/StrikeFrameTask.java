/*
 * Advances the owning actor's frame by one and wraps past 5 to 0. Frames 0 to 4 show top and side
 * regions of that index, while frame 5 hides the top image and shows side region 4. The side image
 * is scale 1 only at frame 0 and scale 4 otherwise.
 */
package com.syvalia.actiongame;

final class StrikeFrameTask implements Runnable {
    private StrikeActor owner;

    StrikeFrameTask(StrikeActor owner) {
        this.owner = owner;
    }

    public final void run() {
        ++this.owner.frame;
        if (this.owner.frame > 5) {
            this.owner.frame = 0;
        }

        if (this.owner.frame == 5) {
            this.owner.topFrame.setVisible(false);
            this.owner.sideFrame.setRegion(this.owner.regions[4]);
        } else {
            this.owner.topFrame.setVisible(true);
            this.owner.topFrame.setRegion(this.owner.frameRegions[this.owner.frame]);
            this.owner.sideFrame.setRegion(this.owner.regions[this.owner.frame]);
        }

        if (this.owner.frame == 0) {
            this.owner.sideFrame.setScale(1.0F);
        } else {
            this.owner.sideFrame.setScale(4.0F);
        }

    }
}
