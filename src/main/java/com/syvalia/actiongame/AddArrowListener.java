/*
 * Handles the plus button next to the ammo counter by pausing play if needed and opening the
 * add-arrow window for the layer; during the tutorial only the base click handling runs.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.chat.data.GameState;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.actiongame.ui.ItemListScreen;

final class AddArrowListener
        extends ButtonClickListener
{
    private ActionGameLayer layer;

    AddArrowListener(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        if (GameState.newbieGuide.isGuideFinished())
        {
            // Pauses only when running, so a click while already paused does not resume the game.
            if (!this.layer.paused) this.layer.togglePause();
            ((ItemListScreen) WindowManager.getWindow(WindowType.addArrowWindowInActionGame)).show(this.layer, true);
        }
    }
}
