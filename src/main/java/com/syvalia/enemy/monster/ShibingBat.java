/*
 * Monster that loads walk, attack and death frames from one atlas and chooses which array to play
 * from its current state. Each state change resets the frame counters. updateAnimation then steps
 * through the frames, every 0.1 s or every 0.15 s while attacking. onAttackFrame uses the current
 * frame index to hurt the hero through the screen's action layer. zoneAt maps a point to a head,
 * body or leg zone using a hit-box table keyed by the current frame's key. handleAction turns
 * incoming hit events into hurt states, often chosen at random.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.action.event.Action;
import com.syvalia.ui.action.event.ArrowFleeEvent;
import com.syvalia.ui.action.event.ArrowHitEvent;
import com.syvalia.ui.action.event.ArrowStunEvent;
import com.syvalia.ui.action.event.FireHit;
import com.syvalia.ui.action.event.FireballHitEvent;
import com.syvalia.ui.action.event.SwordHitEvent;

import java.util.HashMap;

public final class ShibingBat extends MonsterBase {
	/**
	 * Per-frame hit boxes: twelve ints holding the head, body and leg rectangles, each as minX,
	 * maxY, maxX, minY. Frames without a key here use default.
	 */
	private static HashMap<String, int[]> hitBoxes = new HashMap<String, int[]>();
	private WorldScreen screen;
	private int frameIndex;
	private float frameTime;
	private AtlasRegion[] walkRegions;
	private AtlasRegion[] attackRegions;
	private AtlasRegion[] deathRegions;
	private AtlasRegion[] hurtRegions;
	/**
	 * Armed on any attack frame other than the middle one and consumed on the middle one.
	 */
	private boolean hitPending = false;

	private static final String[] walkKeys;
	private static final String[] attackKeys;
	private static final String[] deathKeys;
	static {
		hitBoxes.put(
				"default",
				new int[] { 408, 131, 448, 81, 386, 220, 476, 130, 390, 390,
						470, 220 });
		hitBoxes.put(
				"012",
				new int[] { 390, 180, 430, 120, 387, 250, 454, 170, 400, 380,
						470, 240 });
		hitBoxes.put(
				"013",
				new int[] { 380, 180, 430, 120, 387, 250, 454, 170, 400, 380,
						470, 240 });
		hitBoxes.put(
				"014",
				new int[] { 360, 190, 410, 130, 370, 250, 454, 180, 400, 380,
						470, 240 });
		hitBoxes.put(
				"015",
				new int[] { 360, 180, 410, 120, 370, 250, 450, 170, 390, 380,
						470, 250 });
		hitBoxes.put(
				"016",
				new int[] { 375, 190, 425, 120, 387, 250, 454, 170, 400, 380,
						470, 240 });
		hitBoxes.put(
				"017",
				new int[] { 383, 186, 433, 116, 387, 250, 454, 170, 400, 380,
						470, 240 });

		walkKeys = new String[] { "001", "002", "003", "004", "005", "006" };
		attackKeys = new String[] { "008", "009", "010", "011", "012", "013" };
		deathKeys = new String[] { "014", "015", "016", "017", "018" };
	}

	public ShibingBat(WorldScreen screen) {
		super(screen);
		this.screen = screen;
		TextureAtlas atlas = screen.getGame().getAssetManager()
				.get("action/monster_shibing_bat_actions.atlas");
		AtlasRegion[] walkActions = new AtlasRegion[walkKeys.length];
		for (int i = 0; i < walkActions.length; i++) {
			// Region names are the key prefixed with lang; the same keys index hitBoxes in zoneAt.
			walkActions[i] = atlas.findRegion("lang" + walkKeys[i]);
		}
		AtlasRegion[] attackActions = new AtlasRegion[attackKeys.length];
		for (int i = 0; i < attackActions.length; i++) {
			attackActions[i] = atlas.findRegion("lang" + attackKeys[i]);
		}
		AtlasRegion[] deathActions = new AtlasRegion[deathKeys.length];
		for (int i = 0; i < deathActions.length; i++) {
			deathActions[i] = atlas.findRegion("lang" + deathKeys[i]);
		}

		AtlasRegion initialFrame = walkActions[0];
		walkRegions = walkActions;
		attackRegions = attackActions;
		deathRegions = deathActions;
		hurtRegions = new AtlasRegion[1];
		// The single hurt frame reuses death frame 016, so zoneAt finds its key among the death
		// regions.
		hurtRegions[0] = deathActions[2];

		setRegion(initialFrame);

		// The blood bar size is derived from the first walk frame and the scale in effect during
		// construction.
		this.bloodWidth = this.scale * initialFrame.getRegionWidth() / 2.0F;
		this.bloodOffsetY = this.scale * initialFrame.getRegionHeight();
		this.moveSpeed = 0.15F;
	}

	@Override
	public final void loadConfig(int typeId) {
		super.loadConfig(typeId);
		this.frameTime = 0.0F;
		// Restarts the animation after a fresh configuration.
		this.frameIndex = 0;
	}

	@Override
	public final void onStateChange(MonsterState oldState, MonsterState newState) {
		super.onStateChange(oldState, newState);

		if ((oldState == MonsterState.walking)
				&& (newState == MonsterState.attacking)) {
			// Restarting here makes the attack begin at frame 0, so it passes the middle frame
			// that onAttackFrame checks.
			this.frameTime = 0.0F;
			this.frameIndex = 0;
		}

		if (newState == MonsterState.hitStop
				|| newState == MonsterState.hitOver) {
			this.frameTime = 0.0F;
			this.frameIndex = 0;
		}

		if (newState == MonsterState.dying) {
			this.frameTime = 0.0F;
			this.frameIndex = 0;
		}
	}

	@Override
	public final void updateAnimation(float delta) {
		float frameInterval = 0.1F;
		if (!isVisible())
			return;
		// preparing leaves frames null, so the region stays as it was.
		AtlasRegion[] frames = null;
		if ((getState() == MonsterState.appearing)
				|| (getState() == MonsterState.walking)) {
			frames = this.walkRegions;
		} else if (getState() == MonsterState.attacking) {
			frames = this.attackRegions;
			frameInterval = 0.15F;
		} else if (getState() == MonsterState.hitOver) {
			frames = this.hurtRegions;
		} else if (getState() == MonsterState.hitStop) {
			frames = this.hurtRegions;
		} else if (getState() == MonsterState.dying) {
			frames = this.deathRegions;
		}

		if (frames != null) {
			this.frameTime += delta;
			if (this.frameTime >= frameInterval) {
				// At most one frame advances per call. With interval 0.1, frameTime 0.05 and delta
				// 0.27, the total 0.32 drains to about 0.02 and the index rises by only one.
				while (this.frameTime >= frameInterval) {
					this.frameTime -= frameInterval;
				}
				this.frameIndex += 1;
			}
			if (this.frameIndex >= frames.length) {
				// Wraps the index: with six walk frames, index 6 returns to 0. The single hurt
				// frame always stays at 0.
				while (this.frameIndex >= frames.length) {
					this.frameIndex -= frames.length;
				}
				// the death animation stays on its last frame
				if (getState() == MonsterState.dying) {
					this.frameIndex = (frames.length - 1);
				}
			}
			setRegion(frames[this.frameIndex]);
		}
	}

	@Override
	public final void onAttackFrame() {
		// deal damage once each time the attack animation passes its middle frame
		if (this.frameIndex == this.attackRegions.length / 2) {
			if (this.hitPending) {
				this.screen.getActionGameLayer().onHeroHurt(this.damage, getX());
			}
			this.hitPending = false;
			return;
		}
		this.hitPending = true;
	}

	@Override
	public final HitZone zoneAt(float x, float y) {
		// Walk frames and any unmatched region keep this empty key, which has no table entry, so
		// they fall back to default.
		String key = "";
		for (int i = 0; i < this.walkRegions.length; i++) {
			if (this.region == this.walkRegions[i]) {
				key = walkKeys[i];
				break;
			}
		}
		for (int i = 0; i < this.deathRegions.length; i++) {
			if (this.region == this.deathRegions[i]) {
				key = deathKeys[i];
				break;
			}
		}
		for (int i = 0; i < this.attackRegions.length; i++) {
			if (this.region == this.attackRegions[i]) {
				key = attackKeys[i];
				break;
			}
		}
		int boundsInfo[];
		if (hitBoxes.containsKey(key)) {
			boundsInfo = hitBoxes.get(key);
		} else {
			boundsInfo = hitBoxes.get("default");
		}
		x = 400.0f + x;
		// Shifts x by 400 and flips y into a downward axis 480 high, offset by 100. Example: (30,
		// 200) becomes (430, 180). Under default this misses the head box, since 180 is not below
		// 131. It lands in the body box, which spans x 386 to 476 and y 130 to 220.
		y = 480 - (100.0f + y);
		if (x > boundsInfo[0]) {
			if (y < boundsInfo[1]) {
				if (x < boundsInfo[2]) {
					if (y > boundsInfo[3]) {
						return headZone;
					}
				}
			}
		}
		if (x > boundsInfo[4]) {
			if (y < boundsInfo[5]) {
				if (x < boundsInfo[6]) {
					if (y > boundsInfo[7]) {
						return bodyZone;
					}
				}
			}
		}
		if (x > boundsInfo[8]) {
			if (y < boundsInfo[9]) {
				if (x < boundsInfo[10]) {
					if (y > boundsInfo[11]) {
						return legZone;
					}
				}
			}
		}
		// A point outside all three boxes hits nothing.
		return null;
	}

	@Override
	public final boolean isAtAttackPosition() {
		// Attacks are allowed once the monster has come to depth 0.91 or closer.
		return getMotion().depth <= 0.91F;
	}

	@Override
	public final void handleAction(Action action) {
		// Arrow and sword hits pick hitOver or hitStop by coin flip. Stun and fire hits give
		// hitStop half the time and otherwise nothing. A fireball hit always gives hitOver.
		if ((action instanceof ArrowHitEvent)) {
			if (MathUtils.randomBoolean()) {
				setState(MonsterState.hitOver);
			} else {
				setState(MonsterState.hitStop);
			}
		} else if ((action instanceof ArrowStunEvent)) {
			if (MathUtils.randomBoolean()) {
				setState(MonsterState.hitStop);
			}
		} else if ((action instanceof ArrowFleeEvent)) {
			// no reaction
		} else if ((action instanceof SwordHitEvent)) {
			if (MathUtils.randomBoolean()) {
				setState(MonsterState.hitOver);
			} else {
				setState(MonsterState.hitStop);
			}
		} else if ((action instanceof FireHit)) {
			if (MathUtils.randomBoolean()) {
				setState(MonsterState.hitStop);
			}
		} else if ((action instanceof FireballHitEvent)) {
			setState(MonsterState.hitOver);
		}
	}
}
