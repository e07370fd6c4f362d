/*
 * Drives the first-play tutorial as a linear chain of TutorialStep values. act advances the timed
 * steps: after 2 s it pauses the action layer and prompts a scroll, after another 2 s a fire, and
 * after 5 s magic, dimming the screen and showing a hint each time. The game calls finishScroll,
 * finishFire, beginSwitch, beginMace, endMace, readyMagic and finishMagic in that order. Each acts
 * only from its expected step, so calls out of order are ignored. The boolean queries let the game
 * gate features by how far the chain has got.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.actiongame.ActionGameLayer;
import com.syvalia.game.ui.view.hint.DimOverlay;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.ui.city.widget.ActorGroup;

public final class TutorialOverlay extends ActorGroup {
	private DimOverlay dimOverlay;
	private ActorGroup hintGroup;
	private ActionGameLayer layer;
	private HintImage handHint;
	private float stateTimer;
	private TutorialStep step = TutorialStep.not_begin;

	public TutorialOverlay(ActionGameLayer layer) {
		this.layer = layer;
		TextureAtlas atlas = this.layer.getScreen().getGame().getAssetManager()
				.get("action/action.atlas");

		this.dimOverlay = new DimOverlay();
		// Touches skip the dim layer and reach the actors beneath it.
		this.dimOverlay.setTouchable(Touchable.disabled);
		this.dimOverlay.setBounds(0.0F, 0.0F, GameConfig.screenWidth, GameConfig.screenHeight);
		this.dimOverlay.dimSource = this.layer.getScreen().getGameAssets().dimSource;
		addActor(this.dimOverlay);

		this.hintGroup = new ActorGroup();
		HintImage leftArrowHint = new HintImage();
		leftArrowHint.setRegion(atlas.findRegion("tutorial_arrow"));
		leftArrowHint.placeAt(250.0F, 240.0F);
		leftArrowHint.init();
		HintImage rightArrowHint = new HintImage();
		rightArrowHint.setRegion(atlas.findRegion("tutorial_arrow"));
		rightArrowHint.placeAt(550.0F, 240.0F);
		rightArrowHint.init();
		// Both arrows use the same region; rotating the right one by 180 makes them point in
		// opposite directions.
		rightArrowHint.setRotation(180.0F);

		HintImage dragHint = new HintImage();
		dragHint.setRegion(atlas.findRegion("tutorial_hand"));
		dragHint.placeAt(350.0F, 140.0F);
		dragHint.init();
		// The drag hand slides 100 px right over 2 s, then jumps back to its start, forever.
		dragHint.addAction(Actions.forever(
				Actions.sequence(Actions.moveBy(100.0F, 0.0F, 2.0F),
						Actions.moveTo(350.0F, 140.0F))));
		this.hintGroup.addActor(leftArrowHint);
		this.hintGroup.addActor(rightArrowHint);
		this.hintGroup.addActor(dragHint);

		this.handHint = new HintImage();
		this.handHint.setRegion(atlas.findRegion("tutorial_hand"));
		addActor(this.handHint);
		// Added after the hand and dim layer, the arrow group draws on top of them.
		addActor(this.hintGroup);
	}

	public final void reset() {
		this.step = TutorialStep.not_begin;
		hideHints();
		this.stateTimer = 0.0F;
		if (GameState.isNewbieGuideDone()) {
			// reset only hides the overlay; it never makes it visible again.
			setVisible(false);
		}
	}

	public final void finishScroll() {
		if (this.step == TutorialStep.to_scrolle) {
			this.layer.resume();
			this.step = TutorialStep.wait_to_fire;
			hideHints();
			this.stateTimer = 0.0F;
		}
	}

	public final void beginSwitch() {
		if (this.step == TutorialStep.wait_to_stwitch) {
			this.layer.pause();
			this.step = TutorialStep.to_switch;
			hideHints();
			this.handHint.setVisible(true);
			this.handHint.clearActions();
			this.handHint.placeAt(725.0F, 80.0F);
			// The hand bobs up 50 px over 1 s and snaps back down, repeating; later prompts use
			// the same motion at other spots.
			this.handHint.addAction(Actions.forever(
					Actions.sequence(Actions.moveBy(0.0F, 50.0F, 1.0F),
							Actions.moveBy(0.0F, -50.0F))));
			this.dimOverlay.show();
		}
	}

	public final void beginMace() {
		if (this.step == TutorialStep.to_switch) {
			this.layer.pause();
			hideHints();
			this.step = TutorialStep.to_switch_mace;
			this.handHint.setVisible(true);
			this.handHint.clearActions();
			this.handHint.placeAt(640.0F, 40.0F);
			this.handHint.addAction(Actions.forever(
					Actions.sequence(Actions.moveBy(0.0F, 50.0F, 1.0F),
							Actions.moveBy(0.0F, -50.0F))));
			this.dimOverlay.show();
		}
	}

	public final void endMace() {
		if (this.step == TutorialStep.to_switch_mace) {
			this.layer.resume();
			hideHints();
			this.step = TutorialStep.wait_mace_over;
		}
	}

	public final void readyMagic() {
		if (this.step == TutorialStep.wait_mace_over) {
			this.step = TutorialStep.wait_to_magic;
		}
	}

	public final void finishFire() {
		if (this.step == TutorialStep.to_fire) {
			this.layer.resume();
			hideHints();
			this.step = TutorialStep.wait_to_stwitch;
			this.stateTimer = 0.0F;
		}
	}

	public final boolean isWaiting() {
		// True for every step except not_begin, to_fire, to_switch, to_switch_mace and to_magic.
		return (this.step == TutorialStep.to_scrolle)
				|| (this.step == TutorialStep.wait_to_fire)
				|| (this.step == TutorialStep.wait_to_stwitch)
				|| (this.step == TutorialStep.wait_mace_over)
				|| (this.step == TutorialStep.wait_to_magic)
				|| (this.step == TutorialStep.end);
	}

	public final boolean isFireStep() {
		// Depends on enum order: true for to_fire, wait_to_stwitch, wait_mace_over, wait_to_magic
		// and end.
		return (this.step.ordinal() >= TutorialStep.to_fire.ordinal())
				&& (this.step != TutorialStep.to_switch)
				&& (this.step != TutorialStep.to_switch_mace)
				&& (this.step != TutorialStep.to_magic);
	}

	public final boolean isSwitchPhase() {
		// True from to_switch through end.
		return this.step.ordinal() >= TutorialStep.to_switch.ordinal();
	}

	public final boolean isMacePassed() {
		// True from wait_mace_over onward.
		return this.step.ordinal() > TutorialStep.to_switch_mace.ordinal();
	}

	public final boolean isMagicPhase() {
		// True only for to_magic and end.
		return this.step.ordinal() >= TutorialStep.to_magic.ordinal();
	}

	@Override
	public final void act(float delta) {
		// While hidden, timers and steps do not advance.
		if (!isVisible())
			return;
		super.act(delta);
		if (this.step == TutorialStep.not_begin) {
			this.stateTimer += delta;
			if (this.stateTimer >= 2.0F) {
				this.stateTimer = 0.0F;
				this.layer.pause();
				this.step = TutorialStep.to_scrolle;
				hideHints();
				this.hintGroup.setVisible(true);
				this.dimOverlay.show();
			}
		} else if (this.step == TutorialStep.wait_to_fire) {
			this.stateTimer += delta;
			if (this.stateTimer >= 2.0F) {
				this.stateTimer = 0.0F;
				this.layer.pause();
				this.step = TutorialStep.to_fire;
				hideHints();
				this.handHint.setVisible(true);
				this.handHint.placeAt(725.0F, -30.0F);
				this.handHint.clearActions();
				this.handHint.addAction(Actions.forever(
						Actions.sequence(Actions.moveBy(0.0F, 50.0F, 1.0F),
								Actions.moveBy(0.0F, -50.0F))));
				this.dimOverlay.show();
			}
		} else if (this.step == TutorialStep.wait_to_magic) {
			this.stateTimer += delta;
			if (this.stateTimer >= 5.0F) {
				this.stateTimer = 0.0F;
				this.layer.pause();
				this.layer.ensureMinEnergy();
				this.step = TutorialStep.to_magic;
				hideHints();
				this.handHint.setVisible(true);
				this.handHint.placeAt(130.0F, -30.0F);
				this.handHint.clearActions();
				this.handHint.addAction(Actions.forever(
						Actions.sequence(Actions.moveBy(0.0F, 50.0F, 1.0F),
								Actions.moveBy(0.0F, -50.0F))));
				this.dimOverlay.show();
			}
		}
	}

	private void hideHints() {
		// Clears every tutorial visual; each step change calls this before showing its own hint.
		this.handHint.setVisible(false);
		this.hintGroup.setVisible(false);
		this.dimOverlay.hide();
	}

	public final boolean isWaitingMagic() {
		return this.step == TutorialStep.wait_to_magic;
	}

	public final void finishMagic() {
		if (this.step == TutorialStep.to_magic) {
			this.layer.resume();
			hideHints();
			// end is terminal; only reset leaves it.
			this.step = TutorialStep.end;
		}
	}
}
