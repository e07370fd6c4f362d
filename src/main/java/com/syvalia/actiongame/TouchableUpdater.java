/*
 * An action button that, after its own update each frame, enables touch while the hero's current
 * weapon is ready and disables it otherwise.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.syvalia.ui.city.control.button.ActionButton;

final class TouchableUpdater extends ActionButton
{

    private ActionGameLayer owner;

    TouchableUpdater(ActionGameLayer owner)
    {
        this.owner = owner;
    }

    @Override
    public final void act(float delta)
    {

        super.act(delta);
        // Touchable changes only when it disagrees with readiness, so a steady state causes no
        // change.
        if (owner.hero.isActionReady() && getTouchable() != Touchable.enabled)
        {
            setTouchable(Touchable.enabled);
        }
        else if (!owner.hero.isActionReady() && getTouchable() == Touchable.enabled)
        {
            setTouchable(Touchable.disabled);
        }
    }

}
