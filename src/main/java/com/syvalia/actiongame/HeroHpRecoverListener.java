/*
 * Opens the in-game HP recovery window from the plus button beside the HP bar, pausing play first.
 * During the tutorial only the base click handling runs.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.chat.data.GameState;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.actiongame.ui.HeroHpRecoverInActionWindow;

final class HeroHpRecoverListener
        extends ButtonClickListener
{
    private ActionGameLayer layer;

    HeroHpRecoverListener(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        if (GameState.newbieGuide.isGuideFinished())
        {
            // Checking the flag first keeps an already-paused game from being resumed by the
            // toggle.
            if (!this.layer.paused) this.layer.togglePause();
            ((HeroHpRecoverInActionWindow)WindowManager.getWindow(WindowType.heroHpRecoverWindowInActionGame)).show(this.layer, true);
        }
    }
}
