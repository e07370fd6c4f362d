/*
 * Keeps the client's copy of the hero: level, experience, hit points, equipment, arrows and
 * unlocked talents. update() replaces this state from a server HeroInfo and rebuilds the talent
 * lookups; the other mutators apply local changes between updates. Attack, defense and max HP are
 * not stored: each call takes the current level chart and adds the overall boosts, flat first and
 * then percent. Battle HP and heal time are worked out from the stored hit points, their timestamp
 * and the server clock.
 */
package com.syvalia.chat.data;

import com.syvalia.assets.DataTables;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.EquipmentItem;
import com.syvalia.config.model.entry.HeroLevel;
import com.syvalia.config.model.entry.SpecialTalents;
import com.syvalia.config.model.entry.Talent;
import com.syvalia.protobuf.BoostMessage.BoostType;
import com.syvalia.protobuf.HeroMessage;
import com.syvalia.protobuf.HeroMessage.EquipmentInfo;
import com.syvalia.protobuf.HeroMessage.HeroInfo;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;
import com.syvalia.protobuf.ItemMessage.ItemInfo;
import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class HeroData {
   private HeroMessage.EquipmentInfo equipment;
   private boolean outside;
   private long experience;
   private long hitpoints;
   private long hitpointsTimestamp;
   private int avatar;
   private long arrow;
   private boolean talentB;
   private boolean talentA;
   private boolean bonusActive;
   private long bonusValue;
   private long bonusRate;
   private int level = 1;
   /**
    * Every talent id the hero holds; talentInfos maps each talent group to its highest-level held
    * talent, and addTalent keeps the two in step.
    */
   private HashSet<Integer> talents;
   private HashMap<Integer, Talent> talentInfos;

   public HeroData() {
      this.equipment = HeroMessage.EquipmentInfo.getDefaultInstance();
      this.talents = new HashSet<>(128);
      this.talentInfos = new HashMap<>(128);
   }

   /**
    * The id always goes into the set. The group entry is replaced only on a strictly higher level,
    * so a repeated id or an equal level leaves the first one in place.
    */
   private void addTalent(int tid) {
      this.talents.add(Integer.valueOf(tid));
      Talent talent = DataTables.talents.get(tid);
      int groupId = talent.getGroupId();
      int oldLevel = 0;
      if (this.talentInfos.containsKey(Integer.valueOf(groupId))) {
         oldLevel = this.talentInfos.get(Integer.valueOf(groupId)).getLevel();
      }

      // keep only the highest level talent of each group
      if (talent.getLevel() > oldLevel) {
         this.talentInfos.put(Integer.valueOf(groupId), talent);
      }

   }

   public final Talent getTalent(int groupId) {
      return this.talentInfos.get(Integer.valueOf(groupId));
   }

   public final boolean hasTalent(int talentId) {
      return this.talents.contains(Integer.valueOf(talentId));
   }

   public final long getAttack() {
      HeroLevel chart = DataTables.heroLevels.current();
      // Flat boost is added before the percent boost is applied, e.g. base 100, flat 20, percent
      // 10 gives 120 * 110 / 100 = 132. The same pattern holds for defense and max HP.
      return (chart.getAttack() + GameState.boosts.getOverallBoost(BoostType.hero_attack)) * (100L + GameState.boosts.getOverallBoost(BoostType.hero_att_per)) / 100L;
   }

   public final long getDefense() {
      HeroLevel chart = DataTables.heroLevels.current();
      return (chart.getDefense() + GameState.boosts.getOverallBoost(BoostType.hero_defense)) * (100L + GameState.boosts.getOverallBoost(BoostType.hero_def_per)) / 100L;
   }

   public final long getMaxHp() {
      HeroLevel chart = DataTables.heroLevels.current();
      return (chart.getHitpoints() + GameState.boosts.getOverallBoost(BoostType.hero_hp)) * (100L + GameState.boosts.getOverallBoost(BoostType.hero_hp_per)) / 100L;
   }

   public final void update(HeroInfo info) {
      this.outside = info.getIsOutSide();
      this.level = info.getLevel();
      this.experience = info.getExp();
      this.hitpoints = info.getHitpoints();
      this.hitpointsTimestamp = info.getHitpointsTimestamp();
      this.equipment = info.getEquipmentInfo();
      this.avatar = info.getAvatar();
      this.arrow = info.getArrow();
      List<Integer> talentIds = info.getTalentsList();
      // Both talent structures are cleared first so the server list fully replaces the old talents
      // rather than merging with them.
      this.talents.clear();
      this.talentInfos.clear();

      for(int i = 0; i < talentIds.size(); ++i) {
         this.addTalent(talentIds.get(i).intValue());
      }

      // Each flag is set when the hero holds the first talent id of tier 1 in its group.
      this.talentB = this.talents.contains(SpecialTalents.groupB.get(1).talentIds.first());
      this.talentA = this.talents.contains(SpecialTalents.groupA.get(1).talentIds.first());
      this.bonusActive = false;
      this.bonusValue = SpecialTalents.bonusTiers.get(1).value;
      this.bonusRate = SpecialTalents.bonusTiers.get(1).rate;
      this.bonusActive = true;

      // the highest unlocked tier overrides the tier 1 defaults
      for(int i = 5; i > 1; --i) {
         if (this.talents.contains(SpecialTalents.bonusTiers.get(i).talentIds.first())) {
            this.bonusValue = SpecialTalents.bonusTiers.get(i).value;
            this.bonusRate = SpecialTalents.bonusTiers.get(i).rate;
            this.bonusActive = true;
            break;
         }
      }

   }

   /**
    * Hit points regenerate only while the hero is not outside. The elapsed time is truncated to
    * whole seconds, then scaled, e.g. 360 per hour over 5,000,000 ms gives 360 * 5000 / 3600 =
    * 500. The result is capped at max HP.
    */
   public final long getBattleHp() {
      HeroLevel chart = DataTables.heroLevels.current();
      long maxHp = this.getMaxHp();
      long recoverPerHour = chart.getHpRestore() * (100L + GameState.boosts.getOverallBoost(BoostType.hero_hp_restore)) / 100L;
      long currentHp = this.hitpoints;
      if (!this.outside) {
         long timeGone = GameState.getServerTime() - this.hitpointsTimestamp;
         currentHp += recoverPerHour * (timeGone / 1000L) / 3600L;
      }

      return currentHp <= maxHp ? currentHp : maxHp;
   }

   public final long getFullHealTime() {
      return this.getHealTimeAfter(0L);
   }

   /**
    * The hp cost is subtracted from battle HP, floored at 0, and the gap to max HP is divided by
    * the per-hour restore in seconds. For example, with max 1000, battle 700, cost 0 and 360 per
    * hour, this gives 300 * 3600 / 360 = 3000 seconds before adjustTime.
    */
   public final long getHealTimeAfter(long health) {
      HeroLevel chart = DataTables.heroLevels.current();
      long maxHp = this.getMaxHp();
      long remainingHp = this.getBattleHp() - health;
      long lackedHp = maxHp - (remainingHp >= 0L ? remainingHp : 0L);
      long timeRequired = lackedHp * 3600L / (chart.getHpRestore() * (100L + GameState.boosts.getOverallBoost(BoostType.hero_hp_restore)) / 100L);
      return GameState.resources.adjustTime(timeRequired);
   }

   public final long getExp() {
      return this.experience;
   }

   public final int getAvatar() {
      return this.avatar;
   }

   public final void setAvatar(int avatar) {
      this.avatar = avatar;
   }

   public final boolean isAvatarOdd() {
      return this.avatar % 2 == 1;
   }

   /**
    * Spending a point only adds the talent locally. The talentA, talentB and bonus flags are
    * computed in update() and stay unchanged until the next update.
    */
   public final void useTalentPoint(int tid) {
      this.addTalent(tid);
   }

   public final void clearTalents() {
      this.talents.clear();
      this.talentInfos.clear();
   }

   public final boolean isOutside() {
      return this.outside;
   }

   public final HeroMessage.EquipmentInfo getEquipmentInfo() {
      return this.equipment;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getTalentCount() {
      return this.talents.size();
   }

   public final long getArrowCount() {
      return this.arrow;
   }

   /** An arrow item used: its arrows are the hero's at once, as the server counts them. */
   public final void addArrows(long count) {
      this.arrow += count;
   }

   /**
    * Only equipment can be equipped. The item counts as worn when its slot is filled with an item
    * at the same inventory position; the id is not compared.
    */
   public final boolean isEquipped(ItemInfo item) {
      BaseItem baseInfo = DataTables.items.get(item.getId());
      if (baseInfo.getType() != ItemType.Equipment) {
         return false;
      } else {
         EquipmentItem info = (EquipmentItem)baseInfo;
         switch(info.getEquipmentType()) {
         case armor:
            return this.equipment.hasArmor() && this.equipment.getArmor().getPositionId() == item.getPositionId();
         case caliga:
            return this.equipment.hasCaliga() && this.equipment.getCaliga().getPositionId() == item.getPositionId();
         case helmet:
            return this.equipment.hasHelmet() && this.equipment.getHelmet().getPositionId() == item.getPositionId();
         case ring:
            return this.equipment.hasRing() && this.equipment.getRing().getPositionId() == item.getPositionId();
         case weapon:
            return this.equipment.hasWeapon() && this.equipment.getWeapon().getPositionId() == item.getPositionId();
         default:
            return false;
         }
      }
   }

   /**
    * A copy of the current equipment is edited and rebuilt, because the message is immutable. A
    * null item empties the slot.
    */
   public final void setEquipment(EquipmentType type, ItemInfo item) {
      EquipmentInfo.Builder b = EquipmentInfo.newBuilder(this.equipment);
      switch(type) {
      case armor:
         if (item == null) {
            b.clearArmor();
         } else {
            b.setArmor(item);
         }
         break;
      case weapon:
         if (item == null) {
            b.clearWeapon();
         } else {
            b.setWeapon(item);
         }
         break;
      case helmet:
         if (item == null) {
            b.clearHelmet();
         } else {
            b.setHelmet(item);
         }
         break;
      case caliga:
         if (item == null) {
            b.clearCaliga();
         } else {
            b.setCaliga(item);
         }
         break;
      case ring:
         if (item == null) {
            b.clearRing();
         } else {
            b.setRing(item);
         }
      }

      this.equipment = b.build();
   }

   public final void refillHitpoints() {
      this.hitpoints = this.getMaxHp();
   }

   /**
    * Each pass applies the xp boost to exp and checks it against the current level's requirement,
    * so one call can raise several levels. For example, with a 20% boost, 50 held, 100 gained and
    * 150 required: 170 is reached, so the surplus 20 becomes 20 * 100 / 120 = 16. The level goes
    * up, hp refills and the next pass adds 16 * 120 / 100 = 19.
    */
   public final void addExp(long exp) {
      while(true) {
         long incrRate = GameState.boosts.getOverallBoost(BoostType.hero_xp_per);
         this.experience += exp * (100L + incrRate) / 100L;
         long reqExp = DataTables.heroLevels.levels.get(this.level).getRequiredExp();
         if (reqExp > this.experience) {
            return;
         }

         // carry the surplus (without boost) over to the next level
         exp = (this.experience - reqExp) * 100L / (100L + incrRate);
         // Experience counts from zero within each level, so it is reset before the carried
         // surplus is re-added on the next pass.
         this.experience = 0L;
         ++this.level;
         this.refillHitpoints();
      }
   }

   public final boolean hasCrossbow() {
      return this.talentA;
   }

   public final boolean hasMace() {
      return this.talentB;
   }

   public final boolean hasFireBall() {
      return this.bonusActive;
   }

   public final long getBonusRate() {
      return this.bonusRate;
   }

   public final long getBonusValue() {
      return this.bonusValue;
   }
}
