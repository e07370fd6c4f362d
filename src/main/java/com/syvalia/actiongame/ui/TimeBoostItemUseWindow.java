/*
 * A final BaseWindow subclass that declares no members of its own.
 */
package com.syvalia.actiongame.ui;

public final class TimeBoostItemUseWindow extends BaseWindow {
}
