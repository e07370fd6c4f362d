/*
 * A tab that switches between two stored rectangles and two nine-patches: select() moves and
 * resizes it to selectedBounds with selectedPatch, and deselect() to normalBounds with
 * normalPatch. Every resize stretches the background and the centred label to fill the tab in
 * sizeChanged. Both bounds and applySkin need to be set before select or deselect, or the tab
 * takes an empty rectangle or a patch that was never given.
 */
package com.syvalia.actiongame.ui.component;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A tab: the selected patch at the larger bounds, or the normal patch at the smaller ones, with
 * its centred label.
 */
public class TabButton extends ActorGroup {
	private final BackgroundImage background = new BackgroundImage();
	private final TextLabel label = new TextLabel();
	private final Rectangle selectedBounds = new Rectangle();
	private final Rectangle normalBounds = new Rectangle();
	private NinePatch selectedPatch;
	private NinePatch normalPatch;

	public TabButton() {
		addActor(background);
		// The label ignores touches, so hits land on the tab group and its background.
		label.setTouchable(Touchable.disabled);
		label.setAlignment(Align.center);
		addActor(label);
	}

	public void setSelectedBounds(float x, float y, float width, float height) {
		selectedBounds.set(x, y, width, height);
	}

	public void setNormalBounds(float x, float y, float width, float height) {
		// Normal bounds apply at once, as the tab starts deselected; selected bounds take effect
		// only on select().
		normalBounds.set(x, y, width, height);
		setBounds(x, y, width, height);
	}

	public void applySkin(NinePatch selected, NinePatch normal, LabelStyle style) {
		selectedPatch = selected;
		normalPatch = normal;
		label.setStyle(style);
		label.setFontScale(0.7f);
		// Starts on the normal patch to match the normal bounds.
		background.setImage(normal);
	}

	public void setLabel(CharSequence text) {
		label.setText(text);
	}

	public void select() {
		show(selectedBounds, selectedPatch);
	}

	public void deselect() {
		show(normalBounds, normalPatch);
	}

	private void show(Rectangle bounds, NinePatch patch) {
		// setBounds calls sizeChanged when the size differs, which resizes the background and
		// label to the new bounds.
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		background.setImage(patch);
	}

	@Override
	protected void sizeChanged() {
		background.setSize(getWidth(), getHeight());
		label.setSize(getWidth(), getHeight());
	}
}
