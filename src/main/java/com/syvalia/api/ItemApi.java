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
    /**
     * The item is added locally and its registry value is taken from the last resource slot, the
     * same slot buyHitpointRefill spends diamonds from.
     */
    public final void buyItem(int i)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.buyItem).setAmount(1L).setItemId(i), null);
        GameState.items.addItem(i);
        GameState.resources.addResources(0L, 0L, 0L, 0L, 0L, -ItemRegistry.getItemValue(ItemRegistry.getItem(i)));
        Analytics.logItemPurchase(i);
        BaseItem item = ItemRegistry.itemsById.get(i);
        // Only Misc items with a positive price log a buy event; an unknown id gives null and
        // skips it.
        if(item != null && item.getType() == ItemMessage.ItemInfo.ItemType.Misc && ((SpecialItem)item).getPrice() > 0L)
            Analytics.logItemEvent(((SpecialItem)item).getEffectType().toString(), "buy");
    }

    public final void useItem(int i)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.useItem).setAmount(1L).setItemId(i), null);
        GameState.items.removeItem(i);
        BaseItem item = ItemRegistry.itemsById.get(i);
        if(item != null && item.getType() == ItemMessage.ItemInfo.ItemType.Misc && ((SpecialItem)item).getPrice() > 0L)
            Analytics.logItemEvent(((SpecialItem)item).getEffectType().toString(), "use");
    }

    public final void craft(int i, ArrayList<Integer> arraylist, long l)
    {
        ItemMessage.ItemActionRequest.Builder builder = ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.craft).setRecipeId(i);
        int j = arraylist.size();
        // Each material id goes into the request and is removed from inventory once per
        // occurrence, so a repeated id is removed repeatedly.
        for(int k = 0; k < j; k++)
        {
            int i1 = ((Integer)arraylist.get(k)).intValue();
            builder.addMaterialIds(i1);
            GameState.items.removeItem(i1);
        }

        sendItemRequest(builder, null);
        // A timed craft starts locally with the same materials and l, and the recipe cost is
        // charged at once.
        GameState.items.startCrafting(i, arraylist, l);
        deductCraftingTime(i);
        Analytics.logAction("crafting", i);
    }

    public final void instantCraft(int i, ArrayList<Integer> arraylist, Runnable runnable)
    {
        ItemMessage.ItemActionRequest.Builder builder = ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.instantCraft).setRecipeId(i);
        int j = arraylist.size();
        for(int k = 0; k < j; k++)
        {
            int i1 = ((Integer)arraylist.get(k)).intValue();
            builder.addMaterialIds(i1);
            GameState.items.removeItem(i1);
        }

        sendItemRequest(builder, runnable);
        // An instant craft leaves no craft in progress, but the recipe cost is still charged as
        // for a timed craft.
        GameState.items.clearCrafting();
        deductCraftingTime(i);
        Analytics.logAction("crafting", i);
    }

    /**
     * Takes the recipe's cost from the fifth resource slot; a cost of 300 becomes addResources(0,
     * 0, 0, 0, -300, 0).
     */
    private static void deductCraftingTime(int i)
    {
        Recipe recipe = RecipeConfig.getRecipe(i);
        GameState.resources.addResources(0L, 0L, 0L, 0L, -recipe.getCost(), 0L);
    }

    public final void finishCraft(Runnable runnable)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.finishCraft), runnable);
        GameState.items.clearCrafting();
    }

    public final void cancelCraft()
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.cancelCraft), null);
        GameState.items.clearCrafting();
    }

    public final void normalizeCraft(Runnable runnable)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.normalizeCraft), runnable);
        GameState.items.normalizeCrafting();
    }

    public final void combine(int i)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.combine).setItemId(i), null);
        // Combining consumes four of the item
        GameState.items.removeItems(i, 4);
        BaseItem item = ItemRegistry.getItem(i);
        ItemMessage.ItemInfo.ItemType itemtype = item.getType();
        // Only Gem and Material items name a combined item; for any other type j stays 0 and
        // addItem(0) is called.
        int j = 0;
        if(itemtype == ItemMessage.ItemInfo.ItemType.Gem)
            j = ((GemItem)item).getCombinedId();
        else
        if(itemtype == ItemMessage.ItemInfo.ItemType.Material)
            j = ((MaterialItem)item).getCombinedId();
        GameState.items.addItem(j);
        Analytics.logAction("combine", j);
        if(itemtype == ItemMessage.ItemInfo.ItemType.Gem)
            Analytics.logGemEvent("combine_to", j);
    }

    public final void inlay(int i, int j, int k)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.inlay).setPositionId(i).setHolePositionId(k).setItemId(j), null);
        GameState.items.inlayGem(i, j, k);
        Analytics.logGemEvent("inlay", j);
    }

    public final void digUp(int i, int j, int k, boolean flag)
    {
        // The server gets the position and hole ids and the tweezer flag; k, the gem id, is used
        // only for the local reward and the analytics event.
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.digup).setPositionId(i).setHolePositionId(j).setWithTweezer(flag), null);
        GameState.items.digUpGem(i, j);
        // A gem with no entry in rewardsByGem yields 0, and 0 adds no item.
        int l = 0;
        if(DigRewardConfig.rewardsByGem.containsKey(k))
            l = ((Integer)DigRewardConfig.rewardsByGem.get(k)).intValue();
        if(l != 0)
            GameState.items.addItem(l);
        Analytics.logGemEvent("digUp", k);
    }

    public final void speedUpCrafting(int i)
    {
        sendItemRequest(ItemMessage.ItemActionRequest.newBuilder().setAction(ItemMessage.ItemActionType.craftingSpeedUp).setSpeedUpItemId(i), null);
        GameState.items.removeItem(i);
        Analytics.logSpeedUp("Crafting", i);
    }

    /**
     * The runnable, when given, is passed as the response callback; most actions pass null.
     */
    private static void sendItemRequest(ItemMessage.ItemActionRequest.Builder builder, Runnable runnable)
    {
        RequestSender.sendWithCallback("ItemApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.itemActionRequest, builder.build()).build(), runnable, null);
    }
}
