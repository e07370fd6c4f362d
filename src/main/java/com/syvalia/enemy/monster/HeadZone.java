/*
 * Marks hits on the head; it holds no state or behaviour.
 */
package com.syvalia.enemy.monster;

final class HeadZone extends HitZone {
}
