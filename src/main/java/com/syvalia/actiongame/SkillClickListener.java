/*
 * Handles the fireball button. During the tutorial it works only in the magic phase and finishes
 * that phase. With at least 25 energy it spends the cost, posts a fireball launch event to the
 * game stage's scene manager, and records the cast in analytics.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.util.Analytics;
import com.syvalia.chat.data.GameState;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.action.event.LaunchFireballsEvent;

final class SkillClickListener
        extends ClickListener
{
    private WorldScreen screen;
    private ActionGameLayer layer;

    SkillClickListener(ActionGameLayer layer, WorldScreen screen)
    {
        this.layer = layer;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        if (!GameState.newbieGuide.isGuideFinished())
        {
            if (!this.layer.tutorialOverlay.isMagicPhase()) return;
            this.layer.tutorialOverlay.finishMagic();
        }
        // Below 25 the click has no effect, so the event and the tracking happen only when energy
        // was actually spent.
        if (this.layer.fireEnergy >= 25L)
        {
            this.layer.consumeEnergy();
            this.screen.getGameStage().sceneManager.postEvent(new LaunchFireballsEvent());
            Analytics.trackFireBall();
        }
    }
}
