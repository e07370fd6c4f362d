/*
 * Two graphics quality levels, low and high.
 */
package com.syvalia.util;

public enum GraphicsQuality {
	low, high
}
