package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class ModeTwoListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton panelOne;
    private ActionButton panelTwo;
    private ActionButton panelThree;

    ModeTwoListener(ActionGameLayer owner, ActionButton panelOne, ActionButton panelTwo, ActionButton panelThree)
    {
        this.owner = owner;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // During the guide, clicks are ignored unless the weapon step is active. The guide hears
        // of the mace pick only while that step is not yet done.
        if (!GameState.newbieGuide.isFinished())
        {
            if (!owner.tutorialOverlay.isSwitchPhase())
            {
                return;
            }
            if (!owner.tutorialOverlay.isMacePassed())
            {
                owner.tutorialOverlay.endMace();
            }
        }
        // Type 2 makes setState show the mace hand.
        owner.weaponType = 2;
        owner.hero.setState(owner.weaponType);
        // This collapses the menu: only panelOne stays visible and every fanned-out button is
        // hidden.
        panelOne.setVisible(true);
        panelTwo.setVisible(false);
        owner.maceButton.setVisible(false);
        panelThree.setVisible(false);
        owner.crossbowButton.setVisible(false);
    }

}
