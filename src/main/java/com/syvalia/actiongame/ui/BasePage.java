/*
 * Seals each BaseWindow step and forwards it to a renamed hook whose default calls the original,
 * so subclasses override the hooks instead: applyTheme goes to onLayout, open to onShow, hide to
 * onHide, onEnter to requestRefresh and onExit to onRefresh, and dismiss reaches transition.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.syvalia.assets.GameAssets;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * BaseWindow under the names the ranking page uses: the same parts and the same steps.
 */
public abstract class BasePage extends BaseWindow {
	protected final Group stage = root;
	protected final HintImage titleBackground = background;
	protected final TextLabel titleLabel = windowTitle;

	@Override
	public final void applyTheme(GameAssets assets) {
		onLayout(assets);
	}

	public void onLayout(GameAssets assets) {
		super.applyTheme(assets);
	}

	@Override
	protected final void open(boolean animated) {
		onShow(animated);
	}

	public void onShow(boolean animated) {
		super.open(animated);
	}

	@Override
	public final void hide() {
		onHide();
	}

	public void onHide() {
		super.hide();
	}

	@Override
	protected final void onEnter() {
		requestRefresh();
	}

	/**
	 * By default, both the close button and onBack reach this through onEnter, so overriding it
	 * changes what closing does.
	 */
	protected void requestRefresh() {
		super.onEnter();
	}

	@Override
	public final void onExit() {
		onRefresh();
	}

	public void onRefresh() {
		super.onExit();
	}

	public final void dismiss(boolean confirmed, boolean cancelled) {
		transition(confirmed, cancelled);
	}
}
