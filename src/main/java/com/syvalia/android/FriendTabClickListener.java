/*
 * On click, selects tab 1 of the given MapLabelShowLayout; selectTab does the switching.
 */
package com.syvalia.android;

import android.view.View;

final class FriendTabClickListener implements View.OnClickListener {
    private MapLabelShowLayout layout;

    FriendTabClickListener(MapLabelShowLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.selectTab(1);
    }
}
