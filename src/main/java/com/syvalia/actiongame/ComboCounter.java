/*
 * Counts consecutive hits, remembers the best run and pops the counter with a scale-and-fade
 * animation on each hit. The ComboDrawer child reads comboCount, digits and the atlas regions to
 * paint it. addHit bumps the count and marks the digit list stale, act rebuilds the digits on the
 * next frame, and resetTimerNow or reset end the run.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.syvalia.ui.city.widget.ActorGroup;

import java.util.ArrayList;

final class ComboCounter extends ActorGroup
{

    private ActionGameLayer owner;
    int comboCount;
    private int maxCombo;
    private float resetTimer;
    ArrayList<Integer> digits = new ArrayList<Integer>();
    TextureRegion digitRegions[];
    TextureRegion comboRegion;
    private ComboDrawer drawer;
    private boolean digitsBuilt;

    public final void reset()
    {
        comboCount = 0;
        resetTimer = 0.0F;
        maxCombo = 0;
        digitsBuilt = false;
        digits.clear();
    }

    public final int getMaxCombo()
    {
        return maxCombo;
    }

    public ComboCounter(ActionGameLayer owner)
    {
        this.owner = owner;
        TextureAtlas atlas = owner.screen.getGame().getAssetManager().get("action/action.atlas");
        comboRegion = atlas.findRegion("combo");
        digitRegions = new TextureRegion[10];
        for (int i = 0; i < 10; i++)
            digitRegions[i] = atlas.findRegion("c" + i);

        drawer = new ComboDrawer(this);
        addActor(drawer);
        setOrigin(150F, 340F);
    }

    public final void resetTimerNow()
    {
        resetTimer = 1.0F;
    }

    public final void addHit()
    {
        comboCount++;
        // Energy is granted only from the second hit of a run onward, 3 per hit.
        if (comboCount > 1)
            owner.addEnergy(3);
        if (maxCombo < comboCount)
            maxCombo = comboCount;
        resetTimer = 0.0F;
        // Dropping the running animation and restoring full scale and alpha lets every hit restart
        // the pop from an opaque, normal-size counter.
        clearActions();
        setScale(1.0F);
        Color color = getColor();
        setColor(color.r, color.g, color.b, 1.0F);
        // The pop grows with the run and is capped: 3 hits give 1.2 + 0.6 = 1.8, while 4 hits
        // reach 2.0 and every later hit stays at 2.0.
        float scale = 1.2F + comboCount / 5.0F;
        if (scale > 2.0F)
            scale = 2.0F;
        // Grows fast, settles back over 0.2 s, then fades out over 0.5 s after a 1 s pause.
        addAction(Actions.sequence(
            Actions.scaleTo(scale, scale, 0.1F, Interpolation.exp5Out), Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.delay(1.0F, Actions.alpha(0.0F, 0.5F))
        ));
        digitsBuilt = false;
    }

    @Override
    public final void act(float delta)
    {
        super.act(delta);

        // resetTimerNow sets this to 1, so the next frame ends the run; only addHit sets it back
        // to 0.
        if (resetTimer >= 1.0F)
            comboCount = 0;
        if (comboCount != 0 && !digitsBuilt)
        {
            // Digits are stored least significant first
            digits.clear();
            // For 120 the list becomes 0, 2, 1.
            for (int i = comboCount; i > 0; i /= 10)
                digits.add(i % 10);

            digitsBuilt = true;
        }
    }
}
