package com.syvalia.ui.action.event;

/**
 * An event of the action game. Events wait in a queue (FireballSkillGroup, EventQueueGroup) and
 * are dispatched by type.
 */
public abstract class Action {
}
