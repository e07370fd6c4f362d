/*
 * Plain holder of one offer's fields, read through getters only; nothing here sets them.
 */
package com.syvalia.config.model.entry;

/**
 * One purchase offer. Offers sharing a price rotate every switchHours; productId is the store SKU.
 */
public final class Offer {
    private int id;
    private String productId;
    /**
     * Stored as text; nothing here parses it.
     */
    private String price;
    private long switchHours;
    private int active;
    private String title;
    private String tag;

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public long getSwitchHours() {
        return switchHours;
    }

    /**
     * Returns switchHours as well, so the duration and the rotation period are one value.
     */
    public long getDurationHours() {
        return switchHours;
    }

    public int getActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
