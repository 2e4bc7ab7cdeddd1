/*
 * Feeds a FeedItemList into a RecyclerView, with the RecyclerViewContract picking each row's view
 * type and building its ItemVH. Each holder it creates gets this adapter as its click, long-click,
 * long-press, text and check-change listener, and each bind passes this adapter in as the holder's
 * bridge. Row events therefore come back here and go on to whichever outside callback was set
 * through the setters, or are dropped when none was. A swipe dismissal removes an item but keeps
 * it in one slot so undo can put it back, and updateItems replaces the whole list.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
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

/**
 * Acts as both the adapter and the single listener for every holder, which is why it implements
 * each VH callback interface that it forwards.
 */
public class GenericAdapter2 extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        VHClickable, ItemTouchHelperAdapter,
        HolderAdapterBridge, VHLongClickable,
        VHLongTouchable, VHTextWatcher, TextWatcher, VHCheckChangedListener, VHAdapterViewSelectable {


    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 1;  // Declaring Variable to Understand which View is being worked on

    /**
     * Outside receivers of row events. Each stays null until its setter is called, and each
     * forwarding method checks for null first, so events are silently dropped while a receiver is
     * unset.
     */
    VHAdapterViewSelectable itemSelectedCallback;
    VHClickable clickCallback;
    VHLongClickable longClickCallback;
    VHTextWatcher textWatcher;
    VHLongTouchable longTouchCallback;
    VHCheckChangedListener checkChangedCallback;

    /**
     * Maps an item's own view type to an adapter view type and builds the holders; it is fixed at
     * construction.
     */
    final RecyclerViewContract contract;
    /**
     * The backing list. updateItems replaces it, and onItemDismiss and undo change it in place, so
     * each change must be followed by the matching notify call.
     */
    FeedItemList mItemList;
    /**
     * Holds only the last dismissed item, so a second dismissal before undo overwrites the first
     * and only one step can be undone.
     */
    FeedItem mDismissedItem = null;

    public GenericAdapter2(final FeedItemList mItemList,final RecyclerViewContract contract) {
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
        // A position equal to size plus one is reported as the footer type; any other position
        // asks the contract to map the item's own view type.
        if (position == mItemList.size() + 1)
            return TYPE_FOOTER;
        return contract.getViewType(getItem(position).getViewType());
    }

    @Override
    public void notifyVHChanged(int position) {
        // Lets a holder request a rebind of its row through the bridge interface without knowing
        // this adapter's class.
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemVH) {
            ItemVH vh = (ItemVH) holder;
            // Set on every bind and not only at creation, so a recycled holder always reports back
            // to this adapter.
            vh.setAdapterBridge(this);
            FeedItem item = getItem(position);
            vh.bindFeedItem(item);
            // Expandable holders also get the item's stored expand state, so a recycled row shows
            // its new item's state rather than the previous one.
            if (vh instanceof VHExpandable) {
                ((VHExpandable) vh).bind(item.getExpandState());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer gets fixed text and a click listener that shows a short toast; a new
            // listener is created on each bind and replaces the old one.
            footerHolder.footerText.setText("Footer View");
            footerHolder.footerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(), "You clicked at Footer View", Toast.LENGTH_SHORT).show();
                }
            });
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
        // The footer type gets its own inflated layout and skips both the contract and the
        // listener wiring below.
        if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_footer, viewGroup, false);
            return new GenericAdapter2.FooterViewHolder(view);

        }
        // Every other type is built by the contract. The holder is then given this adapter as each
        // kind of listener, which is how its events reach the forwarding methods below.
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
        // -1 is RecyclerView.NO_POSITION, the value for a holder with no adapter position, so such
        // a swipe is ignored.
        if (position == -1) return;
        // The item is read before it is removed so that it can be kept. notifyItemRemoved follows
        // the list change so the RecyclerView stays in step with the list.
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

    /**
     * This plain TextWatcher callback does nothing; text changes are forwarded by the holder-aware
     * overload further down.
     */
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
        // addItem returns where the item was placed, and that position is used for the insert
        // notification. The slot is then cleared.
        int position = mItemList.addItem(mDismissedItem);
        notifyItemInserted(position);
        mDismissedItem = null;
    }

    public void updateItems(FeedItemList items) {
        // The adapter keeps the given list object itself, so later changes the caller makes to it
        // show up here. A full refresh is used because no per-item change information is
        // available.
        mItemList = items;
        notifyDataSetChanged();
    }

    /**
     * Wraps a header layout and looks up its title text once, at construction.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.header_text);
        }
    }

    /**
     * Wraps the footer layout and looks up its text view once, so binding can set the text without
     * searching the view tree.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.footer_text);
        }
    }

    @Override
    public void onTextChanged(ItemVH vh, Editable content) {
        // Forwards the holder and its current text to the outside watcher, if one is set.
        if (textWatcher != null)
            textWatcher.onTextChanged(vh, content);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Row clicks go through onViewHolderClicked; this View.OnClickListener method does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
