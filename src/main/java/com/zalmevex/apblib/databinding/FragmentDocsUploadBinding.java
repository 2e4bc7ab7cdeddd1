/*
 * Binds the fragment_docs_upload layout, a ConstraintLayout root, to typed fields. The fields
 * cover a button, a ConstraintLayout Group, a TabLayout, a title TextView, a ViewPager and a
 * nested binding for an included error layout. Every path ends in bind, which finds each child by
 * ID in order and stops at the first absent one with a NullPointerException naming it. The error
 * view is found as a plain View and wrapped with ApbErrorLayoutBinding.bind, so callers reach its
 * children through that nested binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDocsUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button docDoneSkipButton;

    /**
     * A Group draws nothing itself; setting its visibility applies to the views it references
     * within the ConstraintLayout.
     */
    @NonNull
    public final Group groupDocUpload;

    @NonNull
    public final TabLayout tablayoutDocsUpload;

    @NonNull
    public final TextView tvDocUploadTitle;

    /**
     * Holds a binding object rather than a View. bind builds it from the view found under
     * upload_error_view.
     */
    @NonNull
    public final ApbErrorLayoutBinding uploadErrorView;

    @NonNull
    public final ViewPager viewpagerDocUpload;

    private FragmentDocsUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button docDoneSkipButton, @NonNull Group groupDocUpload,
            @NonNull TabLayout tablayoutDocsUpload, @NonNull TextView tvDocUploadTitle,
            @NonNull ApbErrorLayoutBinding uploadErrorView,
            @NonNull ViewPager viewpagerDocUpload) {
        this.rootView = rootView;
        this.docDoneSkipButton = docDoneSkipButton;
        this.groupDocUpload = groupDocUpload;
        this.tablayoutDocsUpload = tablayoutDocsUpload;
        this.tvDocUploadTitle = tvDocUploadTitle;
        this.uploadErrorView = uploadErrorView;
        this.viewpagerDocUpload = viewpagerDocUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDocsUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocsUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the new root for bind. When attachToParent
        // is true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_docs_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocsUploadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each ID is stored before its lookup, so the break leaves the failing one in id. Example:
        // if tablayout_docs_upload is absent, id holds R.id.tablayout_docs_upload, and the title,
        // error view and view pager are never looked up.
        missingId: {
            id = R.id.doc_done_skip_button;
            Button docDoneSkipButton = ViewBindings.findChildViewById(rootView, id);
            if (docDoneSkipButton == null) {
                break missingId;
            }

            id = R.id.group_doc_upload;
            Group groupDocUpload = ViewBindings.findChildViewById(rootView, id);
            if (groupDocUpload == null) {
                break missingId;
            }

            id = R.id.tablayout_docs_upload;
            TabLayout tablayoutDocsUpload = ViewBindings.findChildViewById(rootView, id);
            if (tablayoutDocsUpload == null) {
                break missingId;
            }

            id = R.id.tv_doc_upload_title;
            TextView tvDocUploadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDocUploadTitle == null) {
                break missingId;
            }

            id = R.id.upload_error_view;
            // Looked up as a plain View because only its nested binding, built below, is kept in
            // the field.
            View uploadErrorView = ViewBindings.findChildViewById(rootView, id);
            if (uploadErrorView == null) {
                break missingId;
            }
            // Runs before the view pager lookup, so this nested binding is created even when
            // viewpager_doc_upload later proves missing and the whole call throws.
            ApbErrorLayoutBinding binduploadErrorView = ApbErrorLayoutBinding.bind(uploadErrorView);

            id = R.id.viewpager_doc_upload;
            ViewPager viewpagerDocUpload = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerDocUpload == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; the
            // wrapped binding, not the raw View, is passed on.
            return new FragmentDocsUploadBinding((ConstraintLayout) rootView, docDoneSkipButton,
                    groupDocUpload, tablayoutDocsUpload, tvDocUploadTitle, binduploadErrorView,
                    viewpagerDocUpload);
        }
        // Converts the stored ID to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
