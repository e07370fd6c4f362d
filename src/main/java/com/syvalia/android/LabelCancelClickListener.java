/*
 * Click listener that closes the bookmark editor by calling the static
 * MapLabelChooseLayout.hideLabel.
 */
package com.syvalia.android;

import android.view.View;

final class LabelCancelClickListener implements View.OnClickListener {
    LabelCancelClickListener(MapLabelChooseLayout layout) {
    }

    @Override
    public final void onClick(View view) {
        MapLabelChooseLayout.hideLabel();
    }
}
