/*
 * Queued by showResult to run after its one-second delay, it opens the result window with the win
 * or loss flag and the layer the result came from.
 */
package com.syvalia.actiongame;

import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.actiongame.ui.ActionGamePrepareScreen;

final class ResultWindowRunnable
        implements Runnable
{
    private boolean victory;
    private ActionGameLayer layer;

    ResultWindowRunnable(ActionGameLayer layer, boolean victory)
    {
        this.layer = layer;
        this.victory = victory;
    }

    @Override
    public final void run()
    {
        ((ActionGamePrepareScreen)WindowManager.getWindow(WindowType.actionGameResultWindow)).show(this.victory, this.layer, true);
    }
}
