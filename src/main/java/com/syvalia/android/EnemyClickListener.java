/*
 * On click, sets MapLabelChooseLayout's category to 2, then has it redraw its category icons.
 */
package com.syvalia.android;

import android.view.View;

final class EnemyClickListener implements View.OnClickListener {
    private MapLabelChooseLayout layout;

    EnemyClickListener(MapLabelChooseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.category = 2;
        layout.updateCategoryIcons();
    }
}
