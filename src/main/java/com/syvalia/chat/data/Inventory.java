/*
 * Keeps the client's item list, the current crafting job and the latest random reward results. The
 * item list stays sorted by position id, with positions from 0 upward. addItem and removeItems
 * find slots by walking that order, and replaceItem rebuilds the list so the order is kept. When
 * an edited item is the one the hero is wearing, the hero's equipment is also updated so both
 * copies match.
 */
package com.syvalia.chat.data;

import com.syvalia.assets.DataTables;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.ItemMessage.CraftEvent;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;
import com.syvalia.protobuf.ItemMessage.ItemInfos;
import com.syvalia.protobuf.WarMessage.RandomRewardsResult;
import com.syvalia.protobuf.WarMessage.RandomRewardsResultPush;

import java.util.ArrayList;
import java.util.List;

public final class Inventory {
   private ArrayList<ItemInfo> items = new ArrayList<>();
   private boolean crafting;
   private CraftEvent craftEvent;
   private List<RandomRewardsResult> rewardResults;
   private int lastCraftedItemId = 0;

   /**
    * Entries with id 0 are dropped. When the message has no event, crafting turns false but the
    * previous craftEvent is kept. lastCraftedItemId changes only when the field is present.
    */
   public final void update(ItemInfos infos) {
      this.items.clear();
      int count = infos.getInfosCount();

      for(int i = 0; i < count; ++i) {
         ItemInfo item = infos.getInfos(i);
         if (item.getId() != 0) {
            this.items.add(item);
         }
      }

      this.crafting = infos.hasEvent();
      if (this.crafting) {
         this.craftEvent = infos.getEvent();
      }

      if (infos.hasLastCraftedItemId()) {
         this.lastCraftedItemId = infos.getLastCraftedItemId();
      }

   }

   public final void setRewards(RandomRewardsResultPush result) {
      this.rewardResults = result.getResultsList();
   }

   public final boolean isCrafting() {
      return this.crafting;
   }

   public final CraftEvent getCraftEvent() {
      return this.craftEvent;
   }

   public final ArrayList<ItemInfo> getItems() {
      return this.items;
   }

   /**
    * The job starts at the current server time. normalizeCrafting later ends it once begin time
    * plus total time has passed.
    */
   public final void startCrafting(int recipeId, ArrayList<Integer> materialIds, long time) {
      CraftEvent.Builder cb = CraftEvent.newBuilder().setRecipeId(recipeId).setBeginTimeStamp(GameState.getServerTime()).setTotalTime(time);
      int count = materialIds.size();

      for(int i = 0; i < count; ++i) {
         cb.addMaterialIds(materialIds.get(i).intValue());
      }

      this.crafting = true;
      this.craftEvent = cb.build();
   }

   public final void clearCrafting() {
      this.crafting = false;
   }

   public final void normalizeCrafting() {
      if (this.crafting && this.craftEvent.getBeginTimeStamp() + this.craftEvent.getTotalTime() <= GameState.getServerTime()) {
         this.crafting = false;
      }

   }

   public final void addItem(int iid) {
      // equipment never stacks, other items stack on an existing entry
      if (DataTables.items.get(iid).getType() == ItemType.Equipment) {
         int pos = this.nextFreePosition();
         ItemInfo equipmentInfo = ItemInfo.newBuilder().setId(iid).setAmount(1L).setPositionId(pos).build();
         this.replaceItem(equipmentInfo);
      } else {
         ItemInfo info = this.findItemById(iid);
         ItemInfo newInfo;
         if (info == null) {
            int pos = this.nextFreePosition();
            newInfo = ItemInfo.newBuilder().setId(iid).setAmount(1L).setPositionId(pos).build();
         } else {
            newInfo = info.toBuilder().setId(iid).setAmount(info.getAmount() + 1L).build();
         }

         this.replaceItem(newInfo);
      }

   }

   private ItemInfo findItemById(int iid) {
      for(int i = 0; i < this.items.size(); ++i) {
         ItemInfo item = this.items.get(i);
         if (item.getId() == iid) {
            return item;
         }
      }

      return null;
   }

