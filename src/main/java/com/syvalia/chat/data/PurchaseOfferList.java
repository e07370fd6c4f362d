/*
 * Builds the six fixed price points of the shop from the offer table and registers their store
 * product ids with the application's store. The store's product list is cleared and refilled in
 * the same order as the offers.
 */
package com.syvalia.chat.data;

import com.badlogic.gdx.Gdx;
import com.syvalia.assets.DataTables;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.war.WarGame;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseOfferList {
   private List<PurchaseOffer> offers = new ArrayList<>();

   public final void refreshOffers(long timestamp) {
      this.offers.clear();
      this.offers.add(createOffer("0.99", timestamp));
      this.offers.add(createOffer("4.99", timestamp));
      this.offers.add(createOffer("9.99", timestamp));
      this.offers.add(createOffer("19.99", timestamp));
      this.offers.add(createOffer("49.99", timestamp));
      this.offers.add(createOffer("99.99", timestamp));
      WarGame applicationListener = (WarGame)Gdx.app.getApplicationListener();
      applicationListener.store.clearProducts();

      for(int i = 0; i < this.offers.size(); ++i) {
         String id = DataTables.offers.get(this.offers.get(i).productId).getProductId();
         applicationListener.store.addProduct(id);
      }

   }

   // each price point rotates through its active offers once per switch period
   private static PurchaseOffer createOffer(String price, long timestamp) {
      ArrayList<Offer> datas = DataTables.offers.findByPrice(price);
      long switchTime = datas.get(0).getSwitchHours() * 3600000L;
      PurchaseOffer o = new PurchaseOffer();
      o.startTime = timestamp - timestamp % switchTime;
      ArrayList<Offer> matches = new ArrayList<>();

      for (Offer data : datas) {
         if (data.getActive() == 1) {
            matches.add(data);
         }
      }

      int index = (int) (timestamp / switchTime) % matches.size();
      o.productId = matches.get(index).getId();
      return o;
   }

   public final List<PurchaseOffer> getOffers() {
      return this.offers;
   }
}
