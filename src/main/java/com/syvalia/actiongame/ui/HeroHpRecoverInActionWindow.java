package com.syvalia.actiongame.ui;

/**
 * The hero HP window of a running action game; like the pause window, the run is held while it
 * shows and goes on when it is left.
 */
public final class HeroHpRecoverInActionWindow extends PauseInActionWindow {
}
