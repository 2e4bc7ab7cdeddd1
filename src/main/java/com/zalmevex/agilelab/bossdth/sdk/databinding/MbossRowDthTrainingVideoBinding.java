/*
 * Binds a training video row: a thumbnail ImageView, title and time TextViews, and a Button under
 * a LinearLayout root. The inflate overloads create the view and pass it to bind. bind finds the
 * four children in that order and either builds the binding or throws an exception that names the
 * first ID it could not find.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_dth_training_video.xml.
 */
public final class MbossRowDthTrainingVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so the view found under this ID is expected to be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView ivVideoThumbnail;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView tvVideoTime;

    @NonNull
    public final Button btnViewVideo;

    private MbossRowDthTrainingVideoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivVideoThumbnail,
            @NonNull TextView tvVideoTitle,
            @NonNull TextView tvVideoTime,
            @NonNull Button btnViewVideo) {
        this.rootView = rootView;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoTime = tvVideoTime;
        this.btnViewVideo = btnViewVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowDthTrainingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowDthTrainingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout parameters here. The root is added below at most
        // once, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_dth_training_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowDthTrainingVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that the error path after the block always knows
        // which lookup failed.
        missingId: {
            id = R.id.ivVideoThumbnail;
            ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoThumbnail == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoTime;
            TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            id = R.id.btnViewVideo;
            Button btnViewVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnViewVideo == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views, which keeps the @NonNull
            // fields true. The cast fails if the root is not a LinearLayout.
            return new MbossRowDthTrainingVideoBinding((LinearLayout) rootView, ivVideoThumbnail, tvVideoTitle, tvVideoTime, btnViewVideo);
        }
        // Example: with the thumbnail, title and time views present but no btnViewVideo, id equals
        // R.id.btnViewVideo and the message ends with id/btnViewVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
