/*
 * Pairs two RecyclerView callbacks. onScrolled records whether the latest movement went towards
 * the end, and once scrolling settles, onScrollStateChanged checks that flag against the last
 * fully visible position.
 */
package com.galnera.widget.appwidget.edit.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll towards the end stops with the last item fully visible.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean scrollingToEnd = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids qualify; other managers never
        // trigger a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            // With 20 items, the load fires only when position 19 is completely visible.
            if (scrollingToEnd && last == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Overwritten on every scroll step, so a final upward or leftward nudge before stopping
        // suppresses the load.
        scrollingToEnd = dx > 0 || dy > 0;
    }

    public abstract void onLoadMore();
}
