/*
 * Caches one chat row's views; ChatListAdapter keeps it in the row's tag.
 */
package com.syvalia.android;

import android.view.View;
import android.widget.TextView;

final class ChatViewHolder {

    View frame;

    TextView memberInfo;

    TextView sendTime;

    TextView messageText;
}
