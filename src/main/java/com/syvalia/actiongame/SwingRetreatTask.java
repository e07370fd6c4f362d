/*
 * Sets the first-attack pose: first region at double scale, back at (-112, -16) with no turn, and
 * a pivot at (240, -300) plus the trim offset. It then asks the game stage to recoil the camera,
 * and it disarms launch().
 */
package com.syvalia.actiongame;

final class SwingRetreatTask implements Runnable {
    private SwingActor owner;

    SwingRetreatTask(SwingActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.armed = false;
        this.owner.setRegion(this.owner.regions[0]);
        this.owner.setPosition(-112.0F, -16.0F);
        this.owner.sprite.setScale(2.0F);
        this.owner.setRotation(0.0F);
        this.owner.setOrigin(240.0F + this.owner.sprite.getCurrentRegion().offsetX * this.owner.sprite.getScaleX(), -300.0F + this.owner.sprite.getCurrentRegion().offsetY * this.owner.sprite.getScaleY());
        this.owner.owner.owner.screen.getGameStage().recoilCamera();
    }
}
