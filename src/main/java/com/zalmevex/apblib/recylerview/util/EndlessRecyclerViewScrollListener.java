package com.zalmevex.apblib.recylerview.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Triggers onLoadMore when the last visible position comes within visibleThreshold of the item
 * count. It works with staggered grid, grid or linear layout managers.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public static final int DEFAULT_VISIBLE_THRESHOLD = 5;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * This starts true, so the first scroll with a non-zero item count only records that count as
     * the baseline and does not load.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerViewScrollListener(int visibleThreshold, StaggeredGridLayoutManager layoutManager) {
        this.visibleThreshold = visibleThreshold;
        this.mLayoutManager = layoutManager;
        // This is called on the staggered manager once, at construction; the grid constructor does
        // the same with its own call.
        layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(int visibleThreshold, GridLayoutManager layoutManager) {
        this.visibleThreshold = visibleThreshold;
        this.mLayoutManager = layoutManager;
        layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(int visibleThreshold, LinearLayoutManager layoutManager) {
        this.visibleThreshold = visibleThreshold;
        this.mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest of the per-span last positions, and 0 for an empty array. For {7, 9, 8}
     * it returns 9.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Order matters below: reset on shrink, then end loading on growth, then check the
        // threshold. With this order a shrink followed by growth settles within one callback.
        int totalItemCount = mLayoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // This yields one last-visible position per span, which the next call reduces to the
            // furthest one.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // A list emptied to zero waits for the next growth before it can page again. A list
            // that shrinks to a smaller non-empty count keeps its loading flag as it was.
            if (totalItemCount == 0) { this.loading = true; }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            // Loading counts as finished only when the item count grows. If a page returns no
            // items, loading stays true and no further onLoadMore fires until resetState or a
            // shrink.
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            // The page is incremented before the call, so with startingPageIndex 0 the first load
            // asks for page 1.
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    // Resets the paging state back to the first page
    public void resetState() {
        // Call this when the data is replaced, so the next growth is treated as the first page
        // again.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
