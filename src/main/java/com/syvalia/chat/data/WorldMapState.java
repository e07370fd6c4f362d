package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage$Chat;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat lines pushed by the server, queued until the chat panel takes them. The chat panel's
 * names are swapped against the channels: worldChatQueue holds the alliance (guild) channel and
 * allianceChatQueue the world channel; guildChats and worldChats name the same two queues by
 * channel. A line stays unread until its channel is shown.
 */
public final class WorldMapState {
    public final Queue<CastleMessage$Chat> worldChatQueue = new ConcurrentLinkedQueue<>();
    public final Queue<CastleMessage$Chat> allianceChatQueue = new ConcurrentLinkedQueue<>();
    public final Queue<CastleMessage$Chat> guildChats = worldChatQueue;
    public final Queue<CastleMessage$Chat> worldChats = allianceChatQueue;
    private boolean unreadWorld;
    private boolean unreadAlliance;

    public void addChat(CastleMessage$Chat chat, boolean alliance) {
        if (alliance) {
            worldChatQueue.add(chat);
            unreadWorld = true;
        } else {
            allianceChatQueue.add(chat);
            unreadAlliance = true;
        }
    }

    public boolean hasUnreadWorld() {
        return unreadWorld;
    }

    public boolean hasUnreadAlliance() {
        return unreadAlliance;
    }

    public void markWorldRead() {
        unreadWorld = false;
    }

    public void markAllianceRead() {
        unreadAlliance = false;
    }
}
