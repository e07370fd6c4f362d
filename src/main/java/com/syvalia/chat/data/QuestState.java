/*
 * Holds the last QuestInfo given to update; null before the first update.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage.QuestInfo;

public final class QuestState {
    private QuestInfo info;

    public void update(QuestInfo info) {
        this.info = info;
    }

    public QuestInfo getInfo() {
        return info;
    }
}
