/*
 * Binds layout R.layout.r0 to a RecyclerView and a TextView, and exposes the ConstraintLayout root
 * both through getRoot and as contentLayout. inflate creates the tree and calls bind. bind
 * resolves the two ids in order and throws, naming it, at the first id that is missing.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentTariffDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView tariffList;

    @NonNull
    public final TextView tariffText;

    /**
     * contentLayout receives the same object as rootView, so changes made through either field
     * affect the one root view.
     */
    private MbossFragmentTariffDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView tariffList,
            @NonNull TextView tariffText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tariffList = tariffList;
        this.tariffText = tariffText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentTariffDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the root itself. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.r0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentTariffDetailBinding bind(@NonNull View rootView) {
        int id;
        // The root layout doubles as the content layout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // findChildViewById searches only below the root, so the root itself could not be found
        // this way; the cast above supplies it. That cast runs first, so a non-ConstraintLayout
        // root fails before any missing-view check.
        missingId: {
            id = R.id.I4;
            RecyclerView tariffList = ViewBindings.findChildViewById(rootView, id);
            if (tariffList == null) {
                break missingId;
            }

            id = R.id.w7;
            TextView tariffText = ViewBindings.findChildViewById(rootView, id);
            if (tariffText == null) {
                break missingId;
            }

            return new MbossFragmentTariffDetailBinding(rootLayout, rootLayout,
                    tariffList, tariffText);
        }
        // Example: if R.id.w7 is absent, tariffList was already found, id is R.id.w7, and the
        // message names it.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
