/*
 * Lets a one-finger drag scroll the game stage by moving its root actor, while every other gesture
 * is left unhandled. GameStage builds one of these and feeds it through a GestureDetector.
 * Dragging is blocked while the stage's panLocked flag is set. While the newbie guide is
 * unfinished, the tutorial overlay decides instead.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.chat.data.GameState;
import com.syvalia.enemy.monster.TutorialOverlay;

/**
 * 相机平移移动触控
 */
final class CameraPanListener implements GestureListener {
	private GameStage stage;

	CameraPanListener(GameStage stage) {
		this.stage = stage;
	}

	@Override
	public final boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public final boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public final boolean pan(float x, float y, float deltaX, float deltaY) {
		boolean locked = stage.panLocked;

		// During the newbie guide, panLocked is ignored. A drag only counts while the overlay is
		// waiting for it, and that drag completes the overlay's scroll step.
		if (!GameState.newbieGuide.isFinished()) {
			TutorialOverlay overlay = stage.screen.getActionGameLayer().getTutorialOverlay();
			if (!overlay.isWaiting()) {
		        return false;
		    }
			overlay.finishScroll();
			locked = false;
		}

		if (locked) {
	        return false;
		}
		
        Actor root = stage.getRoot();

        // 按移动距离的平方的0.03倍进行移动
        deltaX += (deltaX > 0f ? 1 : -1) * deltaX * deltaX * 0.03f;
        deltaY += (deltaY > 0f ? 1 : -1) * deltaY * deltaY * 0.03f;

        // The root moves against the finger on both axes. Screen y grows downward and stage y
        // grows upward, which is why y is added.
        float rootX = root.getX() - deltaX;
        float rootY = root.getY() + deltaY;

        // The root stays within ±614 on x and ±262 on y, the same limits GameStage's camera
        // effects respect.
        if (rootX > 614f) {
        	rootX = 614f;
        }
        if (rootX < -614f) {
        	rootX = -614f;
        }

        if (rootY > 262f) {
        	rootY = 262f;
        }
        if (rootY < -262f) {
        	rootY = -262f;
        }

        root.setPosition(rootX, rootY);
        return true;
	}

	@Override
	public final boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public final boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public final boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public final void pinchStop() {
	}
}
