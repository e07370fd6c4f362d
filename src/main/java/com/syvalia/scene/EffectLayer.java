package com.syvalia.scene;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Short effects over the city (dust, finished upgrades); a rebuilt city drops those of the old one.
 */
public final class EffectLayer extends Group {
	public void refresh() {
		clearChildren();
	}
}
