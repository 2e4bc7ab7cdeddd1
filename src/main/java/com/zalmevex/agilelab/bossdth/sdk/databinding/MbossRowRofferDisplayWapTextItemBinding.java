/*
 * Binds the mboss_row_roffer_display_wap_text_item layout: two TextViews, b and c, under a
 * LinearLayout root. The inflate overloads create the view and pass it to bind. bind finds b and
 * then c, and throws an exception naming the first missing ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_roffer_display_wap_text_item.xml.
 */
public final class MbossRowRofferDisplayWapTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.b among the root's descendants. findChildViewById searches inside the root
     * and does not match the root itself.
     */
    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    private MbossRowRofferDisplayWapTextItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView b,
            @NonNull TextView c) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowRofferDisplayWapTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowRofferDisplayWapTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false applies parent's layout parameters without attaching.
        // The explicit attach below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_roffer_display_wap_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowRofferDisplayWapTextItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the shared exit for any failed lookup, and id records which lookup
        // it was.
        missingId: {
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.c;
            TextView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            // Both TextViews are non-null here, and they are passed in the constructor's parameter
            // order. Swapping them would still compile because they share a type.
            return new MbossRowRofferDisplayWapTextItemBinding((LinearLayout) rootView, b, c);
        }
        // Example: if b is found but c is not, id equals R.id.c and the message ends with id/c.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
