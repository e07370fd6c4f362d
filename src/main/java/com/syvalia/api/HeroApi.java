package com.syvalia.api;

import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.HeroMessage;
import com.syvalia.protobuf.ItemMessage;
import com.syvalia.protobuf.WarMessage;

/**
 * Each action sends its request first and then applies the same change to the local game state at
 * once, without waiting for a server reply.
 */
public final class HeroApi
{
    public final void buyHitpointRefill(long j)
    {
        // A cost of zero or less sends nothing and leaves both diamonds and hitpoints unchanged.
        if(j > 0L)
        {
            HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
            builder.setType(HeroMessage.HeroInfoAcitionType.refill_hitpoint).setDiamondNeed(j);
            RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
            // The diamonds spent are the last resource slot
            GameState.resources.addResources(0L, 0L, 0L, 0L, 0L, -j);
            GameState.hero.refillHitpoints();
        }
    }

    public final void useTalentPoint(int i)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.talent_point_use);
        builder.setTalentId(i);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        GameState.hero.useTalentPoint(i);
    }

    public final void equipItem(HeroMessage.HeroInfo.EquipmentType equipmenttype, int i)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.equipment_on).setEquipmentType(equipmenttype).setItemPositionId(i);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // The slot is filled with whatever item the local inventory holds at position i, the same
        // position id sent to the server.
        ItemMessage.ItemInfo iteminfo = GameState.items.getItemByPosition(i);
        GameState.hero.setEquipment(equipmenttype, iteminfo);
    }

    public final void unequipItem(HeroMessage.HeroInfo.EquipmentType equipmenttype)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.equipment_off).setEquipmentType(equipmenttype);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // Null marks the equipment slot as empty.
        GameState.hero.setEquipment(equipmenttype, null);
    }

    public final void changeAvatar(int i)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.change_avatar).setAvatarId(i);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        GameState.items.removeItem(SpecialItems.refaceItemId);
        GameState.hero.setAvatar(i);
    }
}
