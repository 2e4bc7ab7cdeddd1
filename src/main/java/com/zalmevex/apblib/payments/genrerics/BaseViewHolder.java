/*
 * Base view holder for BaseModel items; subclasses handle clicks and long clicks and implement
 * bindData, which GenericBaseAdapter.onBindViewHolder calls with the item at each position.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T extends BaseModel> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T model);
}
