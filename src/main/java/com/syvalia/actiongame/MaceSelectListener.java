/*
 * Handles a tap on the mace entry: it selects weapon type 2 and collapses the weapon menu to the
 * change button. During the newbie guide, the tap counts only in the switch phase, and there it
 * also ends the guide's mace step if that step is not yet passed.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class MaceSelectListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;

    MaceSelectListener(ActionGameLayer owner, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton)
    {
        this.owner = owner;
        this.changeButton = changeButton;
        this.swordButton = swordButton;
        this.bowButton = bowButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // Once the guide is finished, both tutorial checks are skipped and the tap always selects
        // the mace.
        if (!GameState.newbieGuide.isFinished())
        {
            if (!owner.tutorialOverlay.isSwitchPhase())
            {
                // Outside the switch phase, a guide-time tap leaves the weapon and the menu as
                // they are.
                return;
            }
            if (!owner.tutorialOverlay.isMacePassed())
            {
                owner.tutorialOverlay.endMace();
            }
        }
        owner.weaponType = 2;
        owner.hero.setState(owner.weaponType);
        // This collapses the menu: only changeButton stays visible and every fanned-out button is
        // hidden.
        changeButton.setVisible(true);
        swordButton.setVisible(false);
        owner.maceButton.setVisible(false);
        bowButton.setVisible(false);
        owner.crossbowButton.setVisible(false);
    }

}
