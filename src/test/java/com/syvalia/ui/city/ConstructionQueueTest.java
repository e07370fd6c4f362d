/*
 * Checks that ConstructionQueue keeps one entry per BuildingModel: added as constructing, then
 * upgrading, it counts once and ends upgrading.
 */
package com.syvalia.ui.city;

import static org.junit.Assert.assertEquals;

import com.syvalia.ui.city.building.BuildingModel;
import com.syvalia.ui.queue.ConstructionQueue;

import org.junit.Test;

public class ConstructionQueueTest {
	@Test
	public void aBuildingIsQueuedOnceWhateverItsEvent() {
		ConstructionQueue queue = ConstructionQueue.getInstance();
		// The queue is a shared singleton, so it is emptied first.
		queue.clearQueue();
		BuildingModel model = new BuildingModel();
		queue.addConstructing(model);
		queue.addUpgrading(model);
		assertEquals(BuildingModel.State.upgrading, model.getState());
		assertEquals(1, queue.size());
		queue.clearQueue();
		assertEquals(0, queue.size());
	}
}
