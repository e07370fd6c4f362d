/*
 * Handles a tap on the crossbow entry of the weapon menu. Once the newbie guide is finished or its
 * mace step has been passed, it selects weapon type 4, passes that to the hero's setState and
 * collapses the menu back to the change button.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class CrossbowSelectListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;

    CrossbowSelectListener(ActionGameLayer owner, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton)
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
        // Until this gate is met, the tap is ignored and the fanned-out menu stays open.
        if (GameState.newbieGuide.isFinished() || owner.tutorialOverlay.isMacePassed())
        {
            // 4 falls into the crossbow branch of HeroActions.setState.
            owner.weaponType = 4;
            owner.hero.setState(owner.weaponType);
            changeButton.setVisible(true);
            swordButton.setVisible(false);
            owner.maceButton.setVisible(false);
            bowButton.setVisible(false);
            owner.crossbowButton.setVisible(false);
        }
    }

}
