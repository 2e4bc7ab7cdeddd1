/*
 * Binds layout R.layout.p0 to a button, an icon and three text views under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves the five ids in
 * sequence and throws at the first one missing; otherwise it hands every view to the private
 * constructor.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Handles view binding for the success screen.
 */
public final class MbossFragmentSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is button, icon, then title, message and detail text; bind's positional
     * call must follow it.
     */
    private MbossFragmentSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull ImageView successIcon,
            @NonNull TextView titleText, @NonNull TextView messageText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned view is this layout's root. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.p0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out here to the throw, leaving id at the id that failed.
        missingId: {
            // R.id.C, R.id.h2, R.id.f7, R.id.E7 and R.id.Y7 are also the ids that
            // MbossFragmentSuccessPpvBinding binds. There, E7 is read as subtitleText rather than
            // messageText.
            id = R.id.C;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.h2;
            ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.f7;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.E7;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.Y7;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new MbossFragmentSuccessBinding((ConstraintLayout) rootView, actionButton, successIcon,
                    titleText, messageText, detailText);
        }
        // Example: if R.id.E7 is absent, the first three views resolve, id is R.id.E7, and the
        // message names it.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
