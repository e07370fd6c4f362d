/*
 * Opens the weapon switch menu. It resets and hides the change button, fans out the three other
 * weapon buttons with short rotation animations, and records the opening with Analytics. The bow,
 * crossbow and mace select listeners close the menu again by hiding those buttons and showing the
 * change button. During the newbie guide, a tap works only in the switch phase, and there it
 * starts the guide's mace step if that step is not yet passed.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.util.Analytics;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;
import com.syvalia.ui.city.widget.ActorGroup;

final class WeaponMenuListener extends ClickListener
{

    private ActionGameLayer owner;
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;
    private ActorGroup swordGroup;
    private ActorGroup crossbowGroup;
    private ActorGroup maceGroup;
    private ActorGroup bowGroup;

    WeaponMenuListener(ActionGameLayer owner, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton, ActorGroup swordGroup, ActorGroup crossbowGroup, ActorGroup maceGroup, ActorGroup bowGroup)
    {
        this.owner = owner;
        this.changeButton = changeButton;
        this.swordButton = swordButton;
        this.bowButton = bowButton;
        this.swordGroup = swordGroup;
        this.crossbowGroup = crossbowGroup;
        this.maceGroup = maceGroup;
        this.bowGroup = bowGroup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        if (!GameState.newbieGuide.isFinished())
        {
            // Outside the switch phase, a guide-time tap returns before anything changes,
            // including the analytics call.
            if (!owner.tutorialOverlay.isSwitchPhase())
            {
                return;
            }
            if (!owner.tutorialOverlay.isMacePassed())
            {
                owner.tutorialOverlay.beginMace();
            }
        }
        changeButton.reset();
        changeButton.setVisible(false);
        // Rotations are zeroed first because the fan uses rotateBy; without this, reopening the
        // menu would add to the angles left from the last opening.
        swordButton.setRotation(0.0F);
        owner.crossbowButton.setRotation(0.0F);
        owner.maceButton.setRotation(0.0F);
        bowButton.setRotation(0.0F);

        // Each group later turns by the same angle as its button with the opposite sign, so the
        // groups must start from 0 as well.
        swordGroup.setRotation(0.0F);
        crossbowGroup.setRotation(0.0F);
        maceGroup.setRotation(0.0F);
        bowGroup.setRotation(0.0F);

        // Fan out the buttons of the three weapons that are not currently selected
        if (owner.weaponType == 1)
        {

            // Slots are 5, 50 and 95 degrees, each reached over 0.2 s: with the sword current, the
            // crossbow takes 5, the bow 50 and the mace 95.
            owner.crossbowButton.setVisible(true);

            bowButton.setVisible(true);
            owner.maceButton.setVisible(true);

            owner.crossbowButton.addAction(Actions.rotateBy(-5.0F, 0.2F));

            crossbowGroup.addAction(Actions.rotateBy(5.0F, 0.2F));


            bowButton.addAction(Actions.rotateBy(-50.0F, 0.2F));

            bowGroup.addAction(Actions.rotateBy(50.0F, 0.2F));

            owner.maceButton.addAction(Actions.rotateBy(-95.0F, 0.2F));

            maceGroup.addAction(Actions.rotateBy(95.0F, 0.2F));

        }
        else if (owner.weaponType == 2)
        {
            // With the mace current, the sword moves into the 95 degree slot the mace takes
            // otherwise.
            owner.crossbowButton.setVisible(true);
            bowButton.setVisible(true);
            swordButton.setVisible(true);

            owner.crossbowButton.addAction(Actions.rotateBy(-5.0F, 0.2F));

            crossbowGroup.addAction(Actions.rotateBy(5.0F, 0.2F));


            bowButton.addAction(Actions.rotateBy(-50.0F, 0.2F));
            bowGroup.addAction(Actions.rotateBy(50.0F, 0.2F));

            swordButton.addAction(Actions.rotateBy(-95.0F, 0.2F));

            swordGroup.addAction(Actions.rotateBy(95.0F, 0.2F));
        }
        else if (owner.weaponType == 3)
        {
            // With the bow current, the mace moves up to the 50 degree slot and the sword takes
            // 95.
            owner.crossbowButton.setVisible(true);
            owner.maceButton.setVisible(true);
            swordButton.setVisible(true);

            owner.crossbowButton.addAction(Actions.rotateBy(-5.0F, 0.2F));
            crossbowGroup.addAction(Actions.rotateBy(5.0F, 0.2F));

            owner.maceButton.addAction(Actions.rotateBy(-50.0F, 0.2F));

            maceGroup.addAction(Actions.rotateBy(50.0F, 0.2F));

            swordButton.addAction(Actions.rotateBy(-95.0F, 0.2F));

            swordGroup.addAction(Actions.rotateBy(95.0F, 0.2F));
        }
        else
        {
            // Every other type, the crossbow included, lands here: the bow takes the 5 degree
            // slot, the mace 50 and the sword 95.
            bowButton.setVisible(true);
            owner.maceButton.setVisible(true);
            swordButton.setVisible(true);

            bowButton.addAction(Actions.rotateBy(-5.0F, 0.2F));
            bowGroup.addAction(Actions.rotateBy(5.0F, 0.2F));

            owner.maceButton.addAction(Actions.rotateBy(-50.0F, 0.2F));
            maceGroup.addAction(Actions.rotateBy(50.0F, 0.2F));

            swordButton.addAction(Actions.rotateBy(-95.0F, 0.2F));

            swordGroup.addAction(Actions.rotateBy(95.0F, 0.2F));

        }
        // Reached only when the menu actually opens.
        Analytics.trackWeaponMenu();
    }

}
