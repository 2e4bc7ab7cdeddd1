/*
 * Drives a RecyclerView of form rows from a FeedItemList. The contract maps view types and builds
 * each ItemVH, the adapter registers itself as every listener on the holders, and row events are
 * forwarded to outside callbacks set through the setters. In addition, each text change in a row
 * posts a recalculation to a Handler. That pass walks all items, adds up the entered amount fields
 * of the multi-amount form, writes the total into the amount-to-be-paid field and rebinds that
 * row. Swipe dismissal with a one-step undo, and whole-list replacement, work on the same shared
 * list.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.HolderAdapterBridge;
import com.zalmevex.apblib.recylerview.interfaces.ItemTouchHelperAdapter;
import com.zalmevex.apblib.recylerview.interfaces.RecyclerViewContract;
import com.zalmevex.apblib.recylerview.interfaces.VHAdapterViewSelectable;
import com.zalmevex.apblib.recylerview.interfaces.VHCheckChangedListener;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHExpandable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongClickable;
import com.zalmevex.apblib.recylerview.interfaces.VHLongTouchable;
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher;
import com.zalmevex.apblib.util.LogUtils;

public class GenericListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        VHClickable, ItemTouchHelperAdapter,
        HolderAdapterBridge, VHLongClickable,
        VHLongTouchable, VHTextWatcher, TextWatcher, VHCheckChangedListener, VHAdapterViewSelectable {

    /**
     * Outside receivers of row events. Each stays null until its setter runs, and every forwarding
     * method checks for null first.
     */
    VHAdapterViewSelectable itemSelectedCallback;
    VHClickable clickCallback;
    VHLongClickable longClickCallback;
    VHTextWatcher textWatcher;
    VHLongTouchable longTouchCallback;
    VHCheckChangedListener checkChangedCallback;


    /**
     * Fixed at construction; maps item view types and creates holders for onCreateViewHolder.
     */
    final RecyclerViewContract contract;
    FeedItemList mItemList;
    /**
     * Only the most recent dismissal is kept, so undo restores one item at most.
     */
    FeedItem mDismissedItem = null;

    /**
     * Scratch reference that the recalculation loop reuses for the current item's binding data;
     * after a pass it points at the last item's data.
     */
    FieldText mFields;

    private static final String LOG_TAG = "GenericListAdapter";
    /**
     * Position of the total field found by a pass. It keeps its previous value (0 at first) when a
     * pass writes no total, and that position is the one refreshed.
     */
    private int indexOfAmount;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, so
     * posted runs happen later on that thread, after the current text callback has returned.
     */
    private Handler handler = new Handler();

    // Sums the entered amounts and writes the whole-number total into the "amount to be paid" field
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            // The total starts at zero on every run, so it is rebuilt from the current field
            // values instead of being added to.
            double amountTobePaid = 0;
            for (int i = 0; i < mItemList.size(); i++) {

                // Every item's binding data is cast to FieldText; a null binding is skipped by the
                // check below.
                mFields = (FieldText) mItemList.get(i).getBindingData();
                if (mFields != null) {

                    // Only fields whose form id contains "MultiAmtFields" take part, both the
                    // amount entries and the total.
                    if (mFields.getFormId().contains("MultiAmtFields")) {

                        // Fields whose label contains "ENTER" (case-sensitive) are added. An empty
                        // value is skipped, and a value that fails to parse is logged and skipped,
                        // so one bad entry does not stop the sum.
                        if (mFields.getLabel().contains("ENTER")) {

                            try {
                                if (!TextUtils.isEmpty(mFields.getRefFieldValue())){
                                    amountTobePaid += Double.parseDouble(mFields.getRefFieldValue());
                                }
                            } catch (Exception e) {
                                LogUtils.errorLog(LOG_TAG, e.getMessage());
                            }
                        }
                        // The total is written when its row is reached, so only amounts earlier in
                        // the list count. Example: entries 100 and 50 above it give 150.0, 150.0 %
                        // 1 is 0, and "150" goes into value and refValue; entries 120 and 30.5
                        // give 150.5, which is not whole, so the field keeps its old value.
                        if (mFields.getLabel().equalsIgnoreCase("amount to be paid")) {
                            if (amountTobePaid % 1 == 0) {
                                mFields.setValue(String.format("%.0f", amountTobePaid));
                                mFields.setRefValue(String.format("%.0f", amountTobePaid));
                                indexOfAmount = i;
                            }
                        }
                    }
                }
            }
            // Only the total row is rebound; the entry rows are not refreshed by this pass.
            notifyVHChanged(indexOfAmount);

        }
    };

    public GenericListAdapter(final FeedItemList mItemList, final RecyclerViewContract contract) {
        this.mItemList = mItemList;
        this.contract=contract;

    }


    private FeedItem getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's type comes from the contract's mapping of the item's own view type; this
        // adapter has no footer or header type.
        return contract.getViewType(getItem(position).getViewType());
    }

    @Override
    public void notifyVHChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemVH) {
            ItemVH vh = (ItemVH) holder;
            // Set on every bind, so a recycled holder always reports back to this adapter;
            // expandable holders also get the item's stored expand state.
            vh.setAdapterBridge(this);
            FeedItem item = getItem(position);
            vh.bindFeedItem(item);
            if (vh instanceof VHExpandable) {
                ((VHExpandable) vh).bind(item.getExpandState());
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkChangedCallback != null)
            checkChangedCallback.onCheckedChanged(buttonView, isChecked);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The contract builds the holder, which then gets this adapter as each kind of listener;
        // text edits reach the recalculation through that wiring.
        ItemVH vh = contract.createHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, i);
        vh.setVHClickCallback(this);
        vh.setVHLongClickCallback(this);
        vh.onLongPressCallback(this);
        vh.setTextWatcher(this);
        vh.setCheckChangeCallback(this);
        return vh;
    }

    // Removes the item and keeps it so undo() can restore it
    @Override
    public void onItemDismiss(int position) {
        // -1 is RecyclerView.NO_POSITION, so a swipe on a holder with no position is ignored.
        if (position == -1) return;
        // The item is read before removal so that undo can reinsert it.
        mDismissedItem = mItemList.get(position);
        mItemList.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public void onItemSelected(ItemVH vh, AdapterView<?> parent, View view, int position, long id) {
        if (itemSelectedCallback != null)
            itemSelectedCallback.onItemSelected(vh, parent, view, position, id);
    }

    @Override
    public void onLongPress(ItemVH vh, View view, boolean hasFocus) {
        if (longTouchCallback != null)
            longTouchCallback.onLongPress(vh, view, hasFocus);
    }

    @Override
    public void onNothingSelected(ItemVH vh, AdapterView<?> parent) {
        if (itemSelectedCallback != null)
            itemSelectedCallback.onNothingSelected(vh, parent);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onViewHolderClicked(ItemVH vh, View view) {
        if (clickCallback != null)
            clickCallback.onViewHolderClicked(vh, view);
    }

    @Override
    public void onViewHolderLongClicked(ItemVH vh, View view) {
        if (longClickCallback != null)
            longClickCallback.onViewHolderLongClicked(vh, view);
    }


    public void setLongTouchCallback(VHLongTouchable longTouchCallback) {
        this.longTouchCallback = longTouchCallback;
    }

    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setVHCheckChangedCallback(VHCheckChangedListener checkChangedCallback) {
        this.checkChangedCallback = checkChangedCallback;
    }

    public void setVHClickCallback(VHClickable vhClickable) {
        this.clickCallback = vhClickable;
    }

    public void setVHItemSelectedCallback(VHAdapterViewSelectable itemSelectedCallback) {
        this.itemSelectedCallback = itemSelectedCallback;
    }


    public void setVHLongClickCallback(VHLongClickable vhLongClickCallback) {
        this.longClickCallback = vhLongClickCallback;
    }

    public void undo() {
        // addItem reports where the item went, that position drives the insert notification, and
        // the slot is then cleared.
        int position = mItemList.addItem(mDismissedItem);
        notifyItemInserted(position);
        mDismissedItem = null;
    }

    public void updateItems(FeedItemList items) {
        // The runnable reads mItemList when it runs, so a recalculation still pending after this
        // swap sums the new list.
        mItemList = items;
        notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(ItemVH vh, Editable content) {
        // The outside watcher hears about the change first.
        if (textWatcher != null)
            textWatcher.onTextChanged(vh, content);

        // A recalculation is posted rather than run inline. Posts are not merged, so quick typing
        // queues one full pass per change, and a null holder triggers none.
        if (vh != null) {
            handler.post(amountRunnable);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Row clicks arrive through onViewHolderClicked; this View.OnClickListener method does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
