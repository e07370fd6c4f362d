/*
 * Restores the rest pose that launch() ends in: base region at scale 1, position (-112, -16), no
 * turn, pivot at (688, 0) plus the trim offset, and no overlay. It marks the actor armed and done,
 * then queues full opacity and the same endless bob as the delayed start, without its fade-in
 * turn.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SwingStartTask implements Runnable {
    private SwingActor owner;

    SwingStartTask(SwingActor owner) {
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
        // forever never completes, so only clearActions() from launch, swing or resetPose ends the
        // idle loop.
        this.owner.addAction(Actions.sequence(Actions.alpha(1.0F), Actions.forever(Actions.sequence(Actions.run(this.owner.idleStepTask), Actions.parallel(Actions.rotateBy(-1.0F, 1.5F, Interpolation.pow2Out), Actions.moveBy(0.0F, -5.0F, 1.5F, Interpolation.pow2Out)), Actions.parallel(Actions.rotateBy(1.0F, 1.0F, Interpolation.pow2Out), Actions.moveBy(0.0F, 5.0F, 1.0F, Interpolation.pow2Out))))));
    }
}
