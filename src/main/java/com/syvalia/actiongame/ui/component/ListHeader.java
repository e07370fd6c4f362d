/*
 * A header group whose background always fills its size and whose three column labels share one
 * cream style. setColumnCount and then buildColumns add the first count labels as children;
 * positions and texts are left to the caller.
 */
package com.syvalia.actiongame.ui.component;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.game.city.control.view.BackgroundImage;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A list's header bar with up to three column labels; label is the first column.
 */
public class ListHeader extends ActorGroup {
	private final BackgroundImage background = new BackgroundImage();
	public final TextLabel rankColumn = new TextLabel();
	public final TextLabel label = rankColumn;
	public final TextLabel nameColumn = new TextLabel();
	public final TextLabel valueColumn = new TextLabel();
	/**
	 * Defaults to 1, so buildColumns without setColumnCount adds only rankColumn.
	 */
	private int columnCount = 1;

	public ListHeader() {
		addActor(background);
	}

	public void applyTheme(GameAssets assets) {
		background.setImage(assets.greyRectPatch);
		LabelStyle style = new LabelStyle(assets.fontEn2, GameConfig.creamColor);
		rankColumn.setStyle(style);
		nameColumn.setStyle(style);
		valueColumn.setStyle(style);
	}

	public void setColumnCount(int count) {
		columnCount = count;
	}

	/** Adds the first columnCount column labels. */
	public void buildColumns() {
		TextLabel[] columns = {rankColumn, nameColumn, valueColumn};
		// Counts above 3 are capped by the array length, and 0 or a negative count adds no labels.
		for (int i = 0; i < columnCount && i < columns.length; i++) {
			addActor(columns[i]);
		}
	}

	@Override
	protected void sizeChanged() {
		// Keeps the background stretched to the header on every resize.
		background.setSize(getWidth(), getHeight());
	}
}
