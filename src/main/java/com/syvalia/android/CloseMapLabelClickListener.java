/*
 * Any click calls the static MapLabelShowLayout.hide(), whichever view was clicked.
 */
package com.syvalia.android;

import android.view.View;

final class CloseMapLabelClickListener implements View.OnClickListener {
    CloseMapLabelClickListener(MapLabelShowLayout layout) {
    }

    @Override
    public final void onClick(View view) {
        MapLabelShowLayout.hide();
    }
}
