package com.syvalia.ui.city.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A plain scene2d group; windows, rows, cards and the action-game parts build on it.
 */
public class ActorGroup extends Group {
}
