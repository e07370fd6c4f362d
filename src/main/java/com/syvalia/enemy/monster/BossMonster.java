/*
 * Animates a large monster from named frames in a shared texture atlas and decides which body zone
 * a point hits. The constructor loads the walk, attack and dying frames. loadConfig and
 * onStateChange reset the frameTime and frameIndex counters, updateAnimation advances them, and
 * onAttackFrame reads frameIndex to hurt the hero once per attack loop. zoneAt recovers the shown
 * frame's name to pick a hit-box set, and handleAction maps hit events to hitStop or hitOver.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.syvalia.ui.action.event.Action;
import com.syvalia.ui.action.event.ArrowFleeEvent;
import com.syvalia.ui.action.event.ArrowHitEvent;
import com.syvalia.ui.action.event.ArrowStunEvent;
import com.syvalia.ui.action.event.FireHit;
import com.syvalia.ui.action.event.FireballHitEvent;
import com.syvalia.ui.action.event.SwordHitEvent;

import java.util.HashMap;

/** BOSS */
public final class BossMonster extends MonsterBase {
  private com.syvalia.assets.WorldScreen screen;
  
  private AtlasRegion[] walkRegions;
  private AtlasRegion[] attackRegions;
  private AtlasRegion[] dyingRegions;
  /**
   * One fixed pose, the first dying frame, serves both hit states.
   */
  private AtlasRegion[] hitRegions;
  
  private float frameTime;
  private int frameIndex;
  
  /**
   * Keyed by frame name, each array holds head, body and leg boxes of four bounds each (minX,
   * maxY, maxX, minY) in zoneAt's converted coordinates. Attack frames such as "091" have their
   * own entries, while the walk frames, the dying frames and the other attack frames use
   * "default".
   */
  private static HashMap<String, int[]> hitBoxTable = new HashMap<String, int[]>();

  static {
    hitBoxTable.put("default", new int[]{385, 120, 440, 50, 315, 220, 510, 100, 340, 400, 470, 220});
    hitBoxTable.put("065", new int[]{373, 120, 428, 50, 315, 220, 510, 100, 340, 400, 470, 220});
    hitBoxTable.put("070", new int[]{365, 120, 420, 50, 330, 220, 480, 100, 340, 400, 470, 220});
    hitBoxTable.put("074", new int[]{320, 110, 365, 70, 310, 220, 420, 100, 340, 400, 440, 220});
    hitBoxTable.put("076", new int[]{307, 130, 352, 90, 290, 240, 420, 120, 340, 400, 440, 240});
    hitBoxTable.put("079", new int[]{260, 190, 310, 140, 260, 260, 420, 140, 330, 410, 430, 250});
    hitBoxTable.put("082", new int[]{310, 230, 360, 180, 320, 290, 430, 130, 330, 410, 430, 250});
    hitBoxTable.put("084", new int[]{410, 260, 480, 190, 360, 330, 480, 140, 330, 410, 430, 250});
    hitBoxTable.put("086", new int[]{450, 200, 510, 130, 330, 270, 560, 150, 330, 410, 430, 250});
    hitBoxTable.put("088", new int[]{400, 160, 440, 110, 340, 240, 460, 140, 340, 400, 480, 240});
    hitBoxTable.put("091", new int[]{400, 140, 440, 110, 350, 240, 450, 130, 340, 400, 480, 240});
    hitBoxTable.put("093", new int[]{410, 130, 450, 100, 370, 240, 470, 130, 350, 400, 480, 240});
    hitBoxTable.put("095", new int[]{410, 130, 450, 100, 370, 240, 470, 130, 350, 400, 480, 240});
    hitBoxTable.put("097", new int[]{430, 130, 470, 100, 350, 240, 500, 130, 350, 400, 480, 240});
    hitBoxTable.put("099", new int[]{460, 160, 500, 110, 350, 240, 500, 130, 350, 400, 480, 240});
    hitBoxTable.put("103", new int[]{440, 160, 480, 100, 350, 240, 500, 130, 330, 400, 480, 240});
  }

