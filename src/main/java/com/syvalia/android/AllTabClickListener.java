/*
 * Forwards a click to the layout it was built with by calling selectTab(-1), whichever view was
 * clicked.
 */
package com.syvalia.android;

import android.view.View;

final class AllTabClickListener implements View.OnClickListener {
    private MapLabelShowLayout layout;

    AllTabClickListener(MapLabelShowLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.selectTab(-1);
    }
}
