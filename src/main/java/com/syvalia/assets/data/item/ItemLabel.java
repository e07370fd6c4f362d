/*
 * An empty final type with no fields or methods of its own.
 */
package com.syvalia.assets.data.item;

public final class ItemLabel {
}
