/*
 * Binds layout R.layout.n0, a LinearLayout root holding one RecyclerView, to typed fields. inflate
 * creates the tree, and bind resolves the list by id or throws naming the missing id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Handles view binding for the history screen.
 */
public final class MbossFragmentSrHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView historyList;

    /**
     * Private, so the only way to get an instance is bind, which supplies the root and the list it
     * found.
     */
    private MbossFragmentSrHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView historyList) {
        this.rootView = rootView;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentSrHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the LinearLayout root is returned. parent is used only when
        // attachToParent is true, and it must then be non-null.
        View root = inflater.inflate(R.layout.n0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentSrHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.N4;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new MbossFragmentSrHistoryBinding((LinearLayout) rootView, historyList);
        }
        // Reached only if R.id.N4 is not found, so the message always names that one id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