  private static final String[] walkFrameNames = new String[]{
      "005", "010", "015", "020",
      "025", "030", "035", "040"
  };

  /**
   * There are 24 frames at 0.12 s, so one attack loop lasts 2.88 s, and index 12 (frame "091") is
   * the middle frame where damage lands.
   */
  private static final String[] attackFrameNames = new String[]{
      "055", "060", "065", "070",
      "072", "074", "076", "079",
      "082", "084", "086", "088",
      "091", "093", "095", "097",
      "099", "103", "106", "110",
      "113", "116", "122", "129"
  };

  /**
   * There are five frames at the default 0.2 s, and the last (index 4) is held after about 1 s.
   */
  private static final String[] dyingFrameNames = new String[]{
      "170", "171", "172", "173", "180"
  };
  
  public BossMonster(com.syvalia.assets.WorldScreen screen) {
    super(screen);
    this.screen = screen;
    TextureAtlas atlas = screen.getGame().getAssetManager().get("action/monster_actions.atlas");
    
    // Regions are found by the prefix "bossQ0" plus the name and kept in name order, so zoneAt can
    // map a region back to its name by index.
    AtlasRegion[] walkRegions = new AtlasRegion[walkFrameNames.length];
    for(int i = 0; i < walkRegions.length; i++) {
      walkRegions[i] = atlas.findRegion("bossQ0" + walkFrameNames[i]);
    }

    AtlasRegion[] attackRegions = new AtlasRegion[attackFrameNames.length];
    for(int i = 0; i < attackRegions.length; i++) {
      attackRegions[i] = atlas.findRegion("bossQ0" + attackFrameNames[i]);
    }

    AtlasRegion[] dyingRegions = new AtlasRegion[dyingFrameNames.length];
    for(int i = 0; i < dyingRegions.length; i++) {
      dyingRegions[i] = atlas.findRegion("bossQ0" + dyingFrameNames[i]);
    }
    
    AtlasRegion firstRegion = walkRegions[0];
    
    this.walkRegions = walkRegions;
    this.attackRegions = attackRegions;
    this.dyingRegions = dyingRegions;
    this.hitRegions = new AtlasRegion[] {dyingRegions[0]};
    
    setRegion(firstRegion);
    // Blood sizes come from the first walk frame: half its scaled width and its full scaled
    // height.
    bloodWidth = scale * firstRegion.getRegionWidth() / 2;
    bloodOffsetY = scale * firstRegion.getRegionHeight();
    
    moveSpeed = 0.07f;
  }

  @Override
  public final void loadConfig(int typeId) {
    super.loadConfig(typeId);
    frameTime = 0.0f;
    frameIndex = 0;
  }
  
  @Override
  public final void onStateChange(MonsterState oldState, MonsterState newState) {
    super.onStateChange(oldState, newState);

    // Only a change from walking to attacking restarts the attack at frame 0; entering attacking
    // from any other state keeps the counters.
    if(oldState == MonsterState.walking && newState == MonsterState.attacking) {
      frameTime = 0;
      frameIndex = 0;
    }
    
    if(newState == MonsterState.hitOver || newState == MonsterState.hitStop) {
      frameTime = 0.0f;
      frameIndex = 0;
    }
    
    if(newState == MonsterState.dying) {
      frameTime = 0.0f;
      frameIndex = 0;
    }
  }

