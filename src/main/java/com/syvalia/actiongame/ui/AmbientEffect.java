/*
 * Adds nothing to BaseWindow: its layout, opening and closing apply unchanged.
 */
package com.syvalia.actiongame.ui;

public final class AmbientEffect extends BaseWindow {
}
