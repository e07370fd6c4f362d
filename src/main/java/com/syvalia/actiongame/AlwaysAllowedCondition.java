/*
 * Condition that ignores the layer it is given and always reports itself as allowed.
 */
package com.syvalia.actiongame;

import com.syvalia.audio.Condition;

final class AlwaysAllowedCondition
        implements Condition
{
    AlwaysAllowedCondition(ActionGameLayer layer)
    {
    }

    @Override
    public final boolean isAllowed()
    {
        return true;
    }
}
