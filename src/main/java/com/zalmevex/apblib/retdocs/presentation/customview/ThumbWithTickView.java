/*
 * Compound view that inflates a card layout into itself, holding a thumbnail image and a tick
 * container. Each constructor ends in init, which inflates the layout, then binds the child views,
 * then applies the thumb_src attribute. That order matters because initAttrs writes to the image
 * view that bindViews looks up. setTick shows or hides the tick, and setVisibility passes the same
 * visibility on to the thumbnail.
 */
package com.zalmevex.apblib.retdocs.presentation.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

public class ThumbWithTickView
        extends LinearLayout {

    private ImageView mIVThumb;

    private FrameLayout mViewTick;

    public ThumbWithTickView(@NonNull Context context) {
        this(context, null);
    }

    public ThumbWithTickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbWithTickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void bindViews() {
        mIVThumb = (ImageView) findViewById(R.id.iv_thumb);
        mViewTick = (FrameLayout) findViewById(R.id.layout_tick);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // With no attributes, as when the view is built in code, the thumbnail keeps whatever the
        // inflated layout gives it.
        if (attrs == null) {
            return;
        }

        // When thumb_src is absent, resId falls back to 0; the TypedArray is recycled afterwards,
        // as Android requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThumbWithTickView);
        int resId = a.getResourceId(R.styleable.ThumbWithTickView_thumb_src, 0);
        mIVThumb.setImageResource(resId);
        a.recycle();
    }

    public ImageView getThumbView() {
        return mIVThumb;
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.card_thumb_with_tick, this);
        bindViews();
        initAttrs(context, attrs);
    }

    public void setTick(boolean tick) {
        if (tick) {
            mViewTick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tick's space reserved, so toggling it never
            // shifts the surrounding layout.
            mViewTick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        mIVThumb.setVisibility(visibility);
    }
}
