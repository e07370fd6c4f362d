/*
 * Ordered tutorial steps; TutorialOverlay compares ordinals, so order matters.
 */
package com.syvalia.enemy.monster;

enum TutorialStep {
	not_begin,
	to_scrolle,
	wait_to_fire,
	to_fire,
	wait_to_stwitch,
	to_switch,
	to_switch_mace,
	wait_mace_over,
	wait_to_magic,
	to_magic,
	end;
}
