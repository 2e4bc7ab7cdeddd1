/*
 * Inflates the pack information layout, or wraps one that is already inflated, and exposes its
 * root LinearLayout, its title and description TextViews and the packs RecyclerView. Both inflate
 * overloads call bind, which looks up the three children by id in order and builds the binding
 * only if all three are found.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_pack_info.xml.
 */
public final class MbossFragmentPackInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView packsRecyclerView;

    private MbossFragmentPackInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull RecyclerView packsRecyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.packsRecyclerView = packsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentPackInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentPackInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only addView attaches the root; the inflater gets the parent for layout parameters but
        // is told not to attach, so the view is never added twice.
        View root = inflater.inflate(R.layout.mboss_fragment_pack_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentPackInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            // Each lookup records its id first, so on a null result the code after the block
            // reports exactly this view. A layout missing both titleText and packsRecyclerView
            // reports only titleText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.packsRecyclerView;
            RecyclerView packsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (packsRecyclerView == null) {
                break missingId;
            }

            // Reached only when all three views are found; the root cast throws ClassCastException
            // for a root other than a LinearLayout.
            return new MbossFragmentPackInfoBinding((LinearLayout) rootView, titleText, descriptionText, packsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
