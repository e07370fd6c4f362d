/*
 * Layer.act skips its acting while any added condition answers false.
 */
package com.syvalia.audio;

public interface Condition {
	boolean isAllowed();
}
