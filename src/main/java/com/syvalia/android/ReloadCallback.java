package com.syvalia.android;

import android.app.Activity;
import android.view.View;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a page of blocked names on the UI thread: the first page replaces the list, later ones
 * (BlockLoadMoreCallback) are appended. The last name is the filter that asks for the next page;
 * an empty page ends the paging.
 */
class ReloadCallback extends ResponseHandler {
    private BlockListLayout layout;
    boolean append;

    ReloadCallback(BlockListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
        final List<String> names = msg.getExtension(WarMessage.blockListResponse).getNamesList();
        ((Activity) layout.getContext()).runOnUiThread(() -> {
            ArrayList<String> shown = append ? layout.adapter.names : new ArrayList<String>();
            shown.addAll(names);
            layout.adapter.names = shown;
            layout.adapter.notifyDataSetChanged();
            if (!names.isEmpty()) {
                layout.currentFilter = names.get(names.size() - 1);
            }
            layout.loadMoreButton.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }
}
