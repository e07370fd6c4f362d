package com.syvalia.actiongame.scene.base;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The click listener of window buttons and tabs; subclasses act in clicked.
 */
public abstract class ButtonClickListener extends ClickListener {
}
