/*
 * Builds a table from each watch tower info type's ordinal to a small number: 1 to 3 for camping,
 * collecting and hero battling, and 0 for every other type.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.WatchTowerMessage.WatchTowerInfo.WatchTowerInfoType;

final class WatchTowerTypeMap {
    // Maps watch tower info types to switch case indices.
    static final int[] caseIndexByType;

    static {
        // Sized to the enum's constant count so that any ordinal is a valid index; entries left
        // unset stay 0.
        caseIndexByType =
                new int[WatchTowerInfoType.values().length];

        // Each entry sits in its own try, so a constant missing at run time leaves only that entry
        // at 0.
        try {
            caseIndexByType[WatchTowerInfoType.armyCamping.ordinal()] =
                    1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            caseIndexByType[WatchTowerInfoType.armyCollecting.ordinal()] =
                    2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            caseIndexByType[WatchTowerInfoType.heroBattling.ordinal()] =
                    3;
        } catch (NoSuchFieldError ignored) {
        }
    }

    WatchTowerTypeMap() {
    }
}
