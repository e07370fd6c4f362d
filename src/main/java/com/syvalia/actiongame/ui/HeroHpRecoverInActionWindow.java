package com.syvalia.actiongame.ui;

import com.syvalia.actiongame.ActionGameLayer;

/**
 * The hero HP window of a running action game; the run is held while it shows and goes on when it is left.
 */
public final class HeroHpRecoverInActionWindow extends BaseWindow {
    private ActionGameLayer stage;

    public final void show(ActionGameLayer stage, boolean animated) {
        super.open(animated);
        this.stage = stage;
    }

    @Override
    public final void onExit() {
        // Acts once per show, as the add-arrows window does.
        if (stage != null) {
            transition(false, true);
            stage.togglePause();
            stage = null;
        }
    }
}
