/*
 * Tracks the player's VIP event and the times the daily VIP prize, VIP train and cheap buy were
 * last used. From these it derives the current title and how long remains until each daily action
 * resets at the player's local midnight.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.VipMessage;

public final class VipState {
    /**
     * Null until update or setVipEvent runs; getCurrentTitle treats null as knight.
     */
    private VipMessage.VipEvent vipEvent;
    private long lastVipPrizeTime;
    private long lastVipTrainTime;
    private long lastCheapBuyTime;

    public final void update(VipMessage.VipInfo info) {
        vipEvent = info.getVipEvent();
        lastVipPrizeTime = info.getLastVipPrizeTime();
        lastVipTrainTime = info.getLastVipTrainTime();
        lastCheapBuyTime = info.getLastCheapBuyTime();
    }

    public final long getLastCheapBuyTime() {
        return this.lastCheapBuyTime;
    }

    public final VipMessage.VipEvent getVipEvent() {
        return vipEvent;
    }

    public final VipMessage.VipTitle getCurrentTitle() {
        if (vipEvent == null)
            return VipMessage.VipTitle.knight;

        // Remaining time is the event length minus the time elapsed; at zero or below, the event
        // has ended and the title falls back to knight.
        return vipEvent.getTotalTime() - (GameState.getServerTime() - vipEvent.getBeginTime()) <= 0L
                ? VipMessage.VipTitle.knight
                : vipEvent.getTitle();
    }

    public final VipMessage.VipTitle getStatus() { return getCurrentTitle(); }

    public final void setVipEvent(VipMessage.VipEvent event) {
        vipEvent = event;
    }

    /**
     * Due once the first local midnight after the last claim has passed.
     */
    public final boolean isVipPrizeDue() {
        return getPrizeCooldown() < 0L;
    }

    public final boolean isVipTrainDue() {
        return getTrainCooldown() < 0L;
    }

    /**
     * Worked example with an 8-hour offset and a last claim at 0: local time 28,800,000 ms falls
     * in day 0, the next day starts at 86,400,000, which is 57,600,000 in UTC, and the result is
     * that value minus the server clock.
     */
    public final long getPrizeCooldown() {
        int timezoneOffsetHours = GameState.loginGift.getTimezone();
        long localTime = timezoneOffsetHours * 3600000 + lastVipPrizeTime;
        long dayStartTime = localTime / 3600L / 1000L / 24L + 1L;
        long nextDayStartTime = dayStartTime * 3600L * 1000L * 24L;
        long utcDayStartTime = nextDayStartTime - timezoneOffsetHours * 3600000;
        return utcDayStartTime - GameState.getServerTime();
    }

    /**
     * Same day-boundary rule as getPrizeCooldown, applied to the last train time.
     */
    public final long getTrainCooldown() {
        int timezoneOffsetHours = GameState.loginGift.getTimezone();
        long localTime = timezoneOffsetHours * 3600000 + lastVipTrainTime;
        long dayStartTime = localTime / 3600L / 1000L / 24L + 1L;
        long nextDayStartTime = dayStartTime * 3600L * 1000L * 24L;
        long utcDayStartTime = nextDayStartTime - timezoneOffsetHours * 3600000;
        return utcDayStartTime - GameState.getServerTime();
    }

    /**
     * Records the current server time, so the prize cooldown restarts from now.
     */
    public final void markGiftClaimed() {
        lastVipPrizeTime = GameState.getServerTime();
    }

    public final void onOneDayVipBought() {
        lastCheapBuyTime = GameState.getServerTime();
    }

    public final void markVipTrainUsed() {
        lastVipTrainTime = GameState.getServerTime();
    }
}
