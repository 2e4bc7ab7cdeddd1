/*
 * Base RecyclerView adapter that keeps a flat item list, adds pages as they arrive and marks a
 * pending load with a null footer entry at the end. attachRecyclerView installs a linear layout, a
 * scroll listener and the adapter itself, in that order. When the list nears its end, the scroll
 * listener adds the footer and asks OnPaginationListener for the next page. appendPage then
 * removes the footer, adds the items and decides whether another request may follow.
 */
package com.zalmevex.agilelabs.obtevio.utils.recycleutils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class PaginatedAdapter<ITEM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list holding ITEM values plus null footer entries; getItem casts on read.
     */
    private List items = new ArrayList();
    private OnPaginationListener paginationListener;

    private RecyclerView recyclerView;
    private int firstPage = 1;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * False is the state that lets a scroll start a load; the scroll listener sets it true, and
     * only a full page from appendPage sets it false again.
     */
    private boolean canLoadMore = true;

    public void attachRecyclerView(Activity activity, RecyclerView recyclerView) {
        // The layout manager must be set before addPaginationScroll, because its listener casts it
        // to LinearLayoutManager on every scroll.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        this.recyclerView = recyclerView;
        this.addPaginationScroll();
        this.bindAdapter();
    }

    public void setPaginationListener(OnPaginationListener listener) {
        this.paginationListener = listener;
    }

    private void bindAdapter() {
        this.recyclerView.setAdapter(this);
    }

    @SuppressWarnings("unchecked")
    protected ITEM getItem(int position) {
        return (ITEM) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading footer and get view type 1, and real items get 0, so
        // subclasses choose the footer layout by this value.
        return items.get(position) == null ? 1 : 0;
    }

    public void setInitialPage(int pageNumber) {
        firstPage = pageNumber;
        currentPage = pageNumber;
    }

    public void addLoadMoreFooter(Object instance) {
        items.add(instance);
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadMoreFooter() {
        int position = items.size() - 1;
        // Only a trailing null is removed, so calling this with no footer, or on an empty list,
        // changes nothing.
        if (position >= 0 && getItem(position) == null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void appendPage(Collection collection) {
        if (collection != null) {
            removeLoadMoreFooter();
            items.addAll(collection);
            notifyDataSetChanged();
            if (paginationListener != null) {
                paginationListener.onPageLoadStarted(currentPage);
                // A full page, such as 10 items with pageSize 10, re-arms the scroll trigger,
                // while a shorter page calls onFinish. With no listener set, the flag is left
                // unchanged.
                if (collection.size() == pageSize) {
                    canLoadMore = false;
                } else {
                    paginationListener.onFinish();
                }
            }
        }
    }

    private void addPaginationScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                // Fires when the last visible position is within two of the end: with 10 items,
                // showing position 8 gives 8 + 2 >= 10.
                boolean isVisible = layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount;
                if (totalItemCount > 0 && isVisible && paginationListener != null && !canLoadMore) {

                    canLoadMore = true;
                    addLoadMoreFooter(null);
                    // The page number is incremented before the call, so when starting from page 1
                    // the first request is for page 2.
                    paginationListener.onLoadNextPage(++currentPage);
                }
            }
        });
    }

    public interface OnPaginationListener {
        void onLoadNextPage(int pageNumber);

        void onPageLoadStarted(int pageNumber);

        void onFinish();
    }
}
