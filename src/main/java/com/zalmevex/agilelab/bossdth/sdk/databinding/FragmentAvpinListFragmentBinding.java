/*
 * Binds a layout with a ConstraintLayout root and one required RecyclerView, offering inflate and
 * bind as the two ways to get a binding. Because inflate always goes through bind, both paths
 * share the same lookup and the same error.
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

public final class FragmentAvpinListFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentAvpinListFragmentBinding(ConstraintLayout rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvpinListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root stays detached until the manual addView; attachToParent true with a null parent
        // fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvpinListFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        missingId: {
            // This is the only lookup, so a missing R.id.h4 ends the block at once, and the thrown
            // NullPointerException names that id's resource.
            id = R.id.h4;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new FragmentAvpinListFragmentBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
