/*
 * Binds the mboss_row_r_offer layout: an ImageView b, TextViews g, h, f and e, a RecyclerView d
 * and a Button c, all under a LinearLayout root. The inflate overloads create the view and hand it
 * to bind. bind looks the children up in that order and returns a binding only if every one
 * exists; otherwise it throws an exception naming the first missing ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_r_offer.xml.
 */
public final class MbossRowROfferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each one-letter field holds the view found under the layout ID of the same name.
     */
    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView e;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final Button c;

    private MbossRowROfferBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView b,
            @NonNull TextView g,
            @NonNull TextView h,
            @NonNull TextView f,
            @NonNull TextView e,
            @NonNull RecyclerView d,
            @NonNull Button c) {
        this.rootView = rootView;
        this.b = b;
        this.g = g;
        this.h = h;
        this.f = f;
        this.e = e;
        this.d = d;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowROfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowROfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attachment is done once, below, and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_r_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowROfferBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is b, g, h, f, e, d, c, not alphabetical. Keeping it in step with the
        // constructor's parameter order matters, because the arguments are passed by position.
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.d;
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.c;
            Button c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            // Every argument has passed its null check. The order of the arguments must match the
            // constructor parameters, since several share the TextView type and would compile even
            // if swapped.
            return new MbossRowROfferBinding((LinearLayout) rootView, b, g, h, f, e, d, c);
        }
        // Example: if b, g, h, f and e are found but d is not, the method never looks for c, and
        // the message ends with id/d.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
