/*
 * Fills the bookmark list from a list given by setBookmarks. Each row's three buttons are tagged
 * with that row's Bookmark, so one onClick can act on it by button id. Go to hides the list and
 * posts EarthStage.goTo to the game thread. Edit opens MapLabelChooseLayout for that bookmark.
 * Delete removes its slot from GameState.bookmarks, then asks the layout to refresh.
 */
package com.syvalia.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.syvalia.assets.earth.EarthStage;
import com.syvalia.chat.data.Bookmark;
import com.syvalia.chat.data.GameState;
import com.syvalia.war.R;

import java.util.ArrayList;

/** Bookmark rows: name and place, with go to (on the world map), edit and delete. */
final class MapLabelShowAdapter extends BaseAdapter implements View.OnClickListener {
    private MapLabelShowLayout layout;
    private LayoutInflater inflater;
    private ArrayList<Bookmark> bookmarks = new ArrayList<>();

    MapLabelShowAdapter(MapLabelShowLayout layout, Context context) {
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    final void setBookmarks(ArrayList<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public final int getCount() {
        return bookmarks.size();
    }

    @Override
    public final Object getItem(int position) {
        return bookmarks.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = inflater.inflate(R.layout.map_label_item, parent, false);
            // Listeners are attached once per inflated row; the tags are reset on every call
            // because recycled rows show other bookmarks.
            row.findViewById(R.id.map_label_item_goto).setOnClickListener(this);
            row.findViewById(R.id.map_label_item_edit).setOnClickListener(this);
            row.findViewById(R.id.map_label_item_delete).setOnClickListener(this);
        }
        Bookmark bookmark = bookmarks.get(position);
        row.findViewById(R.id.map_label_item_goto).setTag(bookmark);
        row.findViewById(R.id.map_label_item_edit).setTag(bookmark);
        row.findViewById(R.id.map_label_item_delete).setTag(bookmark);
        ((TextView) row.findViewById(R.id.map_label_item_name)).setText(bookmark.label);
        ((TextView) row.findViewById(R.id.map_label_item_location)).setText(
                "K " + bookmark.kind + " X " + bookmark.x + " Y " + bookmark.y);
        return row;
    }

    @Override
    public final void onClick(View view) {
        final Bookmark bookmark = (Bookmark) view.getTag();
        if (view.getId() == R.id.map_label_item_goto) {
            MapLabelShowLayout.hide();
            // Posted through Gdx.app.postRunnable so the world map changes on the libGDX thread,
            // not the Android UI thread.
            Gdx.app.postRunnable(() -> EarthStage.goTo(bookmark.kind, bookmark.x, bookmark.y));
        } else if (view.getId() == R.id.map_label_item_edit) {
            MapLabelChooseLayout.showLabelInfo(bookmark, layout);
        } else {
            GameState.bookmarks.removeBookmark(bookmark.slot);
            layout.refreshList();
        }
    }
}
