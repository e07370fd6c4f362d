package com.syvalia.enemy.monster;

/**
 * Each zone is a single shared instance, so a result from zoneAt can be compared with ==.
 */
public interface ZoneSelector {
  public final static HitZone headZone = new HeadZone();
  public final static HitZone bodyZone = new BodyZone();
  public final static HitZone legZone = new LegZone();

  /**
   * @see #headZone
   * @see #bodyZone
   * @see #legZone
   * @return one of the zones, or null when outside the monster
   */
  public HitZone zoneAt(float x, float y);
}
