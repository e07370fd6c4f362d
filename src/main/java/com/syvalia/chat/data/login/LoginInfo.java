package com.syvalia.chat.data.login;

import android.app.Activity;
import android.provider.Settings;
import com.badlogic.gdx.Gdx;

/**
 * Who logs in: the device's Android id and, when the player linked Facebook, the fan id that
 * GameHelper keeps in the preference file "f_i_f_n".
 */
public final class LoginInfo {
    private static final LoginInfo instance = new LoginInfo();

    public static LoginInfo getInstance() {
        return instance;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(((Activity) Gdx.app).getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean hasFacebookSession() {
        return getFacebookSession().length() > 0;
    }

    public String getFacebookSession() {
        return com.doodlemobile.gamecenter.d.MiscUtils.getString("k_f_id", "f_i_f_n", "");
    }
}
