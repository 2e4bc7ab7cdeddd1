/*
 * Binds the box upgrade offer row layout, whose LinearLayout root contains one RadioButton with ID
 * c. The inflate overloads create the view and hand it to bind. bind resolves that child and
 * returns the binding, or throws an exception that names the ID when the child is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_box_upgrade_offer.xml.
 */
public final class MbossRowBoxUpgradeOfferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Matched by R.id.c among the root's descendants. findChildViewById searches the root's
     * children and their subtrees, not the root view itself.
     */
    @NonNull
    public final RadioButton c;

    private MbossRowBoxUpgradeOfferBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton c) {
        this.rootView = rootView;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowBoxUpgradeOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowBoxUpgradeOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout parameters here. Attaching happens once, below, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_box_upgrade_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowBoxUpgradeOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.c;
            RadioButton c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            // Reached only after a successful lookup, so c is non-null. The cast throws if the
            // root is not a LinearLayout.
            return new MbossRowBoxUpgradeOfferBinding((LinearLayout) rootView, c);
        }
        // Reached only through the break above. id is then R.id.c, and getResourceName makes it
        // readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
