/*
 * Back button listener for ItemListScreen: a click calls owner.onExit(), which queues
 * OpenItemWindowAction to run when the list hides.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;

final class ItemListBackListener extends ButtonClickListener {
    private ItemListScreen owner;

    ItemListBackListener(ItemListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        owner.onExit();
    }
}
