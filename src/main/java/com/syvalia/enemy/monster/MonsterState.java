/*
 * Monster lifecycle states; ShibingBat picks its animation frames by these.
 */
package com.syvalia.enemy.monster;

public enum MonsterState {
	preparing,
	appearing,
	walking,
	attacking,
	hitOver,
	hitStop,
	dying
}
