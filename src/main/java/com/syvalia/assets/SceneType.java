/*
 * Lists three scene kinds as bare constants, with no data or behaviour attached.
 */
package com.syvalia.assets;

public enum SceneType {
    castle,
    earth,
    action;
}
