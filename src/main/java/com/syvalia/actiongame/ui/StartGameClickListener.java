/*
 * Start button listener for ActionGamePrepareScreen. The first click after each show() queues
 * startAction in pendingStart for hide() to run, sends one request and starts the window's
 * transition; later clicks do nothing until show() clears pendingStart.
 */
package com.syvalia.actiongame.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.core.data.NewbieGuideData;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.api.GameNetwork;
import com.syvalia.types.SceneKind;

final class StartGameClickListener extends ButtonClickListener {
    private ActionGamePrepareScreen screen;

    StartGameClickListener(ActionGamePrepareScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.pendingStart == null) {
            screen.pendingStart = screen.startAction;
            // Before the newbie guide is completed it asks to enter the action game scene; after
            // that it sends the result with the victory flag, arrows used and remaining HP stored
            // by show().
            if (!NewbieGuideData.isCompleted()) {
                GameNetwork.sceneApi.enterScene(SceneKind.action_game.ordinal());
            } else {
                GameNetwork.actionGameApi.sendActionGameResult(screen.victory, screen.arrowsUsed, screen.heroHp);
            }
            screen.transition(true, false);
        }
    }
}
