/*
 * Any click calls the static MapSearchLayout.hide(), whichever view was clicked.
 */
package com.syvalia.android;

import android.view.View;

final class CancelSearchClickListener implements View.OnClickListener {
    CancelSearchClickListener(MapSearchLayout layout) {
    }

    @Override
    public final void onClick(View view) {
        MapSearchLayout.hide();
    }
}
