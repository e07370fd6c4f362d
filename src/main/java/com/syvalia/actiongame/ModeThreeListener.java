package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class ModeThreeListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton panelOne;
    private ActionButton panelTwo;
    private ActionButton panelThree;

    ModeThreeListener(ActionGameLayer owner, ActionButton panelOne, ActionButton panelTwo, ActionButton panelThree)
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
        // Unlike the mace option, this one does nothing during the guide until its weapon step is
        // done.
        if (GameState.newbieGuide.isFinished() || owner.tutorialOverlay.isMacePassed())
        {

            // Type 3 makes setState show the bow hand and aim arrow.
            owner.weaponType = 3;
            owner.hero.setState(owner.weaponType);
            panelOne.setVisible(true);
            panelTwo.setVisible(false);
            owner.maceButton.setVisible(false);
            panelThree.setVisible(false);
            owner.crossbowButton.setVisible(false);
        }
    }

}
