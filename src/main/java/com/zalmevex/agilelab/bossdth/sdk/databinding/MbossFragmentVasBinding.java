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
 * View binding of layout/mboss_fragment_vas.xml.
 */
public final class MbossFragmentVasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlaceholder;

    @NonNull
    public final RecyclerView rvPacks;

    private MbossFragmentVasBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPlaceholder,
            @NonNull RecyclerView rvPacks) {
        this.rootView = rootView;
        this.tvPlaceholder = tvPlaceholder;
        this.rvPacks = rvPacks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentVasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_fragment_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentVasBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvPlaceholder;
            TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }

            id = R.id.rvPacks;
            RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
            if (rvPacks == null) {
                break missingId;
            }

            return new MbossFragmentVasBinding((LinearLayout) rootView, tvPlaceholder, rvPacks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
