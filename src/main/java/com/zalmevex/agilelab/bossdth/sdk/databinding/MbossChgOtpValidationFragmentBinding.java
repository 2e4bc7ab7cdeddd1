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

/**
 * View binding for the OTP validation screen. It holds two buttons, an input field with its
 * TextInputLayout, and three text views.
 */
public final class MbossChgOtpValidationFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    public final com.google.android.material.button.MaterialButton button;


    public final com.google.android.material.button.MaterialButton asdBtn;


    public final TextInputEditText inputField;


    public final TextView infoTxt;


    public final TextView firstText;


    public final TextView uidText;


    public final TextInputLayout layout;

    /**
     * This is private, so all fields are set only by bind after the null checks.
     */
    private MbossChgOtpValidationFragmentBinding(
            @NonNull ConstraintLayout rootView, com.google.android.material.button.MaterialButton button,
            com.google.android.material.button.MaterialButton asdBtn, TextInputEditText inputField,
            TextView infoTxt, TextView firstText, TextView uidText,
            TextInputLayout layout) {
        this.rootView = rootView;
        this.button = button;
        this.asdBtn = asdBtn;
        this.inputField = inputField;
        this.infoTxt = infoTxt;
        this.firstText = firstText;
        this.uidText = uidText;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent adds the inflated root to parent, so parent must be non-null in that
     * case.
     */
    @NonNull
    public static MbossChgOtpValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root =
                inflater.inflate(R.layout.u, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    /**
     * The ResourceType lint check is suppressed for the id lookups in this method.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static MbossChgOtpValidationFragmentBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId:
        {
            // The lookup order decides which missing id is reported when several are absent.
            id = R.id.H;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.J;
            com.google.android.material.button.MaterialButton asdBtn = ViewBindings.findChildViewById(rootView, id);
            if (asdBtn == null) {
                break missingId;
            }

            // The view under this id must be a TextInputEditText, or the assignment fails at
            // runtime.
            id = R.id.T0;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.b5;
            TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
            if (infoTxt == null) {
                break missingId;
            }

            id = R.id.c5;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.d5;
            TextView uidText = ViewBindings.findChildViewById(rootView, id);
            if (uidText == null) {
                break missingId;
            }

            // This id is expected to be the TextInputLayout that wraps the input field.
            id = R.id.z5;
            TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new MbossChgOtpValidationFragmentBinding((ConstraintLayout) rootView, button,
                    asdBtn, inputField, infoTxt, firstText, uidText, layout);
        }
        // Only the first missing view is named, even when later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
