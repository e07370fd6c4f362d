/*
 * Declares a package-private final class with no declared fields or methods.
 */
package com.syvalia.audio;

final class WindowSwitchMap {
}
