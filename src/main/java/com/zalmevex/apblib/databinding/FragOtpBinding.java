/*
 * Gives typed access to the views of the frag_otp layout using the same flow: both inflate methods
 * end in bind, which finds each required id in turn and constructs the holder only when all ten
 * are present. The first missing id is reported by resource name in a NullPointerException, and
 * getRoot returns the ConstraintLayout root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can construct this class, so every instance holds all ten views.
 */
public final class FragOtpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGetOtp;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final TextView btnResendOtp;

    @NonNull
    public final CardView cardHome;

    /**
     * bind requires the view under et_custNum to be a SecureInputView; a view of another class
     * there throws ClassCastException in bind.
     */
    @NonNull
    public final SecureInputView etCustNum;

    @NonNull
    public final SecureInputView etEnterOtp;

    /**
     * Looked up as its own descendant of the root, so it must carry an id in the layout even
     * though it wraps an input field.
     */
    @NonNull
    public final TextInputLayout inputLayoutCustNum;

    @NonNull
    public final TextInputLayout inputLayoutEnterOtp;

    @NonNull
    public final TextView textDetailsInfo;

    @NonNull
    public final TextView tvFragTitle;

    private FragOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetOtp,
            @NonNull Button btnProceed, @NonNull TextView btnResendOtp, @NonNull CardView cardHome,
            @NonNull SecureInputView etCustNum, @NonNull SecureInputView etEnterOtp,
            @NonNull TextInputLayout inputLayoutCustNum, @NonNull TextInputLayout inputLayoutEnterOtp,
            @NonNull TextView textDetailsInfo, @NonNull TextView tvFragTitle) {
        this.rootView = rootView;
        this.btnGetOtp = btnGetOtp;
        this.btnProceed = btnProceed;
        this.btnResendOtp = btnResendOtp;
        this.cardHome = cardHome;
        this.etCustNum = etCustNum;
        this.etEnterOtp = etEnterOtp;
        this.inputLayoutCustNum = inputLayoutCustNum;
        this.inputLayoutEnterOtp = inputLayoutEnterOtp;
        this.textDetailsInfo = textDetailsInfo;
        this.tvFragTitle = tvFragTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the code below, so the parent only supplies layout params and root
        // stays the inflated view.
        View root = inflater.inflate(R.layout.frag_otp, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragOtpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Breaking out of this block leaves id at the first lookup that returned null and jumps to
        // the throw.
        missingId: {
            id = R.id.btn_get_otp;
            TextView btnGetOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetOtp == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btn_resend_otp;
            TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnResendOtp == null) {
                break missingId;
            }

            id = R.id.card_home;
            CardView cardHome = ViewBindings.findChildViewById(rootView, id);
            if (cardHome == null) {
                break missingId;
            }

            // The id name mixes case, and the lookup uses it exactly as written.
            id = R.id.et_custNum;
            SecureInputView etCustNum = ViewBindings.findChildViewById(rootView, id);
            if (etCustNum == null) {
                break missingId;
            }

            id = R.id.et_enter_otp;
            SecureInputView etEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (etEnterOtp == null) {
                break missingId;
            }

            id = R.id.input_layout_custNum;
            TextInputLayout inputLayoutCustNum = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutCustNum == null) {
                break missingId;
            }

            id = R.id.input_layout_enter_otp;
            TextInputLayout inputLayoutEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEnterOtp == null) {
                break missingId;
            }

            id = R.id.text_details_info;
            TextView textDetailsInfo = ViewBindings.findChildViewById(rootView, id);
            if (textDetailsInfo == null) {
                break missingId;
            }

            id = R.id.tv_frag_title;
            TextView tvFragTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragTitle == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters; several share TextView or
            // SecureInputView, so a swap would still compile.
            return new FragOtpBinding((ConstraintLayout) rootView, btnGetOtp, btnProceed,
                    btnResendOtp, cardHome, etCustNum, etEnterOtp, inputLayoutCustNum,
                    inputLayoutEnterOtp, textDetailsInfo, tvFragTitle);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
