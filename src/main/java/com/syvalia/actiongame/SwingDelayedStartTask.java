/*
 * Returns the swing actor to its rest pose, clears the overlay and marks it armed and done, as
 * SwingStartTask does. It then hides the actor and turns it to 90 degrees, waits 0.1 s, shows it
 * and eases back to 0 over 0.2 s. After that comes the endless bob: -1 degree and 5 units down
 * over 1.5 s, then back over 1 s.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SwingDelayedStartTask implements Runnable {
    private SwingActor owner;

    SwingDelayedStartTask(SwingActor owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.armed = true;
        this.owner.setPosition(-112.0F, -16.0F);
        this.owner.setRotation(0.0F);
        this.owner.setRegion(this.owner.region);
        this.owner.sprite.setScale(1.0F);
        this.owner.setOrigin(688.0F + this.owner.sprite.getCurrentRegion().offsetX * this.owner.sprite.getScaleX(), 0.0F + this.owner.sprite.getCurrentRegion().offsetY * this.owner.sprite.getScaleY());
        this.owner.sprite.setOverlay(null);
        this.owner.done = true;
        this.owner.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.rotateTo(90.0F), Actions.delay(0.1F), Actions.alpha(1.0F), Actions.rotateTo(0.0F, 0.2F, Interpolation.exp10Out), Actions.forever(Actions.sequence(Actions.run(this.owner.idleStepTask), Actions.parallel(Actions.rotateBy(-1.0F, 1.5F, Interpolation.pow2Out), Actions.moveBy(0.0F, -5.0F, 1.5F, Interpolation.pow2Out)), Actions.parallel(Actions.rotateBy(1.0F, 1.0F, Interpolation.pow2Out), Actions.moveBy(0.0F, 5.0F, 1.0F, Interpolation.pow2Out))))));
    }
}
