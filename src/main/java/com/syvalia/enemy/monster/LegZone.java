/*
 * Marks hits on the legs; it holds no state or behaviour.
 */
package com.syvalia.enemy.monster;

final class LegZone extends HitZone {
}
