/*
 * Binds the toolbar_new layout, whose root is an appcompat Toolbar, to an ImageView, a
 * RelativeLayout and a RegulerTextView. inflate inflates the layout detached, optionally adds the
 * root to a parent, and passes it to bind. bind finds the three children by id or throws naming
 * the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ToolbarNewBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView imgAmIcon;

    @NonNull
    public final RelativeLayout llToolbar;

    @NonNull
    public final RegulerTextView tvTitle;

    private ToolbarNewBinding(@NonNull Toolbar rootView, @NonNull ImageView imgAmIcon,
        @NonNull RelativeLayout llToolbar, @NonNull RegulerTextView tvTitle) {
        this.rootView = rootView;
        this.imgAmIcon = imgAmIcon;
        this.llToolbar = llToolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent for layout params, and when attachToParent is true parent receives
     * the root through addView, so it must then be non-null.
     */
    @NonNull
    public static ToolbarNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarNewBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        // Checks img_am_icon, ll_toolbar and tv_title in that order; if all three are absent, id
        // still holds img_am_icon at the break.
        missingId: {
            id = R.id.img_am_icon;
            ImageView imgAmIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAmIcon == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            RelativeLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RegulerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only the root is cast here, so a root that is not a Toolbar fails with
            // ClassCastException after the three lookups have passed.
            return new ToolbarNewBinding((Toolbar) rootView, imgAmIcon, llToolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
