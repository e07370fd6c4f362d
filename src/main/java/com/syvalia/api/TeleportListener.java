/*
 * RandomTeleportCallback calls this with the reply's success flag, after loading user data on
 * success.
 */
package com.syvalia.api;

public interface TeleportListener {
	void onTeleported(boolean success);
}
