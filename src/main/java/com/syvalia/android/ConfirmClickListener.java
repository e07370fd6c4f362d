package com.syvalia.android;

import android.view.View;
import android.widget.Toast;

import com.syvalia.android.dialog.DialogHelper;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.Bookmark;
import com.syvalia.chat.data.GameState;

/**
 * Saves the bookmark: a saved one is replaced in its slot, a new one takes a free slot, or is
 * refused with a toast when all 20 are used. The list it was edited from is refreshed.
 */
final class ConfirmClickListener implements View.OnClickListener {
    private MapLabelChooseLayout layout;

    ConfirmClickListener(MapLabelChooseLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        Bookmark bookmark = new Bookmark();
        bookmark.type = layout.category;
        bookmark.x = layout.coordX;
        bookmark.y = layout.coordY;
        bookmark.kind = layout.coordK;
        bookmark.label = layout.nameEdit.getText().toString();
        if (layout.isSaved) {
            GameState.bookmarks.updateBookmark(layout.labelId, bookmark);
        } else if (!GameState.bookmarks.addBookmark(bookmark)) {
            DialogHelper.showToast(StringTable.FontLoader.getText(14), Toast.LENGTH_SHORT);
            return;
        }
        MapLabelChooseLayout.hideLabel();
        if (layout.showLayout != null) {
            layout.showLayout.refreshList();
        }
    }
}
