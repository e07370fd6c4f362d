/*
 * Sword choice in the weapon menu: it sets weapon type 1 on the layer and the hero, then closes
 * the menu by showing the change button and hiding all four weapon buttons.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class SwordSelectListener
        extends ClickListener
{
    private ActionGameLayer layer;
    private ActionButton changeButton;
    private ActionButton swordButton;
    private ActionButton bowButton;

    SwordSelectListener(ActionGameLayer layer, ActionButton changeButton, ActionButton swordButton, ActionButton bowButton)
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
        // During the tutorial the sword can be chosen only after the mace step has passed; until
        // then clicks are ignored.
        if ((!GameState.newbieGuide.isGuideFinished()) &&
                (!this.layer.tutorialOverlay.isMacePassed())) return;
        // The value is stored on the layer before hero.setState reads it back, and it matches the
        // layer's starting weapon type of 1.
        this.layer.weaponType = 1;
        this.layer.hero.setState(this.layer.weaponType);
        this.changeButton.setVisible(true);
        this.swordButton.setVisible(false);
        this.layer.maceButton.setVisible(false);
        this.bowButton.setVisible(false);
        this.layer.crossbowButton.setVisible(false);
    }
}
