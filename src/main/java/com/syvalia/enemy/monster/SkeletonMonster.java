/*
 * Runs a third enemy type from the shared monster atlas, using frame-id tables that are built
 * statically and resolved into regions when the monster is constructed. updateAnimation steps one
 * shared index through the frames for the current state at a fixed 0.1 s pace. onAttackFrame reads
 * that index to strike the hero once per swing. zoneAt maps the current region back to its id to
 * choose head, body or leg boxes. Unlike its siblings, every listed hit action changes its state,
 * and it keeps the base move speed.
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

public final class SkeletonMonster extends MonsterBase {
	/**
	 * The frame-id keys cover the attack frames except "072". Any other frame falls back to
	 * "default".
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
	 * The fractional time that has built up toward the next 0.1 s step.
	 */
	private float frameTimer;
	/**
	 * The current frame within the state's array. The damage check in onAttackFrame depends on
	 * this value.
	 */
	private int frameIndex;
	/**
	 * A one-shot guard: it is set off the damage frame and cleared on it.
	 */
	private boolean hitTriggered;
	private WorldScreen screen;

	public SkeletonMonster(WorldScreen screen) {
		super(screen);
		this.hitTriggered = false;
		this.screen = screen;
		// The atlas must already be loaded in the asset manager before construction.
		TextureAtlas atlas = screen.getGame().getAssetManager().get("action/monster_actions.atlas");
		TextureAtlas.AtlasRegion[] walk = new TextureAtlas.AtlasRegion[walkFrameIds.length];

		int index;
		for(index = 0; index < walk.length; ++index) {
			// Region names join "skeletonQ0" with the id, so "001" becomes "skeletonQ0001".
			walk[index] = atlas.findRegion("skeletonQ0" + walkFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] attack = new TextureAtlas.AtlasRegion[attackFrameIds.length];

		for(index = 0; index < attack.length; ++index) {
			attack[index] = atlas.findRegion("skeletonQ0" + attackFrameIds[index]);
		}

		TextureAtlas.AtlasRegion[] death = new TextureAtlas.AtlasRegion[deathFrameIds.length];

		for(index = 0; index < death.length; ++index) {
			death[index] = atlas.findRegion("skeletonQ0" + deathFrameIds[index]);
		}

		TextureAtlas.AtlasRegion firstRegion = walk[0];
		this.walkRegions = walk;
		this.attackRegions = attack;
		this.deathRegions = death;
		this.hitRegions = new TextureAtlas.AtlasRegion[1];
		// The hit pose is a single frame that borrows death region 2 ("104").
		this.hitRegions[0] = this.deathRegions[2];
		this.setRegion(firstRegion);
		// No moveSpeed is set here, so the monster keeps whatever speed the base class set.
		super.bloodWidth = super.scale * firstRegion.getRegionWidth() / 2.0F;
		super.bloodOffsetY = super.scale * firstRegion.getRegionHeight();
	}

	@Override
	public final void loadConfig(int typeId) {
		super.loadConfig(typeId);
		// Rewinds the animation after the base config is applied, so a reused instance begins at
		// frame 0.
		this.frameTimer = 0.0F;
		this.frameIndex = 0;
	}

	@Override
	public final void onStateChange(MonsterState from, MonsterState to) {
		super.onStateChange(from, to);
		// Entering hit or dying always restarts from frame 0, but attacking does so only when
		// coming from walking.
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
			TextureAtlas.AtlasRegion[] regions = null;
			// Appearing reuses the walk frames. Any state not matched leaves regions null and
			// freezes the animation.
			if(this.getState() != MonsterState.appearing && this.getState() != MonsterState.walking) {
				if(this.getState() == MonsterState.attacking) {
					regions = this.attackRegions;
				} else if(this.getState() == MonsterState.hitStop) {
					regions = this.hitRegions;
				} else if(this.getState() == MonsterState.hitOver) {
					regions = this.hitRegions;
				} else if(this.getState() == MonsterState.dying) {
					regions = this.deathRegions;
				}
			} else {
				regions = this.walkRegions;
			}

			if(regions != null) {
				this.frameTimer += delta;
				// Every state uses the same 0.1 s step. A delta of 0.25 leaves 0.05 on the timer
				// and still advances only one frame.
				if(this.frameTimer >= 0.1F) {
					while(this.frameTimer >= 0.1F) {
						this.frameTimer -= 0.1F;
					}

					++this.frameIndex;
				}

				if(this.frameIndex >= regions.length) {
					// The ten death frames clamp at index 9 once the index passes the end, while
					// the single hit frame simply stays at index 0.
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
		// deal damage once each time the attack animation reaches the frame after its middle
		if(this.frameIndex == this.attackRegions.length / 2 + 1) {
			// With thirteen attack frames the check targets index 7 ("072"). Repeated ticks on
			// that frame produce only one hit.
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
		// Regions are compared by reference, searching the walk frames before the death and attack
		// frames.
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
		// The hit frame and any region found in no array use the default boxes.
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
			// Head wins over body and body over leg when boxes overlap, and a point in none of
			// them returns null.
			return boxes[8] < screenX && screenY < boxes[9] && screenX < boxes[10] && screenY > boxes[11]?legZone:null;
		}
	}

	@Override
	public final boolean isAtAttackPosition() {
		// Attack range begins at a motion depth of 0.77 or less.
		return super.getMotion().depth <= 0.77F;
	}

	@Override
	public final void handleAction(Action action) {
		// Arrow, sword and fireball hits always set hitOver, stuns and fire choose hitOver or
		// hitStop at even odds, and a flee event sets hitStop.
		if(action instanceof ArrowHitEvent) {
			this.setState(MonsterState.hitOver);
		} else if(action instanceof ArrowStunEvent) {
			if(MathUtils.randomBoolean()) {
				this.setState(MonsterState.hitOver);
			} else {
				this.setState(MonsterState.hitStop);
			}
		} else if(action instanceof ArrowFleeEvent) {
			this.setState(MonsterState.hitStop);
		} else if(action instanceof SwordHitEvent) {
			this.setState(MonsterState.hitOver);
		} else if(action instanceof FireHit) {
			if(MathUtils.randomBoolean()) {
				this.setState(MonsterState.hitOver);
			} else {
				this.setState(MonsterState.hitStop);
			}
		} else if(action instanceof FireballHitEvent) {
			this.setState(MonsterState.hitOver);
		}

	}

	static {
		// This runs once at class initialisation, before any constructor reads the id arrays.
		HashMap<String, int[]> table = 
			hitBoxTable = new HashMap<String, int[]>();
		table.put("default", new int[]{370, 150, 410, 100, 340, 240, 450, 140, 370, 400, 430, 240});
		table.put("045", new int[]{390, 190, 430, 130, 360, 240, 450, 160, 360, 310, 440, 240});
		table.put("051", new int[]{374, 190, 414, 130, 360, 240, 450, 160, 360, 310, 440, 240});
		table.put("057", new int[]{374, 190, 414, 130, 360, 180, 450, 160, 360, 280, 480, 180});
		table.put("060", new int[]{370, 190, 410, 130, 370, 290, 439, 240, 330, 240, 439, 150});
		table.put("063", new int[]{370, 190, 410, 130, 370, 290, 439, 240, 330, 240, 439, 150});
		table.put("066", new int[]{370, 190, 410, 130, 370, 290, 439, 240, 330, 240, 439, 150});
		table.put("069", new int[]{370, 190, 410, 130, 370, 290, 439, 240, 330, 240, 439, 150});
		table.put("075", new int[]{420, 230, 460, 170, 381, 270, 480, 190, 366, 310, 435, 260});
		table.put("078", new int[]{420, 250, 460, 180, 381, 270, 480, 190, 366, 310, 435, 260});
		table.put("081", new int[]{420, 250, 460, 180, 381, 270, 480, 190, 366, 310, 435, 260});
		table.put("084", new int[]{420, 250, 460, 180, 381, 270, 480, 190, 366, 310, 435, 260});
		table.put("087", new int[]{374, 190, 414, 130, 360, 240, 450, 160, 360, 310, 440, 240});
		walkFrameIds = new String[]{"001", "007", "010", "013", "016", "019", "022", "025", "028", "031"};
		attackFrameIds = new String[]{"045", "051", "057", "060", "063", "066", "069", "072", "075", "078", "081", "084", "087"};
		// The death array has ten ids, so the last death frame is index 9, id "140".
		deathFrameIds = new String[]{"092", "096", "104", "108", "112", "116", "120", "124", "128", "140"};
	}
}
