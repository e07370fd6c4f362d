/*
 * Marks hits on the body; it holds no state or behaviour.
 */
package com.syvalia.enemy.monster;

final class BodyZone extends HitZone {
}
