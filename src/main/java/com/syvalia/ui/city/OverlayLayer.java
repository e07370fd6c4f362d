/*
 * Holds a highlight image and an arrow image, each created on first use and reused after that,
 * along with item and effect actors that callers add.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.building.common.OverlayItem;
import com.syvalia.ui.city.building.common.UiScale;
import com.syvalia.ui.item.ItemOverlay;

/**
 * What is shown over the buildings: a highlighted area, a direction marker, item icons and effects.
 */
final class OverlayLayer extends Group {
	private Image rect, marker;

	void showRect(Rectangle area, GameAssets assets) {
		if (rect == null) {
			rect = new Image(assets.highlightGreen);
			rect.setTouchable(Touchable.disabled);
		}
		rect.setBounds(area.x, area.y, area.width, area.height);
		addActor(rect);
	}

	/** An arrow at (x, y) turned to posAngle. */
	void showMarker(float x, float y, int velocityAngle, int posAngle, GameAssets assets) {
		if (marker == null) {
			marker = new Image(assets.arrowRight);
			marker.setTouchable(Touchable.disabled);
			// With the origin at the centre, rotation turns the arrow in place; the position below
			// also centres it on (x, y).
			marker.setOrigin(marker.getWidth() / 2, marker.getHeight() / 2);
		}
		// The scale is applied on every call, so a change to UiScale.factor shows up at the next
		// call.
		marker.setScale(UiScale.factor);
		marker.setPosition(x - marker.getWidth() / 2, y - marker.getHeight() / 2);
		marker.setRotation(posAngle);
		addActor(marker);
	}

	void addItem(ItemOverlay item) {
		addActor(item);
	}

	void addEffect(OverlayItem item) {
		addActor(item);
	}
}
