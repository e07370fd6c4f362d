/*
 * Group holding the fireball gauge; it copies the fireball button's X scale every frame, so the
 * gauge grows and shrinks together with the button.
 */
package com.syvalia.actiongame;

import com.syvalia.ui.city.widget.ActorGroup;

final class SkillScaleGroup
        extends ActorGroup
{
    private ActionGameLayer layer;

    SkillScaleGroup(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);
        setScale(this.layer.fireBallButton.getScaleX());
    }
}
