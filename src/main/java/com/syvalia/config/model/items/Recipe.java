package com.syvalia.config.model.items;

/**
 * A crafting recipe; cost is paid in coins.
 */
public final class Recipe {
    private int id;
    private long cost;

    public int getId() {
        return id;
    }

    public long getCost() {
        return cost;
    }
}
