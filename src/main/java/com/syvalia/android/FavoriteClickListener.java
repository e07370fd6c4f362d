/*
 * On click, sets MapLabelChooseLayout's category to 0, then calls updateCategoryIcons so the icons
 * show the new choice.
 */
package com.syvalia.android;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {
    private MapLabelChooseLayout layout;

    FavoriteClickListener(MapLabelChooseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.category = 0;
        layout.updateCategoryIcons();
    }
}
