/*
 * Sets the second-attack pose: second region at double scale, moved to (240, -100) and turned 35
 * degrees about a trim-adjusted pivot. It then asks the game stage to shake the map, and it
 * disarms launch().
 */
package com.syvalia.actiongame;

final class SwingAdvanceTask implements Runnable {
    private SwingActor owner;

    SwingAdvanceTask(SwingActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.armed = false;
        this.owner.setRegion(this.owner.regions[1]);
        this.owner.setPosition(240.0F, -100.0F);
        this.owner.sprite.setScale(2.0F);
        this.owner.setOrigin(250.0F + this.owner.sprite.getCurrentRegion().offsetX * this.owner.sprite.getScaleX(), -200.0F + this.owner.sprite.getCurrentRegion().offsetY * this.owner.sprite.getScaleY());
        this.owner.setRotation(35.0F);
        this.owner.owner.owner.screen.getGameStage().shakeMap();
    }
}
