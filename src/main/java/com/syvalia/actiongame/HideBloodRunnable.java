/*
 * Runs when a blood splat's fade ends and hides that splat, freeing its pool slot for the next hit
 * in onHeroHurt.
 */
package com.syvalia.actiongame;

final class HideBloodRunnable
        implements Runnable
{
    private int index;
    private ActionGameLayer layer;

    HideBloodRunnable(ActionGameLayer layer, int index)
    {
        this.layer = layer;
        this.index = index;
    }

    @Override
    public final void run()
    {
        this.layer.bloodSplats[this.index].setVisible(false);
    }
}
