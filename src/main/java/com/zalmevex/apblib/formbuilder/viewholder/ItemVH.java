package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.interfaces.HolderAdapterBridge;
import com.zalmevex.apblib.recylerview.interfaces.VHCheckChangedListener;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongTouchable;
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher;

/**
 * Base of the form list holders. The adapter hands it the feed item to bind and its callbacks;
 * clicks on views that use this holder as their listener go to the click callback.
 *
 * @param <T> type of the item's binding data
 */
public abstract class ItemVH<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected FeedItem feedItem;
    protected HolderAdapterBridge mAdapterBridge;
    protected VHClickable mClickCallback;
    protected VHLongClickable mLongClickCallback;
    protected VHLongTouchable mLongTouchCallback;
    protected VHTextWatcher mTextWatcher;
    protected VHCheckChangedListener mCheckChangeCallback;
    /** The holder's root view, the parent of the views it binds. */
    protected final View parent;

    public ItemVH(@NonNull View itemView) {
        super(itemView);
        parent = itemView;
    }

    protected abstract void bindData(T data);

    @SuppressWarnings("unchecked")
    public void bindFeedItem(FeedItem item) {
        this.feedItem = item;
        bindData((T) item.getBindingData());
    }

    public void setAdapterBridge(HolderAdapterBridge adapterBridge) {
        this.mAdapterBridge = adapterBridge;
    }

    public void setVHClickCallback(VHClickable clickCallback) {
        this.mClickCallback = clickCallback;
    }

    public void setVHLongClickCallback(VHLongClickable longClickCallback) {
        this.mLongClickCallback = longClickCallback;
    }

    public void onLongPressCallback(VHLongTouchable longTouchCallback) {
        this.mLongTouchCallback = longTouchCallback;
    }

    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
    }

    public void setCheckChangeCallback(VHCheckChangedListener checkChangeCallback) {
        this.mCheckChangeCallback = checkChangeCallback;
    }

    /**
     * The holder's root view, the parent of the views it binds.
     */
    public View getParent() {
        return parent;
    }

    /**
     * Asks the adapter to redraw this holder's row.
     */
    protected void notifyVHChanged() {
        if (mAdapterBridge != null) {
            mAdapterBridge.notifyVHChanged(getAdapterPosition());
        }
    }

    @Override
    public void onClick(View view) {
        if (mClickCallback != null) {
            mClickCallback.onViewHolderClicked(this, view);
        }
    }
}
