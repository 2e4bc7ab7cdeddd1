package com.zalmevex.apblib.recylerview.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.recylerview.interfaces.ItemTouchHelperAdapter;
import com.zalmevex.apblib.recylerview.interfaces.ItemTouchHelperHolder;

/**
 * A swipe-to-dismiss callback with dragging disabled. Only holders implementing
 * ItemTouchHelperHolder react; all other holders are left untouched.
 */
public class ItemTHSwipeCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter adapterCallback;

    public ItemTHSwipeCallback(ItemTouchHelperAdapter callback) {
        this.adapterCallback = callback;
    }

    /**
     * Allows swiping towards the end only for holders implementing
     * {@link ItemTouchHelperHolder}; dragging is disabled.
     *
     * @param recyclerView The RecyclerView to which we are attached
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return An integer that has encoded the movement flags for each state via {@link
     * #makeMovementFlags(int, int)}
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        final int swipeFlags = (viewHolder instanceof ItemTouchHelperHolder) ? ItemTouchHelper.END : 0;

        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false means no drag ever moves an item, matching the zero drag flags.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (!(viewHolder instanceof ItemTouchHelperHolder)) {
            return;
        }
        ItemTouchHelperHolder itemViewHolder = (ItemTouchHelperHolder) viewHolder;
        itemViewHolder.onItemClear();
        // The adapter is told about the dismissal here as well as in onSwiped, so one swipe can
        // report onItemDismiss twice. The adapter must tolerate a repeat or a stale position.
        adapterCallback.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder, such as when the selection is released, also returns early here, so super
        // is skipped in that case.
        if (!(viewHolder instanceof ItemTouchHelperHolder)) {
            return;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        if (!(viewHolder instanceof ItemTouchHelperHolder)) {
            return;
        }
        adapterCallback.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The item must travel 80% of its width before the swipe counts as a dismissal.
        return 0.8f;
    }
}
