package com.syvalia.actiongame.ui;

import com.syvalia.actiongame.ActionGameLayer;

/**
 * The window over a paused action run; leaving it runs the game on.
 */
public class PauseInActionWindow extends BaseWindow {
    protected ActionGameLayer stage;

    public void show(ActionGameLayer stage, boolean animated) {
        super.open(animated);
        this.stage = stage;
    }

    @Override
    protected final void onEnter() {
        // Acts once per show, as the add-arrows window does.
        if (stage != null) {
            transition(false, true);
            stage.togglePause();
            stage = null;
        }
    }
}
