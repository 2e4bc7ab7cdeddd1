package com.zalmevex.apblib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalmevex.apblib.databinding.GooglePlayItemViewBinding;

/**
 * A clickable row of the gift-card and fuel-card screens: a label with an arrow, from
 * google_play_item_view.
 */
public class GooglePlayItemView extends RelativeLayout {

    public GooglePlayItemView(Context context) {
        this(context, null);
    }

    public GooglePlayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GooglePlayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GooglePlayItemViewBinding.inflate(LayoutInflater.from(context), this);
    }
}
