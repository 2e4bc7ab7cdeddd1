/*
 * Abstract scroll listener that on each scroll shows or hides a toolbar by scroll direction. It
 * calls loadMoreItems once the end of the list is on screen, subject to the subclass's loading,
 * last-page and more-pages answers.
 */
package com.zalmevex.agilelabs.obtevio.utils.recycleutils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private boolean loadEarly;

    public PaginationScrollListener(LinearLayoutManager layoutManager, boolean loadEarly) {
        this.layoutManager = layoutManager;
        this.loadEarly = loadEarly;
    }

    // Hooks for showing or hiding a toolbar by scrolling direction
    public int getToolbarVisibility() {
        // 0 equals View.VISIBLE, so by default a downward scroll calls
        // setToolbarVisibility(false), which does nothing unless it is overridden.
        return 0;
    }

    public void setToolbarVisibility(boolean visible) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // bottom toolbar display
        if (dy > 0 && getToolbarVisibility() == View.VISIBLE) {
            setToolbarVisibility(false);
        } else if (dy < 0 && getToolbarVisibility() != View.VISIBLE) {
            setToolbarVisibility(true);
        }

        if (!isLoading() && !isLastPage() && hasMorePages()) {
            // The end counts as reached when the shown children plus the first position cover the
            // total: 5 children from position 15 of 20 gives 20 >= 20. A first position of -1, as
            // when no item is laid out, is excluded.
            if ((visibleItemCount + firstVisibleItemPosition)
                    >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                // Without loadEarly, loading also needs getTotalCount() to be at least the layout
                // manager's item count.
                if (loadEarly || getTotalCount() >= totalItemCount) {
                    loadMoreItems();
                }
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract boolean hasMorePages();

    public abstract void loadMoreItems();

    public abstract int getTotalCount();
}
