/*
 * Arranges four images as a cross, each centred 13 units left, right, above or below the group's
 * origin. scatter() first snaps them back to that layout. It then pushes each part out to 30 units
 * in 0.03 s and lets it drift back to 13 units over 1 s.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.game.ui.widget.image.HintImage;

final class ScatterGroup extends ActorGroup {
    private HintImage leftPart = new HintImage();
    private HintImage rightPart;
    private HintImage topPart;
    private HintImage bottomPart;

    public ScatterGroup(HeroActions owner, TextureRegion leftRegion, TextureRegion bottomRegion, TextureRegion topRegion, TextureRegion rightRegion) {
        this.leftPart.setRegion(leftRegion);
        this.addActor(this.leftPart);
        this.rightPart = new HintImage();
        this.rightPart.setRegion(rightRegion);
        this.addActor(this.rightPart);
        this.topPart = new HintImage();
        this.topPart.setRegion(topRegion);
        this.addActor(this.topPart);
        this.bottomPart = new HintImage();
        this.bottomPart.setRegion(bottomRegion);
        this.addActor(this.bottomPart);
        // Placing the parts now means the cross shows correctly even before any scatter().
        this.layout();
    }

    private void layout() {
        // Clearing pending moves first stops a half-finished scatter from dragging parts off the
        // positions set below.
        this.leftPart.clearActions();
        this.rightPart.clearActions();
        this.topPart.clearActions();
        this.bottomPart.clearActions();
        // Each part is centred on its point by subtracting half its size; for example, a left part
        // 10 wide and 6 tall lands at (-18, -3).
        this.leftPart.setPosition(-13.0F - this.leftPart.getWidth() / 2.0F, -this.leftPart.getHeight() / 2.0F);
        this.rightPart.setPosition(13.0F - this.rightPart.getWidth() / 2.0F, -this.rightPart.getHeight() / 2.0F);
        this.topPart.setPosition(-this.topPart.getWidth() / 2.0F, 13.0F - this.topPart.getHeight() / 2.0F);
        this.bottomPart.setPosition(-this.bottomPart.getWidth() / 2.0F, -13.0F - this.bottomPart.getHeight() / 2.0F);
    }

    public final void scatter() {
        // A second call mid-animation restarts cleanly, because layout() clears and snaps back
        // first.
        this.layout();
        this.leftPart.addAction(Actions.sequence(Actions.moveTo(-30.0F - this.leftPart.getWidth() / 2.0F, -this.leftPart.getHeight() / 2.0F, 0.03F), Actions.moveTo(-13.0F - this.leftPart.getWidth() / 2.0F, -this.leftPart.getHeight() / 2.0F, 1.0F)));
        this.rightPart.addAction(Actions.sequence(Actions.moveTo(30.0F - this.rightPart.getWidth() / 2.0F, -this.rightPart.getHeight() / 2.0F, 0.03F), Actions.moveTo(13.0F - this.rightPart.getWidth() / 2.0F, -this.rightPart.getHeight() / 2.0F, 1.0F)));
        this.topPart.addAction(Actions.sequence(Actions.moveTo(-this.topPart.getWidth() / 2.0F, 30.0F - this.topPart.getHeight() / 2.0F, 0.03F), Actions.moveTo(-this.topPart.getWidth() / 2.0F, 13.0F - this.topPart.getHeight() / 2.0F, 1.0F)));
        this.bottomPart.addAction(Actions.sequence(Actions.moveTo(-this.bottomPart.getWidth() / 2.0F, -30.0F - this.bottomPart.getHeight() / 2.0F, 0.03F), Actions.moveTo(-this.bottomPart.getWidth() / 2.0F, -13.0F - this.bottomPart.getHeight() / 2.0F, 1.0F)));
    }
}
