/*
 * Runs the action mini-game's battlefield as one group holding a pool of 15 fireballs plus the
 * spawned monsters. Other code queues events with postEvent. act drains them in order, resolving
 * arrow shots and flag swings, spawning waves, counting deaths and launching or detonating
 * fireballs. It then steps the children and re-sorts them by motion depth, an order used both for
 * drawing and for the back-to-front hit loops. reset adds the fireballs as children, and launch
 * reads the stage through them, so reset comes before any launch.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.util.Analytics;
import com.syvalia.audio.SoundManager;
import com.syvalia.chat.data.BuildingRegistry;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.HeroManager;
import com.syvalia.chat.data.WaveRegistry;
import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.action.event.Action;
import com.syvalia.ui.action.event.ArrowFleeEvent;
import com.syvalia.ui.action.event.ArrowHitEvent;
import com.syvalia.ui.action.event.ArrowShotEvent;
import com.syvalia.ui.action.event.ArrowStunEvent;
import com.syvalia.ui.action.event.DeathAction;
import com.syvalia.ui.action.event.FireHit;
import com.syvalia.ui.action.event.FireballHitEvent;
import com.syvalia.ui.action.event.FireballStrikeEvent;
import com.syvalia.ui.action.event.FlagEvent;
import com.syvalia.ui.action.event.LaunchFireballsEvent;
import com.syvalia.ui.action.event.SpawnAction;
import com.syvalia.ui.action.event.SwordHitEvent;
import com.syvalia.ui.action.event.WaveStartEvent;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.i18n.title.MonsterConfigs;

import java.util.ArrayList;
import java.util.Collections;

public final class FireballSkillGroup extends ActorGroup {
   /**
    * Filled by postEvent and emptied at the start of each act.
    */
   private ArrayList<Action> pendingEvents = new ArrayList<Action>();
   private WorldScreen screen;
   /**
    * Fixed pool built once; reset re-adds the same instances.
    */
   private ArrayList<Fireball> fireballs = new ArrayList<Fireball>();
   /**
    * Counts DeathAction events and is set against WaveRegistry's total for the progress bar.
    */
   private int progress;
   /**
    * Arrows fired; together with arrowHits it gives getHitRate.
    */
   private int shotCount;
   private int arrowHits;
   /**
    * Counts headshots only, unlike arrowHits, which counts a hit in any zone.
    */
   private int hitCount;

   public FireballSkillGroup(WorldScreen screen) {
      this.screen = screen;
      // AssetManager.get throws if the atlas is not loaded yet, so it must be loaded before
      // construction.
      TextureAtlas atlas = screen.getGame().getAssetManager().get("action/action.atlas");
      AtlasRegion flameRegion = atlas.findRegion("fireball/fireball");
      AtlasRegion smogRegion = atlas.findRegion("fireball/fireball_smog");
      AtlasRegion[] explodeImages = new AtlasRegion[6];

      for (int k = 0; k < 6; ++k) {
         explodeImages[k] = atlas.findRegion("fireball/fireball_explode" + (k + 1));
      }

      // All 15 balls share the same regions; they become children only in reset.
      for (int i = 0; i < 15; ++i) {
         Fireball ball = new Fireball(screen);
         ball.setupImages(flameRegion, smogRegion, explodeImages);
         fireballs.add(ball);
      }
   }

   public final void reset() {
      pendingEvents.clear();
      // Removes the last run's monsters along with the fireballs, which the loop below re-adds.
      clearChildren();

      for (Fireball ball : fireballs) {
         addActor(ball);
      }

      progress = 0;
      hitCount = 0;
      shotCount = 0;
      arrowHits = 0;
   }

   public final void postEvent(Action event) {
      // Not handled until the next act.
      pendingEvents.add(event);
   }

   @Override
   public final void act(float delta) {
      while (!pendingEvents.isEmpty()) {
         Action event = pendingEvents.remove(0);
         if (event instanceof ArrowShotEvent) {
            Actor root = getStage().getRoot();
            ++shotCount;
            boolean hit = false;

            // Walks from the last child, which has the smallest motion depth and is drawn on top. The
            // break below lets one arrow hit at most one monster.
            for (int k = getChildren().size - 1; k >= 0; --k) {
               AnimatedSprite actor = (AnimatedSprite) getChildren().get(k);
               if (actor instanceof MonsterBase) {
                  MonsterBase mob = (MonsterBase) actor;
                  if (mob.getState() == MonsterState.walking || mob.getState() == MonsterState.attacking) {
                     float eX = actor.getX() + root.getX();
                     float eY = actor.getY() + root.getY();
                     float eS = actor.getScaleX();
                     // Maps screen point (400, 240) into the monster's unscaled local space. For
                     // example, a monster at screen x 300 with scale 0.5 gives dX = 200.
                     float dX = (400.0F - eX) / eS;
                     float dY = (240.0F - eY) / eS;
                     HitZone zone = mob.zoneAt(dX, dY);
                     if (zone != null) {
                        if (zone == ZoneSelector.headZone) {
                           ++hitCount;
                           mob.enqueue(new ArrowHitEvent());
                           // Only headshots raise hitCount, which getHitCount reports.
                           screen.getGameStage().showHeadshot(eS);
                        } else if (zone == ZoneSelector.bodyZone) {
                           mob.enqueue(new ArrowStunEvent());
                        } else if (zone == ZoneSelector.legZone) {
                           mob.enqueue(new ArrowFleeEvent());
                        }
                        
                        // A hit in any zone shows the hurt effect scaled to the monster.
                        screen.getGameStage().showHurt(eS);
                        hit = true;
                        break;
                     }
                  }
               }
            }

            // A hit adds to the combo and to arrowHits. A miss, including a shot with no monster
            // present, breaks the combo.
            if (hit) {
               SoundManager.queueSound("audio/arrow_hit.ogg");
               screen.getActionGameLayer().addComboHit();
               ++arrowHits;
            } else {
               screen.getActionGameLayer().breakCombo();
            }
         } else if (event instanceof FlagEvent) {
            FlagEvent e = (FlagEvent) event;
            boolean hit = false;
            boolean flag = e.flag;

            // Unlike the arrow loop, this loop has no break, so one swing can hit every monster in
            // range.
            for (int k = getChildren().size - 1; k >= 0; --k) {
               AnimatedSprite actor = (AnimatedSprite) getChildren().get(k);
               if (actor instanceof MonsterBase) {
                  MonsterBase mob = (MonsterBase) actor;
                  if (mob.getState() == MonsterState.walking || mob.getState() == MonsterState.attacking) {
                     // Only monsters with motion depth below 1.05 are reachable by the flag swing.
                     if (mob.motion.depth < 1.05F) {
                        float eS = actor.getScaleX();
                        Actor root = getStage().getRoot();
                        float dX = actor.getX() + root.getX();
                        float dY = actor.getY() + root.getY();
                        float scale = actor.getScaleX();
                        float shotWidth = 200.0F;
                        // The swing band is 200 wide, centred on screen x 400, and spans screen y
                        // 40 to 320, converted to the monster's local units by its scale.
                        float bandLeft = (400.0F - dX - shotWidth / 2.0F) / scale;
                        float bandRight = (400.0F - dX + shotWidth / 2.0F) / scale;
                        float bandBottom = (40.0F - dY) / scale;
                        float bandTop = (320.0F - dY) / scale;
                        HitZone zone = null;
                        // Tests overlap with a box spanning half the region width on each side of
                        // the monster and its full height above it. For example, at scale 1, dX
                        // 300 and width 200 give a band of 0 to 200 against -100 to 100, which is
                        // a hit.
                        if (!(bandTop < 0.0F || bandBottom > mob.region.getRegionHeight() || bandRight < -mob.region.getRegionWidth() / 2
                              || bandLeft > mob.region.getRegionWidth() / 2)) {
                           // The band test sets only bodyZone, so each hit is a coin flip between
                           // SwordHitEvent and FireHit.
                           zone = ZoneSelector.bodyZone;
                        }

                        if (zone != null) {
                           hit = true;
                           if (zone == ZoneSelector.headZone) {
                              mob.enqueue(new SwordHitEvent());
                           } else if (zone == ZoneSelector.bodyZone) {
                              if (MathUtils.randomBoolean()) {
                                 mob.enqueue(new SwordHitEvent());
                              } else {
                                 mob.enqueue(new FireHit());
                              }
                           } else if (zone == ZoneSelector.legZone) {
                              mob.enqueue(new FireHit());
                           }

                           screen.getGameStage().showHurt(eS);
                        }
                     }
                  }
               }
            }

            if (hit) {
               SoundManager.queueSound("audio/sword.ogg");
               screen.getActionGameLayer().addComboHit();
            } else {
               screen.getActionGameLayer().breakCombo();
            }
         } else if (event instanceof WaveStartEvent) {
            int waveID = ((WaveStartEvent) event).waveIndex;
            if (waveID == 0) {
               // Logged only for the wave with index 0.
               Analytics.logFirstWave(BuildingRegistry.getLevel(BuildingType.StrongHold));
            }

            MonsterWaveInfo wave = WaveRegistry.getWave(waveID);
            int size = wave.getItemedMonstersCount();
            // Spawn points lie on 0 to 1, seeded with 0, 1 and a random point. Each monster then
            // takes the midpoint of the widest gap, so spawns spread out: with 0.5 seeded, the
            // first two spawn at 0.25 and then 0.75.
            ArrayList<Float> startPoints = new ArrayList<Float>();
            startPoints.add(0.0F);
            startPoints.add(MathUtils.random(1.0F));
            startPoints.add(1.0F);

            for (int k = 0; k < size; ++k) {
               float spawn = findBiggestGap(startPoints);
               startPoints.add(spawn);
               // findBiggestGap compares neighbours, so the list must stay sorted after each
               // insert.
               Collections.sort(startPoints);
               int monsterID = wave.getItemedMonsters(k).getActionMonsterId();
               MonsterConfigs.get(monsterID).preload();
               // Blocks until the preloaded assets are ready, so the monster built next can use
               // them.
               screen.getGame().getAssetManager().finishLoading();
               MonsterBase mob;
               // A coin flip picks kind 2 or 4, so each monster is a ShibingMonster or a
               // BossMonster.
               int monsterKind = 2;
               if (MathUtils.randomBoolean()) {
                  monsterKind = 4;
               }

               switch (monsterKind) {
               case 1:
                  mob = new SkeletonMonster(screen);
                  break;
               case 2:
                  mob = new ShibingMonster(screen);
                  break;
               case 3:
                  mob = new MercenaryBatMonster(screen);
                  break;
               case 4:
                  mob = new BossMonster(screen);
                  break;
               case 5:
                  mob = new BatMonster(screen);
                  break;
               case 6:
                  mob = new ShibingBat(screen);
                  break;
               default:
                  mob = new Monster(screen);
               }
               
               mob.loadConfig(monsterID);
               mob.resetDrop(false);
               // Hands the wave index and spawn point to the monster through its own queue.
               mob.enqueue(new SpawnAction(k, spawn));
               addActor(mob);
               // While the guide is unfinished, the first monster of wave 1 carries a reward.
               if (!GameConfig.isGuideFinished() && waveID == 1 && k == 0) {
                  mob.enableReward();
               }
            }

            // New monsters are put into depth order before the next arrow test or draw.
            sortChildren();
         } else if (event instanceof DeathAction) {
            ++progress;
            int totalCount = WaveRegistry.getTotalCount();
            // For example, 3 deaths out of 12 gives 0.25. A total of 0 gives Infinity or NaN, not
            // an exception.
            float percent = progress / (float) totalCount;
            screen.getActionGameLayer().updateProgress(percent);
         } else if (event instanceof LaunchFireballsEvent) {
            launchFireballs();
         } else if (event instanceof FireballStrikeEvent) {
            FireballStrikeEvent e = (FireballStrikeEvent) event;
            // The event's y holds the fireball's motion depth.
            explodeAt(e.x, e.y);
         }
      }

      // Children move first, then the re-sort keeps draw and hit-test order matching motion depth.
      super.act(delta);
      sortChildren();
   }

   public final int getProgress() {
      return progress;
   }

   public final int getHitCount() {
      return hitCount;
   }

   public final int getHitRate() {
      // Integer percent, truncated: 2 hits in 3 shots gives 66.
      return shotCount == 0 ? 0 : arrowHits * 100 / shotCount;
   }

   /**
    * Expects an ascending list and returns the midpoint of the first widest gap, since a later gap
    * must be strictly larger to win. A list with fewer than two entries returns 0.
    */
   private static float findBiggestGap(ArrayList<Float> array) {
      float start = 0.0F;
      float size = 0.0F;

      for (int k = 0; k < array.size() - 1; ++k) {
         float delta = array.get(k + 1) - array.get(k);
         if (delta > size) {
            start = array.get(k);
            size = delta;
         }
      }

      return start + size / 2.0F;
   }

   private void launchFireballs() {
      long max = HeroManager.getFireballCount();
      if (!GameConfig.isGuideFinished()) {
         // During the guide, all 15 balls are launched.
         max = 15L;
      }

      // max must not exceed 15, the pool size, since get(k) indexes the pool directly. Balls still
      // visible from an earlier volley are skipped.
      for (int k = 0; k < max; ++k) {
         Fireball ball = fireballs.get(k);
         if (!ball.isVisible()) {
            // The index sets the launch delay, so balls go off roughly in slot order.
            ball.launch(k);
         }
      }
   }

   /**
    * Tests an ellipse in motion units, three and a half across and seven deep. At equal depth, a
    * monster is hit when |dx| is below about 1.107. Only walking or attacking monsters with
    * fireballImmune false are tested. Every monster in range is hit.
    */
   private void explodeAt(float x, float depth) {
      for (int k = getChildren().size - 1; k >= 0; --k) {
         AnimatedSprite actor = (AnimatedSprite) getChildren().get(k);
         if (actor instanceof MonsterBase) {
            MonsterBase mob = (MonsterBase) actor;
            if ((mob.getState() == MonsterState.walking || mob.getState() == MonsterState.attacking) && !mob.fireballImmune) {
               // At equal x, a hit needs a depth difference under about 2.21, since (2.21 / 7)
               // squared is just below 0.1.
               float dX = (x - mob.motion.x) / 3.5F;
               float dY = (depth - mob.motion.depth) / 7.0F;
               float dist = dX * dX + dY * dY;
               // Strict: a monster exactly on the ellipse edge is missed.
               if (dist < 0.1F) {
                  mob.enqueue(new FireballHitEvent());
               }
            }
         }
      }

      // The sound and shake play whether or not any monster was hit.
      SoundManager.queueSound("audio/fireball.ogg");
      screen.getGameStage().shakeScreen();
   }

   // Bubble-sorts the children by descending motion depth.
   private void sortChildren() {
      boolean sorted = false;

      // Passes repeat until one makes no swap, so the worst case grows with the square of the
      // child count.
      while (!sorted) {
         sorted = true;

         for (int k = 0; k < getChildren().size - 1; ++k) {
            AnimatedSprite current = (AnimatedSprite) getChildren().get(k);
            AnimatedSprite next = (AnimatedSprite) getChildren().get(k + 1);
            // Strict < leaves equal depth in place, so ties keep their order. Fireballs are sorted
            // along with monsters.
            if (current.getMotion().depth < next.getMotion().depth) {
               swapActor(k, k + 1);
               sorted = false;
            }
         }
      }
   }
}
