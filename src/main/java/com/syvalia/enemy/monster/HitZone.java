/*
 * Base type of the head, body and leg markers that zoneAt returns.
 */
package com.syvalia.enemy.monster;

public abstract class HitZone {
}
