/*
 * Lets code read and set whether a reload is pending.
 */
package com.syvalia.war;

public interface GameApp {
	boolean isReloadPending();

	void setReloadPending(boolean pending);
}
