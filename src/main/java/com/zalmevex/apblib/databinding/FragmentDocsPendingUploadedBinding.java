/*
 * Binds the fragment_docs_pending_uploaded layout, a ConstraintLayout holding a TextView and a
 * RecyclerView, to typed final fields. Both inflate overloads end in bind. bind finds the two
 * children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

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

import com.zalmevex.apblib.R;

public final class FragmentDocsPendingUploadedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView uploadDocsEmptyView;

    @NonNull
    public final RecyclerView viewListDocs;

    private FragmentDocsPendingUploadedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView uploadDocsEmptyView, @NonNull RecyclerView viewListDocs) {
        this.rootView = rootView;
        this.uploadDocsEmptyView = uploadDocsEmptyView;
        this.viewListDocs = viewListDocs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDocsPendingUploadedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocsPendingUploadedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the new root for bind; the check below
        // attaches it. A true attachToParent with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_docs_pending_uploaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocsPendingUploadedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order decides the error message. If both children are missing, only
        // upload_docs_empty_view is reported, because the break happens before view_list_docs is
        // tried.
        missingId: {
            id = R.id.upload_docs_empty_view;
            TextView uploadDocsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (uploadDocsEmptyView == null) {
                break missingId;
            }

            id = R.id.view_list_docs;
            RecyclerView viewListDocs = ViewBindings.findChildViewById(rootView, id);
            if (viewListDocs == null) {
                break missingId;
            }

            // Reached only when both children exist; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new FragmentDocsPendingUploadedBinding((ConstraintLayout) rootView,
                    uploadDocsEmptyView, viewListDocs);
        }
        // Turns the stored ID into its package:id/entry name so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
