package com.syvalia.api;

import com.syvalia.protobuf.CastleMessage.GuildInfo;

import java.util.List;

public interface GuildListListener {

	void onGuildList(List<GuildInfo> guildList);
	
	void onEmpty();

}
