package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage$Chat;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Chat lines pushed by the server, queued until the chat panel takes them: allianceChatQueue
 * holds the alliance (guild) channel and worldChatQueue the world channel; guildChats and
 * worldChats name the same two queues. A line stays unread until its channel is shown.
 */
public final class WorldMapState {
    public final Queue<CastleMessage$Chat> allianceChatQueue = new ConcurrentLinkedQueue<>();
    public final Queue<CastleMessage$Chat> worldChatQueue = new ConcurrentLinkedQueue<>();
    public final Queue<CastleMessage$Chat> guildChats = allianceChatQueue;
    public final Queue<CastleMessage$Chat> worldChats = worldChatQueue;
    private boolean unreadAlliance;
    private boolean unreadWorld;

    public void addChat(CastleMessage$Chat chat, boolean alliance) {
        if (alliance) {
            allianceChatQueue.add(chat);
            unreadAlliance = true;
        } else {
            worldChatQueue.add(chat);
            unreadWorld = true;
        }
    }

    public boolean hasUnreadAlliance() {
        return unreadAlliance;
    }

    public boolean hasUnreadWorld() {
        return unreadWorld;
    }

    public void markAllianceRead() {
        unreadAlliance = false;
    }

    public void markWorldRead() {
        unreadWorld = false;
    }
}
