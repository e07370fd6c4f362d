/*
 * Animates a close-range weapon with one OverlaySprite and a set of reusable tasks. Construction
 * runs SwingDelayedStartTask, which sets the rest pose, marks the actor armed and done, and loops
 * a slow bob forever. swing() alternates two attacks: SwingRetreatTask sets up the first and
 * SwingAdvanceTask the chained second. Each attack posts a FlagEvent through SwingEventTask when
 * its motion lands, then returns to idle. launch() plays an entry wobble only while armed and ends
 * in SwingStartTask's idle loop.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.enemy.monster.OverlaySprite;
import com.syvalia.ui.city.widget.ActorGroup;

final class SwingActor extends ActorGroup {
    /**
     * True after a first swing. The next accepted swing within 800 ms then plays the second swing.
     */
    private boolean firstSwingDone = false;
    /**
     * Milliseconds of the last accepted swing. Starting at 0 lets the first swing pass every
     * cooldown check.
     */
    private long lastSwingTime = 0L;
    private Runnable startTask;
    private Runnable delayedStartTask;
    Runnable idleStepTask;
    private Runnable firstSwingTask;
    private Runnable secondSwingTask;
    private Runnable hitTask;
    TextureAtlas.AtlasRegion region;
    TextureAtlas.AtlasRegion[] regions;
    OverlaySprite sprite;
    /**
     * Set by both idle tasks and cleared when a swing starts; isDone() reports it.
     */
    boolean done;
    /**
     * Gate for launch(); only the idle tasks set it, while launch(), swing() and both attack tasks
     * clear it.
     */
    boolean armed;
    /**
     * Set only by request(); every hit's FlagEvent carries its value.
     */
    boolean requested;
    final HeroActions owner;

    public SwingActor(HeroActions owner, TextureAtlas.AtlasRegion region, TextureAtlas.AtlasRegion[] regions) {
        this.startTask = new SwingStartTask(this);
        this.delayedStartTask = new SwingDelayedStartTask(this);
        this.idleStepTask = new SwingBobTask(this);
        this.firstSwingTask = new SwingRetreatTask(this);
        this.secondSwingTask = new SwingAdvanceTask(this);
        this.hitTask = new SwingEventTask(this);
        this.owner = owner;
        this.region = region;
        this.regions = regions;
        this.sprite = new OverlaySprite(this.region, null);
        this.addActor(this.sprite);
        // Runs the idle setup at once, so the actor starts in its rest pose with the bob queued.
        this.delayedStartTask.run();
    }

    final void setRegion(TextureAtlas.AtlasRegion region) {
        this.sprite.setBaseRegion(region);
    }

    public final void request() {
        this.requested = true;
    }

    public final void launch() {
        if (this.armed) {
            this.armed = false;
            this.clearActions();
            this.setPosition(-112.0F, -16.0F);
            this.setRotation(0.0F);
            this.setRegion(this.region);
            this.sprite.setScale(1.0F);
            // The pivot is (688, 0) shifted by the region's trim offset times scale, so trimmed
            // atlas regions turn about the same point.
            this.setOrigin(688.0F + this.sprite.getCurrentRegion().offsetX * this.sprite.getScaleX(), 0.0F + this.sprite.getCurrentRegion().offsetY * this.sprite.getScaleY());
            // Dips -4 degrees and 25 units down over 0.2 s, returns over 0.2 s, then
            // SwingStartTask re-arms the actor and idles.
            this.addAction(Actions.sequence(Actions.parallel(Actions.rotateTo(-4.0F, 0.2F, Interpolation.exp10Out), Actions.moveBy(0.0F, -25.0F, 0.2F, Interpolation.exp10Out)), Actions.parallel(Actions.rotateBy(4.0F, 0.2F), Actions.moveBy(0.0F, 25.0F, 0.2F)), Actions.run(this.startTask)));
        }
    }

    public final boolean isDone() {
        return this.done;
    }

    /**
     * Queues the idle setup rather than running it, so it applies on the next act(); clearing
     * first drops any attack or bob.
     */
    public final void resetPose() {
        this.clearActions();
        this.addAction(Actions.run(this.delayedStartTask));
    }

    public final void swing() {
        long now = System.currentTimeMillis();
        // Cooldown of 450 ms after a first swing, 500 ms otherwise; a follow-up swing only chains within 800 ms.
        if (!this.firstSwingDone || now - this.lastSwingTime >= 450L) {
            if (this.firstSwingDone || now - this.lastSwingTime >= 500L) {
                this.clearActions();
                this.done = false;
                this.armed = false;
                // For example, after a first swing at 0 ms, a call at 300 ms is refused and one at
                // 600 ms plays the second swing. A call at 900 ms instead resets the chain and
                // plays a first swing.
                if (now - this.lastSwingTime > 800L) {
                    this.firstSwingDone = false;
                }

                if (this.firstSwingDone) {
                    // Second attack: turns -65 degrees and drops 10 over 0.25 s, posts the hit at
                    // 0.25 s, then resumes idling.
                    this.addAction(Actions.sequence(Actions.alpha(1.0F), Actions.run(this.secondSwingTask), Actions.parallel(Actions.delay(0.0F, Actions.rotateBy(-65.0F, 0.25F, Interpolation.exp10Out)), Actions.delay(0.0F, Actions.moveBy(0.0F, -10.0F, 0.25F, Interpolation.exp10Out)), Actions.delay(0.25F, Actions.run(this.hitTask))), Actions.run(this.delayedStartTask)));
                    this.firstSwingDone = false;
                } else {
                    // First attack: winds up -10 degrees and 15 up over 0.15 s, then swings 72
                    // degrees and 70 up over 0.3 s; the hit posts at 0.45 s, as the motion ends.
                    this.addAction(Actions.sequence(Actions.alpha(1.0F), Actions.run(this.firstSwingTask), Actions.parallel(Actions.sequence(Actions.rotateBy(-10.0F, 0.15F, Interpolation.pow2Out), Actions.rotateBy(72.0F, 0.3F, Interpolation.exp10Out)), Actions.sequence(Actions.moveBy(0.0F, 15.0F, 0.15F, Interpolation.pow2Out), Actions.moveBy(0.0F, 70.0F, 0.3F, Interpolation.exp10Out)), Actions.delay(0.45F, Actions.run(this.hitTask))), Actions.run(this.delayedStartTask)));
                    this.firstSwingDone = true;
                }

                this.lastSwingTime = now;
            }
        }
    }

    /**
     * Actions advance only while visible, so a hidden actor pauses its attack and idle loop.
     */
    public final void act(float delta) {
        if (this.isVisible()) {
            super.act(delta);
        }

    }
}
