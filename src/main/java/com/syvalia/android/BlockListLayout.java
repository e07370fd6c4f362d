/*
 * Shows a block list in a ListView with a close button and a footer button for loading more.
 * onFinishInflate wires the views and starts with the load-more button hidden, and
 * onVisibilityChanged refreshes the title and button text from the string table each time this
 * layout becomes visible. reload clears currentFilter and requests the list with a ReloadCallback.
 * loadMore repeats the request with the current filter and a BlockLoadMoreCallback, so filling the
 * adapter is left to those callbacks.
 */
package com.syvalia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvalia.assets.StringTable;
import com.syvalia.api.GameNetwork;
import com.syvalia.war.R;

public class BlockListLayout extends RelativeLayout {

    private View footerView;
    private ListView blockList;

    BlockListAdapter adapter;
    Button loadMoreButton;

    /**
     * Filter sent with each block-list request; reload resets it to null, and loadMore sends
     * whatever value it holds at that moment.
     */
    String currentFilter;

    public BlockListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    protected void onVisibilityChanged(View changedView,
            int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == View.VISIBLE) {
            /*
             * Texts are set each time the layout becomes visible
             */
            if (loadMoreButton != null) {
                // The null check covers a visibility change that arrives before onFinishInflate
                // has created the button.
                loadMoreButton.setText(StringTable.FontLoader.getString(20));
            }
            ((TextView) findViewById(R.id.block_layout_title)).setText(StringTable.FontLoader.getString(44));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Button closeButton = (Button) findViewById(R.id.block_layout_close);
        closeButton.setOnClickListener(new BlockCloseClickListener(this));

        footerView = LayoutInflater.from(getContext()).inflate(
                R.layout.block_layout_listview_footer, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.btn_load_more);
        loadMoreButton.setOnClickListener(new BlockLoadMoreClickListener(this));

        blockList = (ListView) findViewById(R.id.block_layout_content);
        adapter = new BlockListAdapter(this, getContext());
        // The footer is attached before setAdapter, an order that older ListView versions require
        // for footers.
        blockList.addFooterView(footerView);
        blockList.setAdapter(adapter);

        loadMoreButton.setVisibility(View.GONE);
    }

    public final void reload() {
        currentFilter = null;
        GameNetwork.blockService.requestBlockList(currentFilter, new ReloadCallback(this));
    }

    public final void loadMore() {
        GameNetwork.blockService.requestBlockList(currentFilter, new BlockLoadMoreCallback(this));
    }

}
