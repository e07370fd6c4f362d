/*
 * Runnable queued by ItemListScreen.onExit() and run from its hide(). It looks up the item window
 * and shows it with the diamond shop type and WindowType.addArrowWindowInActionGame, and does
 * nothing if the lookup returns null.
 */
package com.syvalia.actiongame.ui;

import com.syvalia.assets.data.item.ShopType;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;

final class OpenItemWindowAction implements Runnable {
    OpenItemWindowAction(ItemListScreen screen) {
    }

    @Override
    public final void run() {
        ItemWindow itemWindow = (ItemWindow) WindowManager.getWindow(WindowType.itemWindow);
        if (itemWindow != null) {
            itemWindow.show(false, ShopType.shop_diamond, WindowType.addArrowWindowInActionGame, false);
        }
    }
}
