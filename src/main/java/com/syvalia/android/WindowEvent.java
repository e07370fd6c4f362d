package com.syvalia.android;

/**
 * Events the game sends to the chat overlay; the ordinal travels in Message.what, so the order is
 * fixed.
 */
public enum WindowEvent {
    close_window, show_window, has_new_guild_chat, has_new_world_chat, set_none, set_simple_chat_arrow,
    set_simple_chat_normal, set_detail_chat, leave_alliance, join_alliance, clear_data, cloud_begin, cloud_end
}