   public final ItemInfo getItemByPosition(int pos) {
      for(int i = 0; i < this.items.size(); ++i) {
         ItemInfo item = this.items.get(i);
         if (item.getPositionId() == pos) {
            return item;
         }
      }

      return null;
   }

   // first gap in the position sequence, or the position after the last item
   private int nextFreePosition() {
      int pos = -1;

      for(int i = 0; i < this.items.size(); ++i) {
         ItemInfo item = this.items.get(i);
         if (item.getPositionId() != pos + 1) {
            return pos + 1;
         }

         pos = item.getPositionId();
      }

      return pos + 1;
   }

   // inserts or replaces the item, keeping the list ordered by position
   private void replaceItem(ItemInfo replacement) {
      ArrayList<ItemInfo> newList = new ArrayList<>();
      boolean replaced = false;

      for(int i = 0; i < this.items.size(); ++i) {
         ItemInfo item = this.items.get(i);
         if (item.getPositionId() < replacement.getPositionId()) {
            newList.add(item);
         } else if (item.getPositionId() == replacement.getPositionId()) {
            newList.add(replacement);
            replaced = true;
         } else {
            if (!replaced) {
               newList.add(replacement);
               replaced = true;
            }

            newList.add(item);
         }
      }

      if (!replaced) {
         newList.add(replacement);
      }

      this.items = newList;
   }

   public final void removeItem(int iid) {
      this.removeItems(iid, 1);
   }

   public final void consumeItem(int iid) { this.removeItem(iid); }

   public final void useItem(int iid) { this.removeItem(iid); }

   /**
    * The amount is floored at 0 and the entry stays in the list with amount 0. getItemType casts
    * to EquipmentItem, and it is reached only after isEquipped returned true, which already
    * confirmed the item is equipment.
    */
   public final void removeItems(int iid, int count) {
      ItemInfo item = this.findItemById(iid);
      if (item != null) {
         long afterUse = item.getAmount() - count;
         afterUse = afterUse >= 0L ? afterUse : 0L;
         ItemInfo newInfo = item.toBuilder().setAmount(afterUse).build();
         this.replaceItem(newInfo);
         if (GameState.hero.isEquipped(newInfo)) {
            GameState.hero.setEquipment(getItemType(iid), null);
         }
      }

   }

   private static EquipmentType getItemType(int iid) {
      EquipmentItem equip = (EquipmentItem)DataTables.items.get(iid);
      return equip.getEquipmentType();
   }

   /**
    * When the gem list is shorter than hole + 1, it is padded with 0 (empty holes). For example,
    * one gem and hole 3 give [g, 0, 0, 0] before index 3 is set.
    */
   public final void inlayGem(int pos, int gem, int hole) {
      ItemInfo item = this.getItemByPosition(pos);
      List<Integer> holes = item.getGemsList();
      if (holes.size() < hole + 1) {
         holes = new ArrayList<>(holes);

         while(holes.size() < hole + 1) {
            holes.add(0);
         }
      }

      ItemInfo newInfo = item.toBuilder().clearGems().addAllGems(holes).setGems(hole, gem).build();
      this.replaceItem(newInfo);
      if (GameState.hero.isEquipped(newInfo)) {
         GameState.hero.setEquipment(getItemType(newInfo.getId()), newInfo);
      }

   }

   /**
    * Setting a hole to 0 empties it. The hole index must already exist in the item's gem list.
    */
   public final void digUpGem(int pos, int hole) {
      ItemInfo item = this.getItemByPosition(pos);
      ItemInfo newInfo = item.toBuilder().setGems(hole, 0).build();
      this.replaceItem(newInfo);
      if (GameState.hero.isEquipped(newInfo)) {
         GameState.hero.setEquipment(getItemType(newInfo.getId()), newInfo);
      }

   }

   public final int getLastCraftedItemId() {
      return this.lastCraftedItemId;
   }

   /**
    * The results are handed out once; the field is nulled, so the next call returns null until
    * setRewards runs again.
    */
   public final List<RandomRewardsResult> takeRewardResults() {
      List<RandomRewardsResult> results = this.rewardResults;
      this.rewardResults = null;
      return results;
   }
}
