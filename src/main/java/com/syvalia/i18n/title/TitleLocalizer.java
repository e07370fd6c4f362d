package com.syvalia.i18n.title;

import com.syvalia.protobuf.VipMessage.VipTitle;

import java.util.HashMap;

/**
 * The shown name of a VIP title, from the title table; an unknown title shows as its own name.
 */
public final class TitleLocalizer {
    public static final HashMap<String, String> names = new HashMap<>();

    public static CharSequence localize(VipTitle title) {
        String name = names.get(title.name());
        return name != null ? name : title.name();
    }
}
