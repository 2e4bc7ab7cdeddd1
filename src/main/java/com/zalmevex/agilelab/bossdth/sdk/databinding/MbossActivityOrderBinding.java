/*
 * Binds a layout with a ConstraintLayout root and eleven required children: three ImageViews, a
 * TextInputEditText, two ConstraintLayouts, a FrameLayout, a CardView, a Toolbar and two
 * TextViews. The one-argument inflate calls the three-argument one, which calls bind, so all three
 * entry points end in the same ordered lookup. A binding is built only after every lookup has
 * returned a view, and its final fields are never reassigned.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputEditText;

public final class MbossActivityOrderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView backButton;

    public final TextInputEditText searchInput;

    public final ImageView ivClose;

    public final ImageView filterButton;

    public final ConstraintLayout lCart;

    public final FrameLayout fragmentContainer;

    public final ConstraintLayout lSearch;

    public final CardView summaryCard;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    private MbossActivityOrderBinding(ConstraintLayout rootView,
            ImageView backButton,
            TextInputEditText searchInput,
            ImageView ivClose,
            ImageView filterButton,
            ConstraintLayout lCart,
            FrameLayout fragmentContainer,
            ConstraintLayout lSearch,
            CardView summaryCard,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.ivClose = ivClose;
        this.filterButton = filterButton;
        this.lCart = lCart;
        this.fragmentContainer = fragmentContainer;
        this.lSearch = lSearch;
        this.summaryCard = summaryCard;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no parent-derived layout params, and passing false
        // keeps the null parent from ever reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root inflated from R.layout.n becomes the binding root, and bind later casts it to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossActivityOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        // There are eleven lookups in field order; a layout with every view except R.id.L5 and
        // R.id.Z7 fails at R.id.L5, the ninth lookup, and R.id.Z7 is never tried.
        missingId: {
            id = R.id.z;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.Z0;
            TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.D1;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.F1;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.n2;
            ConstraintLayout lCart = ViewBindings.findChildViewById(rootView, id);
            if (lCart == null) {
                break missingId;
            }

            id = R.id.D2;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.E2;
            ConstraintLayout lSearch = ViewBindings.findChildViewById(rootView, id);
            if (lSearch == null) {
                break missingId;
            }

            id = R.id.G2;
            CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.L5;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.s6;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // R.id.Z7 is also bound as a TextView by ActivityDthCloudCallingBinding; each bind
            // searches only the rootView it is given, so the two bindings do not interfere.
            id = R.id.Z7;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, so any other root type throws
            // ClassCastException even after all eleven lookups have passed.
            return new MbossActivityOrderBinding((ConstraintLayout) rootView, backButton, searchInput, ivClose, filterButton, lCart, fragmentContainer, lSearch, summaryCard, toolbar, titleText, subtitleText);
        }
        // id here is the value assigned just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
