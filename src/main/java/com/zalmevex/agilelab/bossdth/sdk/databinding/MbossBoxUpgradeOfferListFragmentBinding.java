/*
 * Binds the offer-list layout R.layout.s, whose only required child is a RecyclerView: inflate
 * builds the view tree and passes its root to bind, which looks the list up by id and either
 * returns an immutable binding or throws NullPointerException naming the missing id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossBoxUpgradeOfferListFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    public final RecyclerView recyclerView;

    private MbossBoxUpgradeOfferListFragmentBinding(
            @NonNull ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossBoxUpgradeOfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root for bind rather than
        // parent; the addView below attaches it only on request, which needs a non-null parent.
        View root =
                inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossBoxUpgradeOfferListFragmentBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the view that was not found
        missingId: {
            id = R.id.k4;
            // With a single lookup, a null result here is the only path to the throw below; a view
            // of another type under R.id.k4 instead fails the implicit cast from the generic
            // lookup with ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new MbossBoxUpgradeOfferListFragmentBinding((ConstraintLayout) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
