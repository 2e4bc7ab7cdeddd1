/*
 * Binds layout R.layout.o0, a LinearLayout root, to an ImageView, a RelativeLayout and a
 * RecyclerView. inflate produces the tree and calls bind. bind resolves the three ids in order and
 * throws at the first one that is absent, naming it.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Handles view binding for the stb selection screen.
 */
public final class MbossFragmentStbSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView stbIcon;

    @NonNull
    public final RelativeLayout stbLayout;

    @NonNull
    public final RecyclerView stbList;

    /**
     * Here the constructor parameters match the field order, and bind's positional call relies on
     * that order.
     */
    private MbossFragmentStbSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView stbIcon, @NonNull RelativeLayout stbLayout,
            @NonNull RecyclerView stbList) {
        this.rootView = rootView;
        this.stbIcon = stbIcon;
        this.stbLayout = stbLayout;
        this.stbList = stbList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentStbSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the LinearLayout root itself. Attaching is done by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.o0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentStbSelectionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id whose lookup
        // returned null.
        missingId: {
            id = R.id.H1;
            ImageView stbIcon = ViewBindings.findChildViewById(rootView, id);
            if (stbIcon == null) {
                break missingId;
            }

            id = R.id.e3;
            RelativeLayout stbLayout = ViewBindings.findChildViewById(rootView, id);
            if (stbLayout == null) {
                break missingId;
            }

            id = R.id.H4;
            RecyclerView stbList = ViewBindings.findChildViewById(rootView, id);
            if (stbList == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
            return new MbossFragmentStbSelectionBinding((LinearLayout) rootView, stbIcon, stbLayout,
                    stbList);
        }
        // Example: if R.id.e3 is missing, stbIcon was already found, id is R.id.e3, and its
        // resource name ends the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
