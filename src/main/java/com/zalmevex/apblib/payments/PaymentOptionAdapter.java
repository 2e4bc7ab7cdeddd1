/*
 * Binds BaseModel items to RecyclerView rows, choosing a customer or retailer row layout from each
 * item's pay mode. The list passed in is kept both by the base adapter and locally, and
 * getItemViewType reads the pay mode from the local reference. Clicks raised by the row holders
 * come back through this adapter's ClickCallback methods and are forwarded unchanged to the
 * callback given in the constructor. Customer rows also receive the EventListener, which reports
 * their events straight to its implementer.
 */
package com.zalmevex.apblib.payments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.genrerics.GenericBaseAdapter;
import com.zalmevex.apblib.payments.viewholder.CustomerViewHolder;
import com.zalmevex.apblib.payments.viewholder.RetailerViewHolder;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.List;

public class PaymentOptionAdapter extends GenericBaseAdapter<BaseModel, BaseViewHolder> implements ClickCallback {
    /**
     * Same list object handed to the base adapter; getItemViewType indexes into it.
     */
    private final List<BaseModel> itemList;
    private final ClickCallback clickCallback;
    private boolean showLatestData;
    private final Context mContext;
    private final LayoutInflater mInflater;
    EventListener listener;

    public PaymentOptionAdapter(Context mContext, List<BaseModel> itemList, ClickCallback clickCallback, EventListener eventListener) {
        super(mContext, itemList);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = mContext;
        this.itemList = itemList;
        this.clickCallback = clickCallback;
        this.listener = eventListener;

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(final int position) {
        Log.e("ViewType", " " + itemList.get(position).getPayMode());

        // The pay mode int is used as the view type that onCreateViewHolder maps to a layout.
        return itemList.get(position).getPayMode();
    }

    @Override
    public void updateItems(final List<BaseModel> items) {
        // A null or empty list is ignored, so the rows already shown are kept.
        if (items != null && items.size() > 0) {
            super.updateItems(items);
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // For example, an item whose pay mode is 2 gets item_pay_retailer, while a pay mode of 1
        // throws IllegalArgumentException.
        switch (viewType) {
            case 0:
                // Customer rows get this adapter as click callback plus the event listener, so
                // their events reach onEvent directly.
                return new CustomerViewHolder(inflate(R.layout.item_pay_by_customer, parent), this, listener);

            case 2:
                // Retailer rows get only the click callback, so they raise no EventListener
                // events.
                return new RetailerViewHolder(inflate(R.layout.item_pay_retailer, parent), this);
        }
        throw new IllegalArgumentException("Unexpected view type " + viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void proceedToPayClicked(BaseModel itemReference) {
        // Holders call these methods on the adapter, which forwards each one to the constructor's
        // callback.
        clickCallback.proceedToPayClicked(itemReference);
    }

    @Override
    public void onClick(View v, BaseModel itemReference) {
        clickCallback.onClick(v, itemReference);
    }

    @Override
    public void captureFingerPrint(BaseModel itemReference) {
        clickCallback.captureFingerPrint(itemReference);
    }

    @Override
    public void fingerPrintDataCaptured(boolean status, PIDDataClass pidBean) {

    }

    /**
     * Carries row events together with the adapter position and optional PID data to the
     * implementer.
     */
    public interface EventListener {
        public void onEvent(int position, int positionInAdapter, @Nullable PIDDataClass pidbean);
    }
}
