package com.syvalia.ui.action.event;

/** A monster's place in its wave (order) and its lane (slot, 0..1). */
public final class SpawnAction extends Action {
	public final int order;
	public final float slot;

	public SpawnAction(int order, float slot) {
		this.order = order;
		this.slot = slot;
	}
}
