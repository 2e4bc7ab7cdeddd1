/*
 * Binds the bottom_sheet_attach_options layout, keeping its ConstraintLayout root and three
 * LinearLayout children, viewCamera, viewFile and viewGallery, as final fields. inflate builds the
 * tree and hands its root to bind. bind checks the three ids in turn and builds the binding only
 * if all are present; otherwise it throws with the name of the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * This class is used to show the view for attach dialog view
 * it will show the bottom view for selecting different options
 * like file, gallery & camera click
 * */
public final class BottomSheetAttachOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout viewCamera;

    @NonNull
    public final LinearLayout viewFile;

    @NonNull
    public final LinearLayout viewGallery;

    private BottomSheetAttachOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout viewCamera, @NonNull LinearLayout viewFile,
            @NonNull LinearLayout viewGallery) {
        this.rootView = rootView;
        this.viewCamera = viewCamera;
        this.viewFile = viewFile;
        this.viewGallery = viewGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAttachOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree whose root layout params are not derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAttachOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens next, so
        // bind gets the sheet's own root.
        View root = inflater.inflate(R.layout.bottom_sheet_attach_options, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run camera, file, gallery. If both view_file and view_gallery are absent, only
     * view_file is reported, because the block is left at the first null.
     */
    @NonNull
    public static BottomSheetAttachOptionsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.view_camera;
            LinearLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
            if (viewCamera == null) {
                break missingId;
            }

            id = R.id.view_file;
            LinearLayout viewFile = ViewBindings.findChildViewById(rootView, id);
            if (viewFile == null) {
                break missingId;
            }

            id = R.id.view_gallery;
            LinearLayout viewGallery = ViewBindings.findChildViewById(rootView, id);
            if (viewGallery == null) {
                break missingId;
            }

            // Succeeds only when the layout's root element is a ConstraintLayout; otherwise the
            // cast throws ClassCastException.
            return new BottomSheetAttachOptionsBinding((ConstraintLayout) rootView, viewCamera,
                    viewFile, viewGallery);
        }
        // Reached only through a break, with id holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
