/*
 * Holds the last ResearchInfo given to update; null before the first update.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage.ResearchInfo;

public final class ResearchState {
    private ResearchInfo info;

    public void update(ResearchInfo info) {
        this.info = info;
    }

    public ResearchInfo getInfo() {
        return info;
    }
}
