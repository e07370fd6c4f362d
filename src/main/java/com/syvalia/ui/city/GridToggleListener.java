/*
 * Click listener for DebugGrid that turns a click into a tile cell and flips that cell's mark in
 * the shared table.
 */
package com.syvalia.ui.city;

import com.syvalia.ui.city.widget.ClickListenerBase;
import com.syvalia.ui.city.widget.util.BackgroundPicker;
import com.syvalia.util.GameLogger;

final class GridToggleListener extends ClickListenerBase {
	private DebugGrid grid;
	private float viewWidth, viewHeight;
	
	GridToggleListener(DebugGrid grid, float viewWidth, float viewHeight) {
		this.grid = grid;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}
	@Override
	public final void toggleCell(float x, float y) {
		// Undoes the grid's bounds offset, so on a 1280-wide view x moves by 1408 into stage space
		// before the tile conversion; grid.screenPos serves as scratch.
		x -= (4096 - viewWidth) / 2;
		y -= (3072 - viewHeight) / 2;
		grid.screenPos.set(x, y);
		IsoGrid.toTile(grid.screenPos);
		
		int cellX = BackgroundPicker.toCell(grid.screenPos.x) + DebugGrid.halfSize;
		int cellY = BackgroundPicker.toCell(grid.screenPos.y) + DebugGrid.halfSize;
		DebugGrid.cells[cellX][cellY] = !DebugGrid.cells[cellX][cellY];
		GameLogger.log("x == " + grid.screenPos.x + ", y == " + grid.screenPos.y);
	}
}
