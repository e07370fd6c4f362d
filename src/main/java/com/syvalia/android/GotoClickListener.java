package com.syvalia.android;

import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.syvalia.android.dialog.DialogHelper;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.earth.EarthMap;
import com.syvalia.assets.earth.EarthStage;

/**
 * Goes to the entered place on the world map. Kingdoms are numbered from 0 to the login's
 * partition count less one and coordinates run from 0 to EarthMap.SIZE less one (EarthMap.inRange);
 * anything else is refused with a toast.
 */
final class GotoClickListener implements View.OnClickListener {
    private MapSearchLayout layout;

    GotoClickListener(MapSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        final int k, x, y;
        try {
            k = Integer.parseInt(layout.kInput.getText().toString().trim());
            x = Integer.parseInt(layout.xInput.getText().toString().trim());
            y = Integer.parseInt(layout.yInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            DialogHelper.showToast(StringTable.FontLoader.getText(15), Toast.LENGTH_SHORT);
            return;
        }
        if (!EarthMap.inRange(k, x, y)) {
            DialogHelper.showToast(StringTable.FontLoader.getText(15), Toast.LENGTH_SHORT);
            return;
        }
        MapSearchLayout.hide();
        Gdx.app.postRunnable(() -> EarthStage.goTo(k, x, y));
    }
}
