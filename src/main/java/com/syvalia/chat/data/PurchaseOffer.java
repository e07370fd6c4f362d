/*
 * Holds one shop slot: its period start time and its offer table id.
 */
package com.syvalia.chat.data;

public final class PurchaseOffer {
   public long startTime;
   public int productId;
}
