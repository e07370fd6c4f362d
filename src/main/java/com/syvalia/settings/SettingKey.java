package com.syvalia.settings;

/** Keys of the stored settings; each name() is the preference key, so the spelling is stored. */
public enum SettingKey {
	ad_free, rate, music_setting, sound_setting, notice_setting, mail, change_name
}
