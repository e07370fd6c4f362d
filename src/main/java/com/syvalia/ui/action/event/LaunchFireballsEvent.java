/*
 * A data-less action-game event; only its class identifies it.
 */
package com.syvalia.ui.action.event;

public final class LaunchFireballsEvent extends Action {
}
