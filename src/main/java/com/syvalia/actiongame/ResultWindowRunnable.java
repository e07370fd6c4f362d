package com.syvalia.actiongame;

import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.actiongame.ui.ActionGamePrepareScreen;

/**
 * Opens the result window. The flag is passed through as the first argument: true after victory,
 * false after defeat.
 */
final class ResultWindowRunnable
        implements Runnable
{
    private boolean show;
    private ActionGameLayer layer;

    ResultWindowRunnable(ActionGameLayer layer, boolean show)
    {
        this.layer = layer;
        this.show = show;
    }

    @Override
    public final void run()
    {
        ((ActionGamePrepareScreen)WindowManager.getWindow(WindowType.actionGameResultWindow)).show(this.show, this.layer, true);
    }
}
