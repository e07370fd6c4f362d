/*
 * Animates a bow from three stacked images: an aim frame, a fixed flight image and a rest frame on
 * top. release() plays a full shot: it counts an arrow and locks panning, then BowFrameTask steps
 * through five frames and BowHideTask unlocks panning and posts the shot. BowResetTask then
 * restores frame 0 and sets ready again. shoot() only plays a sound and a snap-back turn, and
 * reset() plays a small wobble when nothing else runs.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.audio.SoundManager;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.util.BackgroundPicker;
import com.syvalia.ui.city.widget.image.ImageActor;

final class BowActor extends ActorGroup {
    final HeroActions owner;
    /**
     * Base interval in seconds; every delay and turn in release() and shoot() is a multiple of it,
     * so changing it rescales both timelines.
     */
    private float step = 0.03f;
    /**
     * False from release() until BowResetTask sets it back, which is 0.42 s into a release.
     */
    boolean ready = true;
    private Runnable resetTask = new BowResetTask(this);
    /**
     * Task i shows aim and rest region i, so both region arrays need at least five entries.
     */
    private Runnable[] frameTasks = new Runnable[5];
    private Runnable hideTask = new BowHideTask(this);
    TextureAtlas.AtlasRegion[] restRegions;
    TextureAtlas.AtlasRegion[] aimRegions;
    ImageActor aimFrame;
    private ImageActor flightFrame;
    ImageActor restFrame;

    public BowActor(HeroActions owner, TextureAtlas.AtlasRegion region, TextureAtlas.AtlasRegion[] restRegions, TextureAtlas.AtlasRegion[] aimRegions) {
        this.owner = owner;
        this.restRegions = restRegions;
        this.aimRegions = aimRegions;
        this.aimFrame = new ImageActor();
        this.aimFrame.setRegion(this.aimRegions[0]);
        addActor(this.aimFrame);
        this.flightFrame = new ImageActor();
        this.flightFrame.setRegion(region);
        addActor(this.flightFrame);
        this.restFrame = new ImageActor();
        this.restFrame.setRegion(this.restRegions[0]);
        addActor(this.restFrame);

        for(int i = 0; i < 5; ++i) {
            this.frameTasks[i] = new BowFrameTask(this, owner, i);
        }

        this.setPosition(-112.0F, -16.0F);
        this.setOrigin(-112.0F, -16.0F);
    }

    /**
     * Does nothing while any action is queued, so it never cuts into a shot; otherwise it restores
     * frame 0 and wobbles to 2 degrees and back over 0.4 s.
     */
    public final void reset() {
        if (this.getActions().size <= 0) {
            this.setPosition(-112.0F, -16.0F);
            this.setOrigin(-112.0F, -16.0F);
            this.setRotation(0.0F);
            this.aimFrame.setRegion(this.aimRegions[0]);
            this.aimFrame.setScale(1.0F);
            this.restFrame.setRegion(this.restRegions[0]);
            this.addAction(Actions.sequence(Actions.parallel(Actions.rotateTo(2.0F, 0.2F, Interpolation.exp10Out)), Actions.parallel(Actions.rotateTo(0.0F, 0.2F))));
        }
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void shoot() {
        this.clearActions();
        if (BackgroundPicker.randomBoolean()) {
            SoundManager.queueSound("audio/bow.ogg");
        } else {
            SoundManager.queueSound("audio/bow2.ogg");
        }

        // BowResetTask runs right after the instant snap to -30 degrees, so it may switch the hero
        // off the bow when no arrows are left.
        this.addAction(Actions.sequence(Actions.rotateTo(-30.0F, 0.0F, Interpolation.linear), Actions.run(this.resetTask), Actions.rotateTo(2.0F, this.step * 5.0F, Interpolation.linear), Actions.rotateTo(0.0F, this.step, Interpolation.linear)));
    }

    /**
     * The arrows used rise only when the config is enabled, but the label is refreshed either way.
     * Frames 0 to 4 show at 0, 0.03, 0.06, 0.09 and 0.12 s, and the rest frame hides at 0.15 s.
     * The bow then draws back to -30 degrees over 0.18 s before the reset task runs.
     */
    public final void release() {
        if (GameState.newbieGuide.isGuideFinished()) {
            ++this.owner.owner.arrowsUsed;
        }

        this.owner.owner.updateAmmoLabel();
        // Stays locked until BowHideTask unlocks it 0.15 s in.
        this.owner.owner.screen.getGameStage().setPanLocked(true);
        this.clearActions();
        this.ready = false;
        // The turn branch of the parallel ends at 0.09 s, but the frame branch runs to 0.24 s
        // (0.15 s hide, 0.06 s wait, 0.03 s turn). So the draw-back starts at 0.24 s and the whole
        // shot lasts 0.6 s.
        this.addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.run(this.frameTasks[0]), Actions.delay(this.step, Actions.run(this.frameTasks[1])), Actions.delay(this.step, Actions.run(this.frameTasks[2])), Actions.delay(this.step, Actions.run(this.frameTasks[3])), Actions.delay(this.step, Actions.run(this.frameTasks[4])), Actions.delay(this.step, Actions.run(this.hideTask)), Actions.delay(this.step * 2.0F, Actions.rotateTo(2.0F, this.step, Interpolation.linear))), Actions.sequence(Actions.rotateTo(2.0F, this.step, Interpolation.linear), Actions.rotateTo(0.0F, this.step * 2.0F, Interpolation.linear))), Actions.rotateTo(-30.0F, this.step * 6.0F, Interpolation.linear), Actions.run(this.resetTask), Actions.rotateTo(2.0F, this.step * 5.0F, Interpolation.linear), Actions.rotateTo(0.0F, this.step, Interpolation.linear)));
    }

    /**
     * Actions advance only while visible, so a hidden bow freezes mid-shot and its pending tasks,
     * the pan unlock among them, wait until it shows again.
     */
    public final void act(float delta) {
        if (this.isVisible()) {
            super.act(delta);
        }

    }
}
