package com.syvalia.actiongame.ui;

/**
 * Queued by the add-arrows window when it is confirmed and run once it has closed; the cards
 * have already used the items, so nothing is left to do. Its presence marks the close as queued.
 */
final class ItemListConfirmAction implements Runnable {
    ItemListConfirmAction(ItemListScreen screen) {
    }

    @Override
    public final void run() {
    }
}
