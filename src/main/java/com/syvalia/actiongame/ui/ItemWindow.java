package com.syvalia.actiongame.ui;

import com.syvalia.assets.data.item.ShopType;
import com.syvalia.audio.WindowType;

/**
 * The item shop, opened on a shop page from another window.
 */
public final class ItemWindow extends BaseWindow {
	public void show(boolean owned, ShopType shopType, WindowType returnTo, boolean animated) {
		open(true);
	}
}
