/*
 * Wraps the ret_doc_list_item view tree in an object holding typed references to its CardView root
 * and ten children. The children are a constraintlayout Group, two ImageViews, three
 * ThumbWithTickView instances and four TextViews. Both inflate overloads create the tree and hand
 * it to bind. bind looks up each child by ID in a fixed order and throws on the first ID it cannot
 * find, so a returned binding always has every field non-null. The fields are public and final, so
 * callers read the views directly and cannot reassign them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.presentation.customview.ThumbWithTickView;

public final class RetDocListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A constraintlayout Group applies its visibility to the views it references, so setting it on
     * this field shows or hides those views together.
     */
    @NonNull
    public final Group groupDocUploaded;

    @NonNull
    public final ImageView ivAddDoc;

    @NonNull
    public final ImageView ivDocUpload;

    /**
     * The three thumb fields share one custom view type and are bound from separate IDs,
     * iv_thumb_1 through iv_thumb_3.
     */
    @NonNull
    public final ThumbWithTickView ivThumb1;

    @NonNull
    public final ThumbWithTickView ivThumb2;

    @NonNull
    public final ThumbWithTickView ivThumb3;

    @NonNull
    public final TextView tvDocError;

    @NonNull
    public final TextView tvDocInfo;

    @NonNull
    public final TextView tvDocStatus;

    @NonNull
    public final TextView tvDocTitle;

    private RetDocListItemBinding(
            @NonNull CardView rootView,
            @NonNull Group groupDocUploaded,
            @NonNull ImageView ivAddDoc,
            @NonNull ImageView ivDocUpload,
            @NonNull ThumbWithTickView ivThumb1,
            @NonNull ThumbWithTickView ivThumb2,
            @NonNull ThumbWithTickView ivThumb3,
            @NonNull TextView tvDocError,
            @NonNull TextView tvDocInfo,
            @NonNull TextView tvDocStatus,
            @NonNull TextView tvDocTitle
    ) {
        this.rootView = rootView;
        this.groupDocUploaded = groupDocUploaded;
        this.ivAddDoc = ivAddDoc;
        this.ivDocUpload = ivDocUpload;
        this.ivThumb1 = ivThumb1;
        this.ivThumb2 = ivThumb2;
        this.ivThumb3 = ivThumb3;
        this.tvDocError = tvDocError;
        this.tvDocInfo = tvDocInfo;
        this.tvDocStatus = tvDocStatus;
        this.tvDocTitle = tvDocTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetDocListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller is then responsible for placing
        // getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetDocListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params because the inflater is never asked
        // to attach. Attaching is done by hand only when attachToParent is true, and that path
        // requires a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ret_doc_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetDocListItemBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to the ID that was not found.
        missingId: {
            id = R.id.group_doc_uploaded;
            Group groupDocUploaded = ViewBindings.findChildViewById(view, id);
            if (groupDocUploaded == null) {
                break missingId;
            }
            id = R.id.iv_add_doc;
            ImageView ivAddDoc = ViewBindings.findChildViewById(view, id);
            if (ivAddDoc == null) {
                break missingId;
            }
            id = R.id.iv_doc_upload;
            ImageView ivDocUpload = ViewBindings.findChildViewById(view, id);
            if (ivDocUpload == null) {
                break missingId;
            }
            id = R.id.iv_thumb_1;
            // findChildViewById is generic, so the type check happens when the result is assigned
            // here. A view with this ID that is not a ThumbWithTickView throws ClassCastException
            // instead of reaching the missing-ID path.
            ThumbWithTickView ivThumb1 = ViewBindings.findChildViewById(view, id);
            if (ivThumb1 == null) {
                break missingId;
            }
            id = R.id.iv_thumb_2;
            ThumbWithTickView ivThumb2 = ViewBindings.findChildViewById(view, id);
            if (ivThumb2 == null) {
                break missingId;
            }
            id = R.id.iv_thumb_3;
            ThumbWithTickView ivThumb3 = ViewBindings.findChildViewById(view, id);
            if (ivThumb3 == null) {
                break missingId;
            }
            id = R.id.tv_doc_error;
            TextView tvDocError = ViewBindings.findChildViewById(view, id);
            if (tvDocError == null) {
                break missingId;
            }
            id = R.id.tv_doc_info;
            TextView tvDocInfo = ViewBindings.findChildViewById(view, id);
            if (tvDocInfo == null) {
                break missingId;
            }
            id = R.id.tv_doc_status;
            TextView tvDocStatus = ViewBindings.findChildViewById(view, id);
            if (tvDocStatus == null) {
                break missingId;
            }
            id = R.id.tv_doc_title;
            TextView tvDocTitle = ViewBindings.findChildViewById(view, id);
            if (tvDocTitle == null) {
                break missingId;
            }
            // The root is cast to CardView only after all ten lookups succeed, so a missing child
            // is reported before a wrong root type would be.
            return new RetDocListItemBinding((CardView) view, groupDocUploaded, ivAddDoc, ivDocUpload,
                    ivThumb1, ivThumb2, ivThumb3, tvDocError, tvDocInfo, tvDocStatus, tvDocTitle);
        }
        // getResourceName turns the numeric ID into its resource name so the NullPointerException
        // message names the view that was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
