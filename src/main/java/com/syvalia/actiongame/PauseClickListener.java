/*
 * Handles the pause button: after the tutorial it toggles the pause state and opens the pause
 * window for the layer, and during the tutorial only the base click handling runs.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.chat.data.GameState;
import com.syvalia.actiongame.ui.PauseInActionWindow;

final class PauseClickListener
        extends ClickListener
{
    private ActionGameLayer layer;

    PauseClickListener(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        if (GameState.newbieGuide.isGuideFinished())
        {
            // togglePause flips the current state rather than forcing a pause.
            this.layer.togglePause();
            ((PauseInActionWindow)WindowManager.getWindow(WindowType.pauseWindowInActionGame)).show(this.layer, true);
        }
    }
}
