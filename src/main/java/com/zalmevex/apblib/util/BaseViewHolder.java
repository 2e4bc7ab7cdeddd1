/*
 * Base RecyclerView holder that records the bound position and then lets each subclass reset its
 * views through clear().
 */
package com.zalmevex.apblib.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.debitCardRetailer.adapter.OnItemClickListener;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private int mCurrentPosition;
    private OnItemClickListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * Subclasses that override this should call super so the position is recorded and clear() runs
     * before they fill in new data.
     */
    public void onBind(int position) {
        mCurrentPosition = position;
        OnItemClickListener listener = this.listener;

        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();

}
