/*
 * Calls onLoadMore when a RecyclerView with a LinearLayoutManager is scrolled to its last item,
 * but only while the list holds fewer than visibleThreshold items. The loading flag blocks further
 * calls until the item count grows by more than one or reaches the threshold, so the subclass's
 * loaded items must reach the adapter for loading to clear.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = false;
    private int visibleThreshold = 0;

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void reset() {
        // With the threshold at 0 no load fires until setVisibleThreshold supplies a positive
        // value.
        visibleThreshold = 0;
        previousTotal = 0;
        loading = false;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
            if ((totalItemCount - previousTotal) > 1 || totalItemCount >= visibleThreshold) {
                loading = false;
                previousTotal = totalItemCount;
            }
        } else if ((totalItemCount < (visibleThreshold)) && ((firstVisibleItem + visibleItemCount) >= totalItemCount) && totalItemCount < visibleThreshold) {
            onLoadMore();
            loading = true;
            previousTotal = totalItemCount;
        }
    }

    public abstract void onLoadMore();
}
