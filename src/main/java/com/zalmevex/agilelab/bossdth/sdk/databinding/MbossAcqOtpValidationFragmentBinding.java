/*
 * Holds the nine required child views of a layout with a ConstraintLayout root: three
 * MaterialButtons, a TextInputEditText, a TextInputLayout, a LinearLayout and three TextViews.
 * inflate creates the view tree from R.layout.j and hands its root to bind, and bind can also be
 * called on an existing view. Each child is looked up once in bind, stored in a final public field
 * and never reassigned.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class MbossAcqOtpValidationFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton bResendOtp;

    public final MaterialButton bSkip;

    public final MaterialButton thirdButton;

    /**
     * The TextInputEditText under R.id.T0 and the TextInputLayout under R.id.z5 are found as two
     * separate views; nothing in bind checks that one sits inside the other.
     */
    public final TextInputEditText inputEditText;

    public final LinearLayout contentLayout;

    public final TextView tagOtpShouldComeIn30Sec;

    public final TextView helperText;

    public final TextView statusText;

    public final TextInputLayout inputLayout;

    private MbossAcqOtpValidationFragmentBinding(ConstraintLayout rootView,
            MaterialButton bResendOtp,
            MaterialButton bSkip,
            MaterialButton thirdButton,
            TextInputEditText inputEditText,
            LinearLayout contentLayout,
            TextView tagOtpShouldComeIn30Sec,
            TextView helperText,
            TextView statusText,
            TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.bResendOtp = bResendOtp;
        this.bSkip = bSkip;
        this.thirdButton = thirdButton;
        this.inputEditText = inputEditText;
        this.contentLayout = contentLayout;
        this.tagOtpShouldComeIn30Sec = tagOtpShouldComeIn30Sec;
        this.helperText = helperText;
        this.statusText = statusText;
        this.inputLayout = inputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossAcqOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the new root, not the parent, is
        // returned; addView runs only when asked, so parent must not be null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossAcqOtpValidationFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        // The nine lookups run in field order, and the first null breaks out with id still set to
        // that lookup; for example, if R.id.H and R.id.I are found but R.id.J is not, the message
        // names R.id.J.
        missingId: {
            id = R.id.H;
            MaterialButton bResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (bResendOtp == null) {
                break missingId;
            }

            id = R.id.I;
            MaterialButton bSkip = ViewBindings.findChildViewById(rootView, id);
            if (bSkip == null) {
                break missingId;
            }

            id = R.id.J;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.T0;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.Z2;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.b5;
            // findChildViewById returns whatever type the variable asks for, so a view of another
            // class under this id fails with ClassCastException rather than with the missing-view
            // message.
            TextView tagOtpShouldComeIn30Sec = ViewBindings.findChildViewById(rootView, id);
            if (tagOtpShouldComeIn30Sec == null) {
                break missingId;
            }

            id = R.id.c5;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = R.id.d5;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.z5;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor order; several of them share a type, so
            // swapping two TextViews or two buttons would compile but bind the wrong views.
            return new MbossAcqOtpValidationFragmentBinding((ConstraintLayout) rootView, bResendOtp, bSkip, thirdButton, inputEditText, contentLayout, tagOtpShouldComeIn30Sec, helperText, statusText, inputLayout);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
