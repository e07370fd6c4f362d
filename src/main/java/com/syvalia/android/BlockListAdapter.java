/*
 * Backs a list view with names: rows are inflated once and then reused, each row's unblock button
 * carries its name as a tag, and this adapter is the one click listener for all those buttons. A
 * click clears the layout's filter and sends the unblock with a ReloadCallback on the layout.
 */
package com.syvalia.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvalia.api.GameNetwork;
import com.syvalia.war.R;

import java.util.ArrayList;

/** Blocked names, each with an unblock button; the server answers an unblock with the list's first page. */
final class BlockListAdapter extends BaseAdapter implements View.OnClickListener {
    private BlockListLayout layout;
    private LayoutInflater inflater;
    /**
     * Package-visible so callers can refill it; getCount and getView read it directly, so a change
     * shows only after the adapter is notified.
     */
    ArrayList<String> names = new ArrayList<>();

    BlockListAdapter(BlockListLayout layout, Context context) {
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return names.size();
    }

    @Override
    public final Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a name, and shifts when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = inflater.inflate(R.layout.block_list_item, parent, false);
            // The listener is set only on newly inflated rows; recycled rows keep the one they
            // already have.
            row.findViewById(R.id.block_item_unblock).setOnClickListener(this);
        }
        ((TextView) row.findViewById(R.id.block_item_name)).setText(names.get(position));
        // The tag is set again on every bind, since a recycled row's button still holds the
        // previous name.
        row.findViewById(R.id.block_item_unblock).setTag(names.get(position));
        return row;
    }

    @Override
    public final void onClick(View view) {
        // The filter is cleared before the request, so the reload shows the unfiltered list.
        layout.currentFilter = null;
        GameNetwork.blockService.unblock((String) view.getTag(), new ReloadCallback(layout));
    }
}
