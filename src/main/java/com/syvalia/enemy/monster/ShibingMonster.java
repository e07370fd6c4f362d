/*
 * Animates and hit-tests another enemy type using the shared monster atlas, following the same
 * flow as its sibling monsters. Static tables give the frame ids and the per-frame head, body and
 * leg boxes. The constructor resolves these ids to regions once. updateAnimation advances
 * frameIndex for the current state, and onAttackFrame turns one particular index into a single
 * hero hit. zoneAt recovers the frame id of the displayed region to pick boxes. State changes and
 * config reloads rewind the frame counter.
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

public final class ShibingMonster extends MonsterBase {
	/**
	 * Keys are frame ids, and only attack frames 012 to 017 have entries. Each value is three
	 * {minX, maxY, maxX, minY} rectangles.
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
	 * Time carried over toward the next frame step. It is reset together with frameIndex.
	 */
	private float frameTimer;
	/**
	 * This position is shared by updateAnimation and onAttackFrame, which makes it the clock for
	 * both the visuals and the damage.
	 */
	private int frameIndex;
	/**
	 * Records that at least one call happened away from the damage frame since the last hit.
	 */
	private boolean hitTriggered;
	private WorldScreen screen;

	public ShibingMonster(WorldScreen screen) {
		super(screen);
		this.hitTriggered = false;
		this.screen = screen;
		// The atlas is fetched from the asset manager, which must already have loaded it.
		TextureAtlas atlas = screen.getGame().getAssetManager().get("action/monster_actions.atlas");
		TextureAtlas.AtlasRegion[] walk = new TextureAtlas.AtlasRegion[walkFrameIds.length];

		int index;
		for(index = 0; index < walk.length; ++index) {
			// Each region is looked up as "shibing" plus its id, for example "shibing001" for the
			// first walk frame.
			walk[index] = atlas.findRegion("shibing" + walkFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] attack = new TextureAtlas.AtlasRegion[attackFrameIds.length];

		for(index = 0; index < attack.length; ++index) {
			attack[index] = atlas.findRegion("shibing" + attackFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] death = new TextureAtlas.AtlasRegion[deathFrameIds.length];

		for(index = 0; index < death.length; ++index) {
			death[index] = atlas.findRegion("shibing" + deathFrameIds[index]);
		}

		TextureAtlas.AtlasRegion firstRegion = walk[0];
		this.walkRegions = walk;
		this.attackRegions = attack;
		this.deathRegions = death;
		this.hitRegions = new TextureAtlas.AtlasRegion[1];
		// The single hit frame is the third death region ("023"). It is found among the death
		// frames when zoneAt runs.
		this.hitRegions[0] = this.deathRegions[2];
		this.setRegion(firstRegion);
		// The health-bar width is half the scaled width of the first walk frame, and its offset is
		// the full scaled height.
		super.bloodWidth = super.scale * firstRegion.getRegionWidth() / 2.0F;
		super.bloodOffsetY = super.scale * firstRegion.getRegionHeight();
		super.moveSpeed = 0.11F;
	}

	@Override
	public final void loadConfig(int typeId) {
		super.loadConfig(typeId);
		this.frameTimer = 0.0F;
		// The counter is cleared after the base config loads, so a reused monster starts its
		// animation from frame 0.
		this.frameIndex = 0;
	}

	@Override
	public final void onStateChange(MonsterState from, MonsterState to) {
		super.onStateChange(from, to);
		// Only walking to attacking resets the counter. Attacking entered from any other state
		// keeps the current index.
		if(from == MonsterState.walking && to == MonsterState.attacking) {
			this.frameTimer = 0.0F;
			this.frameIndex = 0;
		}

		if(to == MonsterState.hitStop || to == MonsterState.hitOver) {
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
			// Frames last 0.15 s, except during attacks, which use 0.12 s.
			float frameDuration = 0.15F;
			TextureAtlas.AtlasRegion[] regions = null;
			// Appearing shares the walk frames. States with no branch leave regions null, so
			// nothing advances.
			if(this.getState() != MonsterState.appearing && this.getState() != MonsterState.walking) {
				if(this.getState() == MonsterState.attacking) {
					regions = this.attackRegions;
					frameDuration = 0.12F;
				} else if(this.getState() == MonsterState.hitOver) {
					regions = this.hitRegions;
				} else if(this.getState() == MonsterState.hitStop) {
					regions = this.hitRegions;
				} else if(this.getState() == MonsterState.dying) {
					regions = this.deathRegions;
				}
			} else {
				regions = this.walkRegions;
			}

			if(regions != null) {
				this.frameTimer += delta;
				// Any excess time beyond one frame is discarded down to the remainder. A long
				// delta still moves only one frame.
				if(this.frameTimer >= frameDuration) {
					while(this.frameTimer >= frameDuration) {
						this.frameTimer -= frameDuration;
					}

					++this.frameIndex;
				}

				if(this.frameIndex >= regions.length) {
					// Walking wraps 8 frames back to 0, while dying sticks at index 5 of 6 through
					// the clamp below.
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
			// When the animation stays on frame 5 for several ticks, only the first tick hurts the
			// hero, because that tick clears the flag.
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
		// Regions are compared by identity against the walk frames first.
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
		// Walk, death and non-listed attack frames all use the default boxes.
		if(hitBoxTable.containsKey(frameId)) {
			boxes = hitBoxTable.get(frameId);
		} else {
			boxes = hitBoxTable.get("default");
		}

		// boxes hold head, body and leg rectangles as {minX, maxY, maxX, minY} in screen space
		float screenX = 400.0F + x;
		float screenY = 480.0F - (100.0F + y);
		if(boxes[0] < screenX && screenY < boxes[1] && screenX < boxes[2] && screenY > boxes[3]) {
			return headZone;
		} else if(boxes[4] < screenX && screenY < boxes[5] && screenX < boxes[6] && screenY > boxes[7]) {
			return bodyZone;
		} else {
			// A point outside all three rectangles returns null.
			return boxes[8] < screenX && screenY < boxes[9] && screenX < boxes[10] && screenY > boxes[11]?legZone:null;
		}
	}

	@Override
	public final boolean isAtAttackPosition() {
		// The monster is in attack range once the motion depth is 0.91 or less.
		return super.getMotion().depth <= 0.91F;
	}

	@Override
	public final void handleAction(Action action) {
		// Arrow and sword hits pick hitOver or hitStop at even odds, a stun sets hitStop half the
		// time, and a fireball always sets hitOver.
		if(action instanceof ArrowHitEvent) {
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
			// Flee events and any unlisted action leave the state as it is.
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
		// These tables are built once at class initialisation, ahead of the constructor's use of
		// the id arrays.
		HashMap<String, int[]> table = 
			hitBoxTable = new HashMap<String, int[]>();
		table.put("default", new int[]{408, 131, 448, 81, 386, 220, 476, 130, 390, 390, 470, 220});
		table.put("012", new int[]{390, 180, 430, 120, 387, 250, 454, 170, 400, 380, 470, 240});
		table.put("013", new int[]{380, 180, 430, 120, 387, 250, 454, 170, 400, 380, 470, 240});
		table.put("014", new int[]{360, 190, 410, 130, 370, 250, 454, 180, 400, 380, 470, 240});
		table.put("015", new int[]{360, 180, 410, 120, 370, 250, 450, 170, 390, 380, 470, 250});
		table.put("016", new int[]{375, 190, 425, 120, 387, 250, 454, 170, 400, 380, 470, 240});
		table.put("017", new int[]{383, 186, 433, 116, 387, 250, 454, 170, 400, 380, 470, 240});
		walkFrameIds = new String[]{"001", "002", "003", "004", "005", "006", "007", "008"};
		// With ten attack frames, damage lands on index 5, which is id "015".
		attackFrameIds = new String[]{"010", "011", "012", "013", "014", "015", "016", "017", "018", "019"};
		deathFrameIds = new String[]{"021", "022", "023", "024", "025", "026"};
	}
}
