package com.syvalia.api;

import java.util.List;

public interface GuildListListener<T> {

	void onGuildList(List<T> guildList);
	
	void onEmpty();

}
