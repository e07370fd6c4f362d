/*
 * Hides the hurt indicator after its fade, so the next hit in onHeroHurt can start it again.
 */
package com.syvalia.actiongame;

final class HideIndicatorRunnable
        implements Runnable
{
    private ActionGameLayer layer;

    HideIndicatorRunnable(ActionGameLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public final void run()
    {
        this.layer.hurtIndicator.setVisible(false);
    }
}
