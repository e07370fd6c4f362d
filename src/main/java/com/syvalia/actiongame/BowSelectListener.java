/*
 * Handles a tap on the bow entry of the weapon menu. Once the newbie guide is finished or its mace
 * step has been passed, it selects weapon type 3, passes that to the hero's setState and collapses
 * the menu back to the change button.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class BowSelectListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;

    BowSelectListener(ActionGameLayer owner, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton)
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
        // Until this gate is met, a tap does nothing beyond the base click handling, and the
        // fanned-out menu stays open.
        if (GameState.newbieGuide.isFinished() || owner.tutorialOverlay.isMacePassed())
        {

            // 3 is the bow; the crossbow listener uses 4 and the mace listener 2 for the same
            // field.
            owner.weaponType = 3;
            owner.hero.setState(owner.weaponType);
            changeButton.setVisible(true);
            swordButton.setVisible(false);
            owner.maceButton.setVisible(false);
            bowButton.setVisible(false);
            owner.crossbowButton.setVisible(false);
        }
    }

}
