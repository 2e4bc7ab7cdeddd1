/*
 * Binds the OTP validation layout R.layout.u, resolving two MaterialButtons, a TextInputEditText,
 * three TextViews and a TextInputLayout by id. inflate creates the layout and passes its root to
 * bind. bind checks each id in turn and returns an immutable binding when all seven are present;
 * otherwise it throws NullPointerException naming the first missing one.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MbossChgOtpValidationFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    public final com.google.android.material.button.MaterialButton bResendOtp;


    public final com.google.android.material.button.MaterialButton bVerifyOtp;


    /**
     * Looked up from the root on its own, not through layout; bind does not check that this edit
     * text sits inside that TextInputLayout.
     */
    public final TextInputEditText etOtp;


    public final TextView tagOtpShouldComeIn30Sec;


    public final TextView tvEnterOtp;


    public final TextView tvOtpSent;


    public final TextInputLayout layout;

    /**
     * Reached only from bind, which has already rejected null for every view passed in.
     */
    private MbossChgOtpValidationFragmentBinding(
            @NonNull ConstraintLayout rootView, com.google.android.material.button.MaterialButton bResendOtp,
            com.google.android.material.button.MaterialButton bVerifyOtp, TextInputEditText etOtp,
            TextView tagOtpShouldComeIn30Sec, TextView tvEnterOtp, TextView tvOtpSent,
            TextInputLayout layout) {
        this.rootView = rootView;
        this.bResendOtp = bResendOtp;
        this.bVerifyOtp = bVerifyOtp;
        this.etOtp = etOtp;
        this.tagOtpShouldComeIn30Sec = tagOtpShouldComeIn30Sec;
        this.tvEnterOtp = tvEnterOtp;
        this.tvOtpSent = tvOtpSent;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossChgOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind expects, while parent
        // still supplies its layout params; attachToParent true needs a non-null parent.
        View root =
                inflater.inflate(R.layout.u, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    /**
     * The ResourceType suppression only silences lint's resource-type check on this method; it
     * changes nothing at run time.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static MbossChgOtpValidationFragmentBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId:
        {
            // The order of these checks sets which id is reported: a layout missing both buttons
            // names R.id.H, never R.id.J.
            id = R.id.H;
            com.google.android.material.button.MaterialButton bResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (bResendOtp == null) {
                break missingId;
            }

            id = R.id.J;
            com.google.android.material.button.MaterialButton bVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (bVerifyOtp == null) {
                break missingId;
            }

            id = R.id.T0;
            TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.b5;
            TextView tagOtpShouldComeIn30Sec = ViewBindings.findChildViewById(rootView, id);
            if (tagOtpShouldComeIn30Sec == null) {
                break missingId;
            }

            id = R.id.c5;
            TextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterOtp == null) {
                break missingId;
            }

            id = R.id.d5;
            TextView tvOtpSent = ViewBindings.findChildViewById(rootView, id);
            if (tvOtpSent == null) {
                break missingId;
            }

            id = R.id.z5;
            TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MbossChgOtpValidationFragmentBinding((ConstraintLayout) rootView, bResendOtp,
                    bVerifyOtp, etOtp, tagOtpShouldComeIn30Sec, tvEnterOtp, tvOtpSent, layout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
