/*
 * Handles the fire button: it gates the button behind the tutorial's fire step, makes the hero
 * act, and closes an open weapon menu back to its single change button.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class FireButtonListener
        extends ClickListener
{
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;
    private ActionGameLayer layer;

    FireButtonListener(ActionGameLayer layer, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton)
    {
        this.layer = layer;
        this.changeButton = changeButton;
        this.swordButton = swordButton;
        this.bowButton = bowButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // While the tutorial runs, clicks outside the fire step do nothing; on the fire step, the
        // step is finished before the hero acts.
        if (!GameState.newbieGuide.isGuideFinished())
        {
            if (!this.layer.tutorialOverlay.isFireStep()) return;
            this.layer.tutorialOverlay.finishFire();
        }
        this.layer.hero.performAction();
        // A hidden change button means the weapon menu is open, so firing restores the change
        // button and hides all four weapon choices.
        if (!this.changeButton.isVisible())
        {
            this.changeButton.setVisible(true);
            this.swordButton.setVisible(false);
            this.layer.maceButton.setVisible(false);
            this.bowButton.setVisible(false);
            this.layer.crossbowButton.setVisible(false);
        }
    }
}
