package com.syvalia.types;

/**
 * The scenes as the server numbers them (by ordinal), in SceneType's order.
 */
public enum SceneKind {
    castle,
    earth,
    action_game
}
