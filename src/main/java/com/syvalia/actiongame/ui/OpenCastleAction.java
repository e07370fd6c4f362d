/*
 * Runnable that ActionGamePrepareScreen uses as its startAction. Run from hide(), it switches the
 * game to the castle scene when the screen holds a layer.
 */
package com.syvalia.actiongame.ui;

import com.syvalia.assets.SceneType;
import com.syvalia.war.WarScreen;

final class OpenCastleAction implements Runnable {
    private ActionGamePrepareScreen screen;

    OpenCastleAction(ActionGamePrepareScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The cast requires the layer's game to be a WarScreen.
        if (screen.stage != null) {
            ((WarScreen) screen.stage.getScreen().getGame()).switchScene(SceneType.castle);
        }
    }
}
