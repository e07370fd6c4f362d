/*
 * Sends item, crafting and gem actions to the server as ItemActionRequest messages and mirrors
 * each action in the local GameState right after sending, without waiting for a reply. Every
 * public method fills an ItemActionRequest builder with its ItemActionType and passes it to
 * sendItemRequest, which wraps it in a WarMessage.Msg and hands it to RequestSender. It then
 * updates GameState.items and GameState.resources and logs to Analytics. A craft begins with craft
 * or instantCraft; finishCraft, cancelCraft, normalizeCraft and speedUpCrafting then act on the
 * crafting state kept in GameState.items.
 */
package com.syvalia.api;

import com.syvalia.util.Analytics;
import com.syvalia.assets.data.item.BaseItem;
import com.syvalia.assets.data.item.GemItem;
import com.syvalia.assets.data.item.MaterialItem;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.config.model.items.Recipe;
import com.syvalia.i18n.title.DigRewardConfig;
import com.syvalia.i18n.title.ItemRegistry;
import com.syvalia.i18n.title.RecipeConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ItemMessage;
import com.syvalia.protobuf.WarMessage;

import java.util.ArrayList;

public final class ItemApi
{
    public final void buyItem(int itemId)
    {
        // Buying always requests an amount of 1, so one item is added locally.
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.buyItem).setAmount(1L).setItemId(itemId), null);
        GameState.items.addItem(itemId);
        // The price, read through ItemRegistry.getItemValue, is taken from the same last resource
        // slot that HeroApi spends diamonds from.
        GameState.resources.addResources(0L, 0L, 0L, 0L, 0L, -ItemRegistry.getItemValue(ItemRegistry.getItem(itemId)));
        Analytics.logItemPurchase(itemId);
        BaseItem item = ItemRegistry.itemsById.get(itemId);
        // Only Misc items with a positive price log a buy event; the cast assumes every Misc item
        // in itemsById is a SpecialItem.
        if(item != null && item.getType() == ItemMessage.ItemInfo.ItemType.Misc && ((SpecialItem)item).getPrice() > 0L)
            Analytics.logItemEvent(((SpecialItem)item).getEffectType().toString(), "buy");
    }

    public final void useItem(int itemId)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.useItem).setAmount(1L).setItemId(itemId), null);
        GameState.items.removeItem(itemId);
        BaseItem item = ItemRegistry.itemsById.get(itemId);
        if(item != null && item.getType() == ItemMessage.ItemInfo.ItemType.Misc && ((SpecialItem)item).getPrice() > 0L)
            Analytics.logItemEvent(((SpecialItem)item).getEffectType().toString(), "use");
    }

    public final void craft(int recipeId, ArrayList<Integer> materialIds, long time)
    {
        ItemMessage.ItemActionRequest.Builder builder = ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.craft).setRecipeId(recipeId);
        int count = materialIds.size();
        // Each listed id is added to the request and removed locally once per entry, so duplicates
        // count: materialIds [5, 5, 9] removes item 5 twice and item 9 once.
        for(int index = 0; index < count; index++)
        {
            int materialId = materialIds.get(index).intValue();
            builder.addMaterialIds(materialId);
            GameState.items.removeItem(materialId);
        }

        sendItemRequest(builder, null);
        // A timed craft starts locally with the same materials and time, and the recipe cost is
        // charged at once.
        GameState.items.startCrafting(recipeId, materialIds, time);
        deductRecipeCost(recipeId);
        Analytics.logAction("crafting", recipeId);
    }

    public final void instantCraft(int recipeId, ArrayList<Integer> materialIds, Runnable callback)
    {
        ItemMessage.ItemActionRequest.Builder builder = ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.instantCraft).setRecipeId(recipeId);
        int count = materialIds.size();
        for(int index = 0; index < count; index++)
        {
            int materialId = materialIds.get(index).intValue();
            builder.addMaterialIds(materialId);
            GameState.items.removeItem(materialId);
        }

        // Unlike craft, no timed craft is started here: the local crafting state is cleared and
        // the callback travels with the request.
        sendItemRequest(builder, callback);
        GameState.items.clearCrafting();
        deductRecipeCost(recipeId);
        Analytics.logAction("crafting", recipeId);
    }

    /**
     * Subtracts the recipe's cost from the fifth resource slot; recipeId must name a recipe in
     * RecipeConfig, because its cost is read without a null check.
     */
    private static void deductRecipeCost(int recipeId)
    {
        Recipe recipe = RecipeConfig.getRecipe(recipeId);
        GameState.resources.addResources(0L, 0L, 0L, 0L, -recipe.getCost(), 0L);
    }

    public final void finishCraft(Runnable callback)
    {
        // Finishing, cancelling and normalizing name no item, so the request carries only the
        // action type.
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.finishCraft), callback);
        GameState.items.clearCrafting();
    }

    public final void cancelCraft()
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.cancelCraft), null);
        GameState.items.clearCrafting();
    }

    public final void normalizeCraft(Runnable callback)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.normalizeCraft), callback);
        // The local crafting state is normalized rather than cleared, unlike in finishCraft and
        // cancelCraft.
        GameState.items.normalizeCrafting();
    }

    public final void combine(int itemId)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.combine).setItemId(itemId), null);
        // Combining consumes four of the item
        GameState.items.removeItems(itemId, 4);
        BaseItem item = ItemRegistry.getItem(itemId);
        ItemMessage.ItemInfo.ItemType itemtype = item.getType();
        // Only Gem and Material items name a combined item; for any other type combinedId stays 0
        // and addItem(0) is called.
        int combinedId = 0;
        if(itemtype == ItemMessage.ItemInfo.ItemType.Gem)
            combinedId = ((GemItem)item).getCombinedId();
        else
        if(itemtype == ItemMessage.ItemInfo.ItemType.Material)
            combinedId = ((MaterialItem)item).getCombinedId();
        GameState.items.addItem(combinedId);
        // Analytics records the resulting item id, not the consumed one, so an item that is
        // neither Gem nor Material logs 0.
        Analytics.logAction("combine", combinedId);
        if(itemtype == ItemMessage.ItemInfo.ItemType.Gem)
            Analytics.logGemEvent("combine_to", combinedId);
    }

    public final void inlay(int positionId, int gemId, int holePositionId)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.inlay).setPositionId(positionId).setHolePositionId(holePositionId).setItemId(gemId), null);
        // Locally the gem goes into hole holePositionId of the item at positionId, using the same
        // ids the request carries.
        GameState.items.inlayGem(positionId, gemId, holePositionId);
        Analytics.logGemEvent("inlay", gemId);
    }

    public final void digUp(int positionId, int holePositionId, int gemId, boolean withTweezer)
    {
        // The server gets the position and hole ids and the tweezer flag; gemId is used only for
        // the local reward and the analytics event.
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.digup).setPositionId(positionId).setHolePositionId(holePositionId).setWithTweezer(withTweezer), null);
        GameState.items.digUpGem(positionId, holePositionId);
        int rewardItemId = 0;
        // If no reward is mapped for gemId, rewardItemId stays 0 and nothing is added; a mapped
        // value of 0 likewise adds nothing.
        if(DigRewardConfig.rewardsByGem.containsKey(gemId))
            rewardItemId = DigRewardConfig.rewardsByGem.get(gemId).intValue();
        if(rewardItemId != 0)
            GameState.items.addItem(rewardItemId);
        Analytics.logGemEvent("digUp", gemId);
    }

    public final void speedUpCrafting(int speedUpItemId)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.craftingSpeedUp).setSpeedUpItemId(speedUpItemId), null);
        // The speed-up item is used up locally; the crafting timer itself is not changed here.
        GameState.items.removeItem(speedUpItemId);
        Analytics.logSpeedUp("Crafting", speedUpItemId);
    }

    /**
     * The callback, when given, is passed on as the response callback; most actions pass null.
     */
    private static void sendItemRequest(ItemMessage.ItemActionRequest.Builder builder, Runnable callback)
    {
        RequestSender.sendWithCallback("ItemApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.itemActionRequest, builder.build()).build(), callback, null);
    }
}
