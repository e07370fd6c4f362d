/*
 * Sends hero actions to the server as HeroInfoActionRequest messages wrapped in a WarMessage.Msg,
 * then updates the local GameState at once without waiting for a reply. Each public method builds
 * one request with its HeroInfoAcitionType and sends it through RequestSender under the "HeroApi"
 * tag. It then applies the matching change to GameState.hero, and for some actions to resources or
 * items as well.
 */
package com.syvalia.api;

import com.syvalia.i18n.title.SpecialItems;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.HeroMessage;
import com.syvalia.protobuf.ItemMessage;
import com.syvalia.protobuf.WarMessage;

public final class HeroApi
{
    public final void buyHitpointRefill(long diamondCost)
    {
        // A cost of zero or less sends nothing and leaves hit points and resources untouched; for
        // example, a diamondCost of 0 skips the whole block.
        if(diamondCost > 0L)
        {
            HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
            builder.setType(HeroMessage.HeroInfoAcitionType.refill_hitpoint).setDiamondNeed(diamondCost);
            RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
            // The diamonds spent are the last resource slot
            GameState.resources.addResources(0L, 0L, 0L, 0L, 0L, -diamondCost);
            // Hit points are refilled locally after the diamonds are taken, so the hero state
            // shows the purchase before any reply arrives.
            GameState.hero.refillHitpoints();
        }
    }

    public final void useTalentPoint(int talentId)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.talent_point_use);
        builder.setTalentId(talentId);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // The local hero spends the point on talentId as soon as the request is sent.
        GameState.hero.useTalentPoint(talentId);
    }

    public final void equipItem(HeroMessage.HeroInfo.EquipmentType equipmenttype, int positionId)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.equipment_on).setEquipmentType(equipmenttype).setItemPositionId(positionId);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // The slot is filled with whatever item the local inventory holds at positionId, the same
        // position id sent to the server.
        ItemMessage.ItemInfo iteminfo = GameState.items.getItemByPosition(positionId);
        GameState.hero.setEquipment(equipmenttype, iteminfo);
    }

    public final void unequipItem(HeroMessage.HeroInfo.EquipmentType equipmenttype)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.equipment_off).setEquipmentType(equipmenttype);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // Passing null clears the slot locally, matching the equipment_off request, which names
        // only the slot type.
        GameState.hero.setEquipment(equipmenttype, null);
    }

    public final void changeAvatar(int avatarId)
    {
        HeroMessage.HeroInfoActionRequest.Builder builder = HeroMessage.HeroInfoActionRequest.newBuilder();
        builder.setType(HeroMessage.HeroInfoAcitionType.change_avatar).setAvatarId(avatarId);
        RequestSender.send("HeroApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.heroInfoActionRequest, builder.build()).build());
        // Changing the avatar removes SpecialItems.refaceItemId from the local inventory before
        // the new avatar id is stored.
        GameState.items.removeItem(SpecialItems.refaceItemId);
        GameState.hero.setAvatar(avatarId);
    }
}
