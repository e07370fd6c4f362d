package com.syvalia.ui.action.event;

/** A melee swing lands now; flag is true for the mace. */
public final class FlagEvent extends Action {
	public final boolean flag;

	public FlagEvent(boolean flag) {
		this.flag = flag;
	}
}
