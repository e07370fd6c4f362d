/*
 * On click, selects tab 2 of the given MapLabelShowLayout; selectTab does the switching.
 */
package com.syvalia.android;

import android.view.View;

final class EnemyTabClickListener implements View.OnClickListener {
    private MapLabelShowLayout layout;

    EnemyTabClickListener(MapLabelShowLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.selectTab(2);
    }
}
