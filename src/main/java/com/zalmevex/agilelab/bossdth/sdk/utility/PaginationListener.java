/*
 * Scroll listener that asks a subclass to load the next page once the end of a vertical list is
 * reached, unless a load is already running or the last page has been reached.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Loads when the visible items reach the end: with 10 items, the first visible at position 4
     * and 6 visible, 4 + 6 >= 10 triggers. Lists with fewer than 10 items never load more, and
     * position -1, meaning nothing visible, is excluded. This runs on every scroll event, so
     * isLoading must already be true once loadMoreItems starts.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            if ((visibleItemCount + firstVisibleItemPosition) >=
                    totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                loadMoreItems();
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();

}
