/*
 * Drives one enemy type from a single texture atlas and switches its sprite frames, damage timing
 * and hit reactions by state. The static block fills the frame-id arrays and the hit-box table
 * before any instance exists, and the constructor turns each id into an atlas region. Each tick,
 * updateAnimation picks a region array for the current state and advances frameIndex.
 * onAttackFrame reads that same index to decide when the hero takes damage. zoneAt maps the
 * displayed region back to its frame id so it can choose hit boxes. onStateChange and loadConfig
 * rewind the shared frame counter.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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

public final class MercenaryBatMonster extends MonsterBase {
	/**
	 * Maps a frame id to twelve ints, three rectangles of four. Frames with no entry use the
	 * "default" entry, and only attack frames have their own entries here.
	 */
	private static HashMap<String, int[]> hitBoxTable;
	private static final String[] walkFrameIds;
	private static final String[] attackFrameIds;
	private static final String[] deathFrameIds;
	private TextureAtlas.AtlasRegion[] walkRegions;
	private TextureAtlas.AtlasRegion[] attackRegions;
	private TextureAtlas.AtlasRegion[] deathRegions;
	private TextureAtlas.AtlasRegion[] hitRegions;
	/**
	 * Seconds accumulated toward the next frame step, within the duration chosen by
	 * updateAnimation.
	 */
	private float frameTimer;
	/**
	 * Index into whichever region array the current state selects. onAttackFrame also reads it, so
	 * a reset here also restarts damage timing.
	 */
	private int frameIndex;
	/**
	 * Becomes true on any call made off the damage frame. It is spent on the first call made on
	 * that frame.
	 */
	private boolean hitTriggered;
	private WorldScreen screen;

	public MercenaryBatMonster(WorldScreen screen) {
		super(screen);
		this.hitTriggered = false;
		this.screen = screen;
		// AssetManager.get only returns assets that are already loaded, so this atlas must be
		// loaded before the monster is built.
		TextureAtlas atlas = screen.getGame().getAssetManager().get("action/monster_shibing_bat_actions.atlas");
		TextureAtlas.AtlasRegion[] walk = new TextureAtlas.AtlasRegion[walkFrameIds.length];

		int index;
		for(index = 0; index < walk.length; ++index) {
			// Names are the prefix plus the id, for example "mercenaryQ0" + "004" gives
			// "mercenaryQ0004". Every built name must exist in the atlas.
			walk[index] = atlas.findRegion("mercenaryQ0" + walkFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] attack = new TextureAtlas.AtlasRegion[attackFrameIds.length];

		for(index = 0; index < attack.length; ++index) {
			attack[index] = atlas.findRegion("mercenaryQ0" + attackFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] death = new TextureAtlas.AtlasRegion[deathFrameIds.length];

		for(index = 0; index < death.length; ++index) {
			death[index] = atlas.findRegion("mercenaryQ0" + deathFrameIds[index]);
		}

		TextureAtlas.AtlasRegion firstRegion = walk[0];
		this.walkRegions = walk;
		this.attackRegions = attack;
		this.deathRegions = death;
		this.hitRegions = new TextureAtlas.AtlasRegion[1];
		// The hit pose is one frame that reuses the second death region. Because it is the same
		// reference, zoneAt finds it among the death frames and uses the default boxes.
		this.hitRegions[0] = this.deathRegions[1];
		this.setRegion(firstRegion);
		// Sized from the first walk frame, scaled by the value the base constructor left in scale.
		super.bloodWidth = super.scale * firstRegion.getRegionWidth() / 2.0F;
		super.bloodOffsetY = super.scale * firstRegion.getRegionHeight();
		super.moveSpeed = 0.11F;
	}

	@Override
	public final void loadConfig(int typeId) {
		super.loadConfig(typeId);
		this.frameTimer = 0.0F;
		this.frameIndex = 0;
	}

	@Override
	public final void onStateChange(MonsterState from, MonsterState to) {
		super.onStateChange(from, to);
		// Only these transitions restart the animation. Other transitions, such as going back to
		// walking, keep the current index and rely on the wrap below.
		if(from == MonsterState.walking && to == MonsterState.attacking) {
			this.frameTimer = 0.0F;
			this.frameIndex = 0;
		}

		if(to == MonsterState.hitOver || to == MonsterState.hitStop) {
			this.frameTimer = 0.0F;
			this.frameIndex = 0;
		}

		if(to == MonsterState.dying) {
			this.frameTimer = 0.0F;
			this.frameIndex = 0;
		}

	}

	@Override
	public final void updateAnimation(float delta) {
		if(this.isVisible()) {
			TextureAtlas.AtlasRegion[] regions = null;
			// Walking and attacking step every 0.12 s, while hit and dying frames hold for 0.2 s.
			float frameDuration = 0.12F;
			// Any state not named below leaves regions null, which freezes both the timer and the
			// shown frame.
			if(this.getState() != MonsterState.appearing && this.getState() != MonsterState.walking) {
				if(this.getState() == MonsterState.attacking) {
					regions = this.attackRegions;
				} else if(this.getState() == MonsterState.hitStop) {
					regions = this.hitRegions;
					frameDuration = 0.2F;
				} else if(this.getState() == MonsterState.hitOver) {
					regions = this.hitRegions;
					frameDuration = 0.2F;
				} else if(this.getState() == MonsterState.dying) {
					regions = this.deathRegions;
					frameDuration = 0.2F;
				}
			} else {
				regions = this.walkRegions;
			}

			if(regions != null) {
				this.frameTimer += delta;
				// At most one frame is advanced per call. With delta 0.3 and duration 0.12, the
				// timer drops 0.3 → 0.18 → 0.06, but the index rises by only 1.
				if(this.frameTimer >= frameDuration) {
					while(this.frameTimer >= frameDuration) {
						this.frameTimer -= frameDuration;
					}

					++this.frameIndex;
				}

				if(this.frameIndex >= regions.length) {
					// A one-frame hit array wraps index 1 back to 0. The six death frames wrap 6
					// to 0, and the clamp below then sets the index to 5.
					while(this.frameIndex >= regions.length) {
						this.frameIndex -= regions.length;
					}

					// the dying animation stops on its last frame
					if(this.getState() == MonsterState.dying) {
						this.frameIndex = regions.length - 1;
					}
				}

				this.setRegion(regions[this.frameIndex]);
			}
		}

	}

	@Override
	public final void onAttackFrame() {
		// deal damage once each time the attack animation reaches its middle frame
		if(this.frameIndex == this.attackRegions.length / 2) {
			// The hero is hurt only when the previous call was on another frame, so several ticks
			// spent on frame 6 of 13 cause one hit. If the very first call lands on that frame, it
			// deals no damage.
			if(this.hitTriggered) {
				this.screen.getActionGameLayer().onHeroHurt(super.damage, this.getX());
			}

			this.hitTriggered = false;
		} else {
			this.hitTriggered = true;
		}

	}

	@Override
	public final HitZone zoneAt(float x, float y) {
		// frame id of the shown region, searched in walk, then death, then attack frames
		String frameId = "";

		int index;
		// The lookup compares regions by reference, because the base region field holds one of the
		// arrays' own objects.
		for(index = 0; index < this.walkRegions.length; ++index) {
			if(this.region == this.walkRegions[index]) {
				frameId = walkFrameIds[index];
				break;
			}
		}

		if(frameId.isEmpty()) {
			index = 0;

			int attackIndex;
			while(true) {
				if(index >= this.deathRegions.length) {
					for(attackIndex = 0; attackIndex < this.attackRegions.length; ++attackIndex) {
						if(this.region == this.attackRegions[attackIndex]) {
							frameId = attackFrameIds[attackIndex];
							break;
						}
					}
					break;
				}

				if(this.region == this.deathRegions[index]) {
					frameId = deathFrameIds[index];
					break;
				}

				++index;
			}
		}

		int[] boxes;
		// If the region is in none of the three arrays, no table key matches and the default boxes
		// are used.
		if(hitBoxTable.containsKey(frameId)) {
			boxes = hitBoxTable.get(frameId);
		} else {
			boxes = hitBoxTable.get("default");
		}

		// boxes hold head, body and leg rectangles as {minX, maxY, maxX, minY} in screen space
		float screenX = 400.0F + x;
		float screenY = 480.0F - (100.0F + y);
		if(boxes[0] < screenX && screenY < boxes[1] && screenX < boxes[2] && screenY > boxes[3]) {
			// Head is tested before body and leg, so overlapping boxes resolve to the earlier
			// zone.
			return headZone;
		} else if(boxes[4] < screenX && screenY < boxes[5] && screenX < boxes[6] && screenY > boxes[7]) {
			return bodyZone;
		} else {
			return boxes[8] < screenX && screenY < boxes[9] && screenX < boxes[10] && screenY > boxes[11]?legZone:null;
		}
	}

	@Override
	public final boolean isAtAttackPosition() {
		// True once the motion depth has come down to 0.84 or less.
		return super.getMotion().depth <= 0.84F;
	}

	@Override
	public final void handleAction(Action action) {
		if(action instanceof ArrowHitEvent) {
			// MathUtils.randomBoolean is a 50/50 draw.
			if(MathUtils.randomBoolean()) {
				this.setState(MonsterState.hitOver);
			} else {
				this.setState(MonsterState.hitStop);
			}
		} else if(action instanceof ArrowStunEvent) {
			if(MathUtils.randomBoolean()) {
				this.setState(MonsterState.hitStop);
			}
		} else {
			// Flee events and any action type not listed here leave the state unchanged.
			if(action instanceof ArrowFleeEvent) {
				return;
			}

			if(action instanceof SwordHitEvent) {
				if(MathUtils.randomBoolean()) {
					this.setState(MonsterState.hitOver);
				} else {
					this.setState(MonsterState.hitStop);
				}
			} else if(action instanceof FireHit) {
				if(MathUtils.randomBoolean()) {
					this.setState(MonsterState.hitStop);
				}
			} else if(action instanceof FireballHitEvent) {
				this.setState(MonsterState.hitOver);
			}
		}

	}

	static {
		// The static block assigns the field and the local in one step. It runs at class
		// initialisation, so the id arrays are filled before the constructor reads their lengths.
		HashMap<String, int[]> table = 
			hitBoxTable = new HashMap<String, int[]>();
		table.put("default", new int[]{360, 150, 420, 90, 323, 240, 453, 150, 340, 380, 440, 240});
		table.put("058", new int[]{350, 170, 400, 100, 350, 270, 440, 160, 330, 380, 450, 270});
		table.put("059", new int[]{350, 170, 400, 110, 350, 270, 430, 160, 330, 380, 450, 270});
		table.put("061", new int[]{348, 170, 398, 120, 340, 270, 420, 170, 340, 380, 440, 270});
		table.put("062", new int[]{348, 170, 398, 120, 360, 270, 440, 170, 340, 380, 440, 270});
		table.put("065", new int[]{390, 220, 460, 150, 355, 300, 495, 190, 340, 410, 470, 300});
		table.put("066", new int[]{400, 230, 470, 160, 352, 300, 500, 210, 340, 410, 460, 300});
		table.put("068", new int[]{380, 240, 450, 170, 352, 300, 500, 210, 340, 410, 460, 300});
		table.put("070", new int[]{352, 210, 422, 140, 326, 300, 490, 200, 340, 410, 460, 300});
		table.put("073", new int[]{352, 190, 422, 120, 313, 300, 480, 180, 340, 410, 460, 300});
		walkFrameIds = new String[]{"004", "008", "012", "016", "020", "024", "028", "032", "036", "040"};
		// There are thirteen attack frames, so onAttackFrame fires on index 6, id "065".
		attackFrameIds = new String[]{"054", "055", "058", "059", "061", "062", "065", "066", "068", "070", "073", "078", "082"};
		deathFrameIds = new String[]{"087", "095", "100", "102", "105", "110"};
	}
}
