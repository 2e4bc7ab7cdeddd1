/*
 * Binds the pack view child layout. The inflate overloads create the layout's LinearLayout root,
 * add it to a parent if asked, and pass it to bind. bind looks up the single RecyclerView by ID
 * and either returns the binding or throws an exception that names the missing ID.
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
 * View binding of layout/mboss_pack_view_child.xml.
 */
public final class MbossPackViewChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private MbossPackViewChildBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossPackViewChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossPackViewChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still applies parent's layout parameters. Attaching
        // happens separately so the view is added only once, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_pack_view_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossPackViewChildBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the shared error path, with id
        // still holding the ID that was being searched for.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This line is reached only when the lookup succeeded, so recyclerView is never null.
            // The cast throws if the layout's root is not a LinearLayout.
            return new MbossPackViewChildBinding((LinearLayout) rootView, recyclerView);
        }
        // Example: if no descendant has R.id.recyclerView, id still holds that value and
        // getResourceName turns it into the package:id/recyclerView form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
