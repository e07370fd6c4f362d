/*
 * Fireball button that recolors itself every frame: gray while energy is below one fireball's cost
 * of 25 or the fireball is not owned, and white otherwise. Touchability is set separately by
 * restart.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.Color;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.control.button.ActionButton;

final class SkillButton
        extends ActionButton
{
    private ActionGameLayer layer;

    SkillButton(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        if ((this.layer.fireEnergy < 25L) || (!GameState.hero.hasFireBall()))
        {
            setColor(Color.GRAY);
            return;
        }
        setColor(Color.WHITE);
    }
}
