/*
 * Debug actor that draws isometric tile lines over a 4096 by 3072 area and fills a circle on each
 * marked cell, with clicks toggling cells through GridToggleListener. Marks live in a static 100
 * by 100 table shared with the listener, where tile (x, y) sits at [x + 50][y + 50], so only tiles
 * -50 to 49 fit.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class DebugGrid extends Actor {
	private ShapeRenderer renderer = new ShapeRenderer();
	
	private Vector2 pointA = new Vector2(), pointB = new Vector2();
	
	public static int halfSize = 50;
	static boolean[][] cells = new boolean[100][100];
	
	public DebugGrid(float width, float height) {
		// Each new grid resets the shared table and marks IsoGrid.presetCells, whose coordinates
		// must lie within -50 to 49.
		for(int i = 0; i < cells.length; i++) {
			for(int j = 0; j < cells[i].length; j++) {
				cells[i][j] = false;
			}
		}
		
		for(int i = 0; i < IsoGrid.presetCells.length; i++) {
			int x = IsoGrid.presetCells[i][0];
			int y = IsoGrid.presetCells[i][1];
			cells[x + halfSize][y + halfSize] = true;
		}
		
		// Centres the 4096 by 3072 area on the view: a 1280-wide stage gives x = -(4096 - 1280) /
		// 2 = -1408.
		setBounds(-(4096 - width) / 2, -(3072 - height) / 2, 4096, 3072);
		setTouchable(Touchable.enabled);
		addListener(new GridToggleListener(this, width, height));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The sprite batch is ended around each ShapeRenderer pass and begun again after it, since
		// the two must not draw at once.
		batch.end();
		
		renderer.setProjectionMatrix(getStage().getCamera().combined);
		renderer.begin(ShapeType.Line);
		
		renderer.setColor(1, 1, 0, 1);

		for(int i = -50; i < 50; i++) {
			for(int j = -50; j < 50; j++) {
				pointA.set(i, j);
				pointB.set(i, j+1);
				IsoGrid.toScreen(pointA);
				IsoGrid.toScreen(pointB);
				renderer.line(pointA.x, pointA.y, pointB.x, pointB.y);
			}
		}
		
		for(int i = -50; i < 50; i++) {
			for(int j = -50; j < 50; j++) {
				pointA.set(j, i);
				pointB.set(j + 1, i);
				IsoGrid.toScreen(pointA);
				IsoGrid.toScreen(pointB);
				renderer.line(pointA.x, pointA.y, pointB.x, pointB.y);
			}
		}
		
		renderer.end();
		
		batch.begin();
		batch.end();
		renderer.setProjectionMatrix(getStage().getCamera().combined);
		renderer.begin(ShapeType.Filled);
		renderer.setColor(1, 1, 0, 1);

		for(int i = 0; i < 100; i++) {
			for(int j = 0; j < 100; j++) {
				if(cells[i][j]) {
					// Marks are stored at index plus halfSize, so halfSize is subtracted to get
					// back the tile.
					screenPos.set(IsoGrid.toScreen(cellPos.set(i - halfSize, j - halfSize)));
					renderer.circle(screenPos.x, screenPos.y - 39, 25);
				}
			}
		}
		
		renderer.end();
		
		batch.begin();
	}
	
	Vector2 screenPos = new Vector2();
	private Vector2 cellPos = new Vector2();
}
