/*
 * On click, sets MapLabelChooseLayout's category to 1, then calls updateCategoryIcons so the icons
 * show the new choice.
 */
package com.syvalia.android;

import android.view.View;

final class FriendClickListener implements View.OnClickListener {
    private MapLabelChooseLayout layout;

    FriendClickListener(MapLabelChooseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.category = 1;
        layout.updateCategoryIcons();
    }
}
