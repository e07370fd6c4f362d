package com.syvalia.actiongame.ui;

/**
 * Queued by the add-arrows window's onEnter and run once it has closed; it has nothing to do,
 * as a card uses its item when it is tapped. Its presence marks the close as queued.
 */
final class ItemListConfirmAction implements Runnable {
    ItemListConfirmAction(ItemListScreen screen) {
    }

    @Override
    public final void run() {
    }
}
