/*
 * Final, empty subclass: whatever it does comes from BaseWindow alone.
 */
package com.syvalia.actiongame.ui;

public final class BuildingInfoWindow extends BaseWindow {
}