  @Override
  public final void updateAnimation(float delta) {
    float frameDuration = 0.2f;
    // Hidden monsters return before any counter changes, so their animation pauses.
    if(!isVisible())  return;

    AtlasRegion[] frames = null;
    if(getState() == MonsterState.appearing || getState() == MonsterState.walking) {
      frames = walkRegions;
      frameDuration = 0.24f;
    } else if(getState() == MonsterState.attacking) {
      frames = attackRegions;
      frameDuration = 0.12f;
    } else if(getState() == MonsterState.hitOver) {
      frames = hitRegions;
    } else if(getState() == MonsterState.hitStop) {
      frames = hitRegions;
    } else if(getState() == MonsterState.dying) {
      frames = dyingRegions;
    } else {
      frameDuration = 0.24f;
    }

    if(frames != null) {
      frameTime += delta;
      // at most one frame step per update, however long the delta was
      if(frameTime >= frameDuration) {
        // Surplus time is dropped in whole durations: starting from 0, a delta of 0.5 s at 0.12 s
        // leaves 0.02 s and still advances only one frame.
        while(frameTime >= frameDuration) {
          frameTime -= frameDuration;
        }
        frameIndex++;
      }

      // Looping states wrap, so attack index 24 becomes 0. Dying clamps to index 4, so the last
      // death pose stays, and the one-frame hit array always returns to 0.
      while(frameIndex >= frames.length) {
        frameIndex -= frames.length;

        if(getState() == MonsterState.dying) {
          frameIndex = frames.length - 1;
        }
      }

      setRegion(frames[frameIndex]);
    }
  }

  private boolean hitPending = false;
  
  @Override
  public final void onAttackFrame() {
    // damage is dealt once each time the attack reaches its middle frame
    if(frameIndex == attackRegions.length / 2) {
      // Any call on another frame arms hitPending, so while the middle frame stays shown over
      // several calls, only the first of them hurts the hero.
      if(hitPending) {
        screen.getActionGameLayer().onHeroHurt(damage, getX());
      }
      hitPending = false;
    } else {
      hitPending = true;
    }
  }
  
  @Override
  public final HitZone zoneAt(float x, float y) {
    String frameName = "";
    // The shown region is matched by identity against the walk frames, then the dying frames
    // (which include the hit pose), then the attack frames; an unmatched region falls back to
    // "default" below.
    for(int i = 0; i < walkRegions.length; i++) {
      if(region == walkRegions[i]) {
        frameName = walkFrameNames[i];
        break;
      }
    }
    if(frameName.isEmpty()) {
      for(int i = 0; i < dyingRegions.length; i++) {
        if(region == dyingRegions[i]) {
          frameName = dyingFrameNames[i];
          break;
        }
      }
    }
    if(frameName.isEmpty()) {
      for(int i = 0; i < attackRegions.length; i++) {
        if(region == attackRegions[i]) {
          frameName = attackFrameNames[i];
          break;
        }
      }
    }

    int[] table;
    if(hitBoxTable.containsKey(frameName)) {
      table = hitBoxTable.get(frameName);
    } else {
      table = hitBoxTable.get("default");
    }

    // Example: (0, 0) becomes (400, 380). With the default boxes, head and body fail on y, while
    // the leg test 340<400<470 and 220<380<400 passes.
    x = 400 + x;
    y = 480 - (y + 100);
    
    // Head is tested first, so a point in overlapping boxes, such as default x 385..440 with y
    // 100..120, counts as head rather than body.
    if(x > table[0] && y < table[1] && x < table[2] && y > table[3]) {
      return headZone;
    }
    if(x > table[4] && y < table[5] && x < table[6] && y > table[7]) {
      return bodyZone;
    }
    if(x > table[8] && y < table[9] && x < table[10] && y > table[11]) {
      return legZone;
    }

    return null;
  }

  @Override
  public final boolean isAtAttackPosition() {
    return getMotion().depth <= 0.97999996f;
  }
  
  @Override
  public final void handleAction(Action action) {
    // Arrow and sword hits stagger into hitStop half the time and a fireball always causes
    // hitOver, while stun, flee, fire and unknown actions change nothing.
    if(action instanceof ArrowHitEvent) {
      if(MathUtils.randomBoolean()) {
        setState(MonsterState.hitStop);
      }
    } else if(action instanceof ArrowStunEvent) {
      // no reaction
    } else if(action instanceof ArrowFleeEvent) {
      // no reaction
    } else if(action instanceof SwordHitEvent) {
      if(MathUtils.randomBoolean()) {
        setState(MonsterState.hitStop);
      }
    } else if(action instanceof FireHit) {
      // no reaction
    } else if(action instanceof FireballHitEvent) {
      setState(MonsterState.hitOver);
    }
  }

}
