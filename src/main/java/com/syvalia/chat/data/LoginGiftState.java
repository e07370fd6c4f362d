/*
 * Keeps the login gift list and the last claimed and last available indexes from the server.
 * onCollected marks every available gift as claimed until the next update.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.LoginGiftMessage.LoginGiftInfo;

import java.util.List;

public final class LoginGiftState {
   private List<ItemInfo> items;
   private int lastClaimed = 0;
   private int lastAvailable = 0;
   private int timezone;

   public final List<ItemInfo> getItems() {
      return this.items;
   }

   public final int getLastClaimed() {
      return this.lastClaimed;
   }

   public final int getLastAvailable() {
      return this.lastAvailable;
   }

   public final void update(LoginGiftInfo info) {
      this.items = info.getItemInfoList();
      this.lastClaimed = info.getLastClaimed();
      this.lastAvailable = info.getLastAvailable();
      this.timezone = info.getTimezone();
   }

   public final void onCollected() {
      this.lastClaimed = this.lastAvailable;
   }

   public final int getTimezone() {
      return this.timezone;
   }
}
