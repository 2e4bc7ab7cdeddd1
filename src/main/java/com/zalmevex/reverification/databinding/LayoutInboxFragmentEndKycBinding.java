/*
 * Binds the reverification_inbox layout. Its ConstraintLayout root holds a search input with its
 * TextInputLayout container and an icon, a swipe-to-refresh layout, and a recycler list. inflate
 * builds the view tree and hands it to bind. bind resolves the five children by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutInboxFragmentEndKycBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextInputEditText etCafSearch;
    @NonNull public final RecyclerView recyclerList;
    @NonNull public final AppCompatImageView searchView;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final TextInputLayout searchLayout;

    /**
     * Private; bind supplies the arguments only after all five have passed their null checks.
     */
    private LayoutInboxFragmentEndKycBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextInputEditText etCafSearch, @NonNull RecyclerView recyclerList, @NonNull AppCompatImageView searchView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextInputLayout searchLayout) {
        this.rootLayout = rootLayout;
        this.etCafSearch = etCafSearch;
        this.recyclerList = recyclerList;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
    }

    /**
     * Runs the lookups in the order M0, S3, V3, t4, y4 and stops at the first miss. Example: if
     * the recycler list is absent, id still holds R.id.S3 when the chain falls through to the
     * throw, and the last three ids are never searched.
     */
    @NonNull

    public static LayoutInboxFragmentEndKycBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.M0;
        // findChildViewById looks among rootView's descendants and gives null instead of an
        // exception when the id is absent.
        TextInputEditText etCafSearch = ViewBindings.findChildViewById(rootView, id);
        if (etCafSearch != null) {
            id = R.id.S3;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList != null) {
                id = R.id.V3;
                AppCompatImageView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    id = R.id.t4;
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = R.id.y4;
                        TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                        if (searchLayout != null) {

                            // The root is cast to ConstraintLayout to match the return type of
                            // getRoot. A different root type fails here with a ClassCastException,
                            // not with the missing-view message.
                            return new LayoutInboxFragmentEndKycBinding((ConstraintLayout) rootView, etCafSearch, recyclerList, searchView, refreshLayout, searchLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent is passed to inflate for layout parameters even when attachToParent is false. When
     * attachToParent is true, the view is added to parent before bind checks its children.
     */
    @NonNull

    public static LayoutInboxFragmentEndKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reverification_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override

    public @NonNull
    ConstraintLayout getRoot() {
        return rootLayout;
    }

}
