/*
 * On click, selects tab 0 of the given MapLabelShowLayout; selectTab does the switching.
 */
package com.syvalia.android;

import android.view.View;

final class FavoriteTabClickListener implements View.OnClickListener {
    private MapLabelShowLayout layout;

    FavoriteTabClickListener(MapLabelShowLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.selectTab(0);
    }
}
