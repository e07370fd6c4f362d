package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage.ResourceInfos;

/**
 * Amounts of the six resources, in the order food, wood, stone, iron, coin, jewel.
 */
public final class ResourceState {
    private final long[] amounts = new long[6];

    /** Slots missing from the message keep their amount. */
    public void update(ResourceInfos infos) {
        for (int i = 0; i < infos.getAmountsList().size() && i < amounts.length; i++) {
            amounts[i] = infos.getAmountsList().get(i);
        }
    }

    public long getAmount(int slot) {
        return amounts[slot];
    }

    /** Adds (or, negative, takes) each resource; nothing checks that enough is there. */
    public void addResources(long food, long wood, long stone, long iron, long coin, long jewel) {
        amounts[0] += food;
        amounts[1] += wood;
        amounts[2] += stone;
        amounts[3] += iron;
        amounts[4] += coin;
        amounts[5] += jewel;
    }

    /** Waiting times are shown as the server counts them, in whole seconds. */
    public long adjustTime(long seconds) {
        return seconds;
    }
}
