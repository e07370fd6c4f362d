/*
 * Paints the combo label and the run's digits for its ComboCounter, skipping counts of 0 and 1, so
 * a run shows only from its second hit.
 */
package com.syvalia.actiongame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ComboDrawer extends Actor
{

    private ComboCounter owner;

    ComboDrawer(ComboCounter comboCounter)
    {
        owner = comboCounter;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        if (owner.comboCount != 0 && owner.comboCount != 1)
        {
            Color color = getColor();
            color.a = parentAlpha;
            batch.setColor(color);
            batch.draw(owner.comboRegion, 150 - owner.comboRegion.getRegionWidth() / 2, 340F);
            // Digits are 20 px apart and centred on x 150: a 3-digit run starts at 120 and draws
            // at 120, 140 and 160. The list is walked from its end, so the most significant digit
            // comes first.
            int x = 150 - (owner.digits.size() * 20) / 2;
            for (int i = owner.digits.size() - 1; i >= 0; i--)
            {
                batch.draw(owner.digitRegions[owner.digits.get(i)], x, 300F);
                x += 20;
            }

            // Alpha goes back to 1 so later draws in the same batch are not faded.
            color.a = 1.0F;
            batch.setColor(color);
        }
    }
}
