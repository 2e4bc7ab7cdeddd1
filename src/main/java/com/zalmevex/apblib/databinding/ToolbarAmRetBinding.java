/*
 * Binds the toolbar_am_ret layout, whose root is an appcompat Toolbar, to its child views: a
 * SecureInputView, a SearchView, an ImageView, a RelativeLayout and three TextViews. The root
 * itself is exposed twice, through getRoot and as appToolbar. inflate hands a detached root to
 * bind, which looks up the other seven children by id and throws with the name of the first
 * missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ToolbarAmRetBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * Same object as rootView; bind takes it by casting the root, not by a lookup.
     */
    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final SecureInputView etSearchBox;

    @NonNull
    public final ImageView imgAmIcon;

    /**
     * A RelativeLayout bound from R.id.toolbar, distinct from the Toolbar root and from
     * appToolbar.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final SearchView toolbarSearchView;

    @NonNull
    public final TextView tvToolbarAvailable;

    @NonNull
    public final TextView tvToolbarBack;

    @NonNull
    public final TextView tvToolbarBalance;

    private ToolbarAmRetBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolbar,
        @NonNull SecureInputView etSearchBox, @NonNull ImageView imgAmIcon, @NonNull RelativeLayout toolbar,
        @NonNull SearchView toolbarSearchView, @NonNull TextView tvToolbarAvailable,
        @NonNull TextView tvToolbarBack, @NonNull TextView tvToolbarBalance) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.etSearchBox = etSearchBox;
        this.imgAmIcon = imgAmIcon;
        this.toolbar = toolbar;
        this.toolbarSearchView = toolbarSearchView;
        this.tvToolbarAvailable = tvToolbarAvailable;
        this.tvToolbarBack = tvToolbarBack;
        this.tvToolbarBalance = tvToolbarBalance;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarAmRetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater so it can build the root's layout params. With
     * attachToParent true, parent must be non-null because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ToolbarAmRetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_am_ret, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarAmRetBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // The root is cast rather than searched for, since findChildViewById only looks below
            // rootView and never returns the root itself. A root that is not a Toolbar throws
            // ClassCastException here, before any id is recorded.
            Toolbar appToolbar = (Toolbar) rootView;

            id = R.id.et_search_box;
            // etSearchBox must be a SecureInputView or a subclass; a view of another class under
            // et_search_box fails the assignment with ClassCastException.
            SecureInputView etSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBox == null) {
                break missingId;
            }

            id = R.id.img_am_icon;
            ImageView imgAmIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAmIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_searchView;
            SearchView toolbarSearchView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchView == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_available;
            TextView tvToolbarAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarAvailable == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_back;
            TextView tvToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarBack == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_balance;
            TextView tvToolbarBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarBalance == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so getRoot and appToolbar return the same
            // Toolbar.
            return new ToolbarAmRetBinding((Toolbar) rootView, appToolbar, etSearchBox, imgAmIcon, toolbar,
                    toolbarSearchView, tvToolbarAvailable, tvToolbarBack, tvToolbarBalance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
