/*
 * Holds two lists from the watch tower section of castle updates, each with a ready flag. update
 * replaces both lists and raises both flags, and each take method lowers its flag as it hands its
 * list out, so a reader polls the flag and takes once per update. The two has-active checks test
 * the lists against the server clock.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.WatchTowerMessage;

import java.util.ArrayList;
import java.util.List;

public final class WatchTowerState {
    private List<WatchTowerMessage.WatchTowerInfo> infos;
    private boolean infosReady;
    private List<WatchTowerMessage.WatchTowerInfo> myInfos;
    private boolean myInfosReady;

    public WatchTowerState() {
        // Starts with empty lists rather than null, so the checks work before the first update.
        infos = new ArrayList<>();
        myInfos = new ArrayList<>();
    }

    public final void update(WatchTowerMessage.WatchTowerInfos data) {
        infosReady = true;
        infos = data.getInfoList();
        myInfosReady = true;
        myInfos = data.getMyInfoList();
    }

    public final List<WatchTowerMessage.WatchTowerInfo> takeInfos() {
        // Clearing the flag does not empty the list; it stays readable until the next update.
        infosReady = false;
        return infos;
    }

    public final boolean isInfosReady() {
        return infosReady;
    }

    public final List<WatchTowerMessage.WatchTowerInfo> takeMyInfos() {
        myInfosReady = false;
        return myInfos;
    }

    public final boolean isMyInfosReady() {
        return myInfosReady;
    }

    public final boolean hasActiveInfo() {
        for (WatchTowerMessage.WatchTowerInfo info : infos) {
            // An info is active while its start plus length is after the server clock.
            if (info.getBeginTime() + info.getTotalTime() > GameState.getServerTime()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasActiveMyInfo() {
        for (WatchTowerMessage.WatchTowerInfo info : myInfos) {
            switch (info.getWatchTowerInfoType()) {
                // Camping, collecting and hero battling entries count as active whatever their
                // times.
                case armyCamping:
                    return true;
                case armyCollecting:
                    return true;
                case heroBattling:
                    return true;
                default:
                    if (info.getBeginTime() + info.getTotalTime() > GameState.getServerTime()) {
                        return true;
                    }
                    // Other types count as active only while their time has not run out.
                    continue;
            }
        }
        return false;
    }
}
