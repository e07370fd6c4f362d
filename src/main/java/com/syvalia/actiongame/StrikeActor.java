/*
 * Animates a firing pose from three stacked images: a fixed base, a side image and a top image
 * drawn over it. strike() counts an arrow and then queues StrikeResetTask and StrikeLockPanTask.
 * Five StrikeFrameTask steps run beside a short dip that ends in StrikeShotTask. A second reset
 * follows, then StrikeEndTask, which unlocks panning and sets ready. The frame counter is shared:
 * the reset task zeroes it and the frame task advances it.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.image.ImageActor;

final class StrikeActor extends ActorGroup {
    /**
     * Current step from 0 to 5; StrikeFrameTask wraps anything past 5 back to 0.
     */
    int frame;
    private ImageActor baseFrame;
    ImageActor topFrame;
    ImageActor sideFrame;
    /**
     * strike() gates on the action queue, not on this flag; it only tells callers that a strike is
     * running.
     */
    boolean ready;
    Runnable resetTask;
    private Runnable stepTask;
    private Runnable lockPanTask;
    private Runnable endTask;
    private Runnable shotTask;
    private TextureAtlas.AtlasRegion firstRegion;
    TextureAtlas.AtlasRegion[] regions;
    /**
     * frameRegions feeds the top image and regions the side image; each needs five entries, since
     * frame 5 reuses regions[4].
     */
    TextureAtlas.AtlasRegion[] frameRegions;
    final HeroActions owner;

    public StrikeActor(HeroActions owner, TextureAtlas.AtlasRegion region, TextureAtlas.AtlasRegion[] regions, TextureAtlas.AtlasRegion[] frameRegions) {
        this.baseFrame = new ImageActor();
        this.topFrame = new ImageActor();
        this.sideFrame = new ImageActor();
        this.ready = true;
        this.resetTask = new StrikeResetTask(this);
        this.stepTask = new StrikeFrameTask(this);
        this.lockPanTask = new StrikeLockPanTask(this);
        this.endTask = new StrikeEndTask(this);
        this.shotTask = new StrikeShotTask(this);
        this.owner = owner;
        this.firstRegion = region;
        this.regions = regions;
        this.frameRegions = frameRegions;
        this.baseFrame.setRegion(this.firstRegion);
        this.topFrame.setRegion(this.frameRegions[0]);
        this.sideFrame.setRegion(this.regions[0]);
        this.setPosition(-112.0F, -16.0F);
        this.setOrigin(820.0F, -100.0F);
        // Added in this order so the top image draws over the side image.
        this.addActor(this.baseFrame);
        this.addActor(this.sideFrame);
        this.addActor(this.topFrame);
    }

    /**
     * Only acts while idle; restores frame 0 without touching position or origin, then wobbles to
     * -4 degrees and back over 0.4 s.
     */
    public final void reset() {
        if (this.getActions().size <= 0) {
            this.setRotation(0.0F);
            this.baseFrame.setRegion(this.firstRegion);
            this.topFrame.setRegion(this.frameRegions[0]);
            this.sideFrame.setRegion(this.regions[0]);
            this.sideFrame.setScale(1.0F);
            this.addAction(Actions.sequence(Actions.parallel(Actions.rotateTo(-4.0F, 0.2F, Interpolation.exp10Out)), Actions.parallel(Actions.rotateTo(0.0F, 0.2F))));
        }
    }

    /**
     * Ignored while any action runs, so one strike cannot restart mid-animation or count an arrow
     * twice. After the reset sets frame to 0, the five steps at 0.03 s intervals show frames 1 to
     * 5. Meanwhile a 0.12 s dip and return ends in the arrow shot. After a further 0.1 s the pose
     * resets again and the end task re-enables striking.
     */
    public final void strike() {
        if (this.getActions().size <= 0) {
            if (GameState.newbieGuide.isGuideFinished()) {
                ++this.owner.owner.arrowsUsed;
            }

            this.owner.owner.updateAmmoLabel();
            this.ready = false;
            // The first reset runs after arrowsUsed was raised, so its out-of-arrows check already
            // counts this strike. The queue lasts 0.22 s: a 0.12 s parallel, then a 0.1 s delay
            // before the second reset and the end task.
            this.addAction(Actions.sequence(Actions.alpha(1.0F), Actions.run(this.resetTask), Actions.run(this.lockPanTask), Actions.parallel(Actions.sequence(Actions.run(this.stepTask), Actions.delay(0.03F, Actions.run(this.stepTask)), Actions.delay(0.03F, Actions.run(this.stepTask)), Actions.delay(0.03F, Actions.run(this.stepTask)), Actions.delay(0.03F, Actions.run(this.stepTask))), Actions.parallel(Actions.sequence(Actions.moveBy(5.0F, -15.0F, 0.03F), Actions.moveBy(-5.0F, 15.0F, 0.09F), Actions.run(this.shotTask)))), Actions.delay(0.1F, Actions.run(this.resetTask)), Actions.run(this.endTask)));
        }
    }

    public final boolean isReady() {
        return this.ready;
    }

    /**
     * A hidden actor freezes its queue, so panning stays locked until it is shown again.
     */
    public final void act(float delta) {
        if (this.isVisible()) {
            super.act(delta);
        }

    }
}
