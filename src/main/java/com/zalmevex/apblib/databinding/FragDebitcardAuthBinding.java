/*
 * Maps the frag_debitcard_auth layout, rooted in a RelativeLayout, to twenty-one typed child
 * fields. These cover text inputs, TextInputLayout wrappers, buttons, a checkbox and an
 * ImageButton. inflate builds the tree and forwards its root to bind. bind resolves every id in
 * declaration order and throws NullPointerException at the first one absent, so a returned binding
 * has every field set. Three inputs are SecureInputView instances and two are plain EditText; the
 * binding only holds them and reads or writes no text itself.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are built only by bind. Adding or removing a view means changing the field list, the
 * constructor signature and the final constructor call in bind together, keeping the same argument
 * order in all three.
 */
public final class FragDebitcardAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested RelativeLayout found by id like any other child. It is distinct from rootView,
     * which is the layout's top-level view.
     */
    @NonNull
    public final RelativeLayout aadhaarNoRelLayout;

    /**
     * Declared as TextView despite its prefix, so callers get the TextView API, and bind casts to
     * TextView accordingly.
     */
    @NonNull
    public final TextView btnGetOtp;

    @NonNull
    public final Button btnOtp;

    @NonNull
    public final Button btnProceed;

    /**
     * Like btnGetOtp, both btnResendOtp and btnResendTime are TextView fields, not Button.
     */
    @NonNull
    public final TextView btnResendOtp;

    @NonNull
    public final TextView btnResendTime;

    @NonNull
    public final CardView cardHome;

    @NonNull
    public final CheckBox checkBox4;

    /**
     * Plain EditText fields, unlike the three SecureInputView fields below. They share their names
     * with inputLayoutCustNum and inputLayoutEnterOtp, but the binding keeps no link between an
     * input and its wrapper.
     */
    @NonNull
    public final EditText etCustNum;

    @NonNull
    public final EditText etEnterOtp;

    /**
     * bind casts to SecureInputView, so the layout must declare these three ids on that class or a
     * subclass of it.
     */
    @NonNull
    public final SecureInputView etMerchantAadhaarNo;

    @NonNull
    public final SecureInputView etMobileNo;

    @NonNull
    public final SecureInputView etOtp;

    /**
     * The five TextInputLayout fields are each looked up by their own id, independently of any
     * input field.
     */
    @NonNull
    public final TextInputLayout inputLayoutCustNum;

    @NonNull
    public final TextInputLayout inputLayoutEnterOtp;

    @NonNull
    public final TextInputLayout textInputLayoutAadhaarNo;

    @NonNull
    public final TextInputLayout textInputLayoutOtp;

    @NonNull
    public final TextInputLayout textInputMobileNo;

    @NonNull
    public final TextView tvResendOtp;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as ImageButton, so the cast in bind fails if the layout uses a plain ImageView with
     * this id.
     */
    @NonNull
    public final ImageButton viewAadhaar;

    /**
     * Stores each argument exactly as given. Several parameters share a type: five TextView, five
     * TextInputLayout and three SecureInputView. Two arguments of the same type swapped in the
     * call at the end of bind would still compile, so the order must be kept in step by hand.
     */
    private FragDebitcardAuthBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aadhaarNoRelLayout, @NonNull TextView btnGetOtp, @NonNull Button btnOtp, @NonNull Button btnProceed, @NonNull TextView btnResendOtp, @NonNull TextView btnResendTime, @NonNull CardView cardHome, @NonNull CheckBox checkBox4, @NonNull EditText etCustNum, @NonNull EditText etEnterOtp, @NonNull SecureInputView etMerchantAadhaarNo, @NonNull SecureInputView etMobileNo, @NonNull SecureInputView etOtp, @NonNull TextInputLayout inputLayoutCustNum, @NonNull TextInputLayout inputLayoutEnterOtp, @NonNull TextInputLayout textInputLayoutAadhaarNo, @NonNull TextInputLayout textInputLayoutOtp, @NonNull TextInputLayout textInputMobileNo, @NonNull TextView tvResendOtp, @NonNull TextView tvTitle, @NonNull ImageButton viewAadhaar ) {
        this.rootView = rootView;
        this.aadhaarNoRelLayout = aadhaarNoRelLayout;
        this.btnGetOtp = btnGetOtp;
        this.btnOtp = btnOtp;
        this.btnProceed = btnProceed;
        this.btnResendOtp = btnResendOtp;
        this.btnResendTime = btnResendTime;
        this.cardHome = cardHome;
        this.checkBox4 = checkBox4;
        this.etCustNum = etCustNum;
        this.etEnterOtp = etEnterOtp;
        this.etMerchantAadhaarNo = etMerchantAadhaarNo;
        this.etMobileNo = etMobileNo;
        this.etOtp = etOtp;
        this.inputLayoutCustNum = inputLayoutCustNum;
        this.inputLayoutEnterOtp = inputLayoutEnterOtp;
        this.textInputLayoutAadhaarNo = textInputLayoutAadhaarNo;
        this.textInputLayoutOtp = textInputLayoutOtp;
        this.textInputMobileNo = textInputMobileNo;
        this.tvResendOtp = tvResendOtp;
        this.tvTitle = tvTitle;
        this.viewAadhaar = viewAadhaar;
    }

    @NonNull
    public static FragDebitcardAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The tree stays detached, and its root has
        // no parent-derived LayoutParams.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragDebitcardAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated without attaching so that root is the RelativeLayout itself. With attachToRoot
        // true, the inflater would return parent instead, and bind would receive the wrong view as
        // its root.
        View root = inflater.inflate(R.layout.frag_debitcard_auth, parent, false);
        // addView runs only after inflation succeeds. A null parent combined with attachToParent
        // true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDebitcardAuthBinding bind(@NonNull View view) {
        RelativeLayout aadhaarNoRelLayout;
        TextView btnGetOtp;
        Button btnOtp;
        Button btnProceed;
        TextView btnResendOtp;
        TextView btnResendTime;
        CardView cardHome;
        CheckBox checkBox4;
        EditText etCustNum;
        EditText etEnterOtp;
        SecureInputView etMerchantAadhaarNo;
        SecureInputView etMobileNo;
        SecureInputView etOtp;
        TextInputLayout inputLayoutCustNum;
        TextInputLayout inputLayoutEnterOtp;
        TextInputLayout textInputLayoutAadhaarNo;
        TextInputLayout textInputLayoutOtp;
        TextInputLayout textInputMobileNo;
        TextView tvResendOtp;
        TextView tvTitle;
        ImageButton viewAadhaar;

        // Lookups run top to bottom in field order. The first missing id stops bind with a
        // NullPointerException whose message ends in that id's full resource name, a name of the
        // form package:id/aadhaar_no_rel_layout, and later ids are not checked.
        aadhaarNoRelLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.aadhaar_no_rel_layout);
        if (aadhaarNoRelLayout == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aadhaar_no_rel_layout)));
            throw exception;
        }
        // Cast to TextView to match the field. Any class extending TextView passes, including
        // Button, which extends TextView.
        btnGetOtp = (TextView) ViewBindings.findChildViewById(view, R.id.btn_get_otp);
        if (btnGetOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_get_otp)));
            throw exception;
        }
        btnOtp = (Button) ViewBindings.findChildViewById(view, R.id.btn_otp);
        if (btnOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_otp)));
            throw exception;
        }
        btnProceed = (Button) ViewBindings.findChildViewById(view, R.id.btn_proceed);
        if (btnProceed == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_proceed)));
            throw exception;
        }
        btnResendOtp = (TextView) ViewBindings.findChildViewById(view, R.id.btn_resend_otp);
        if (btnResendOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_resend_otp)));
            throw exception;
        }
        btnResendTime = (TextView) ViewBindings.findChildViewById(view, R.id.btn_resend_time);
        if (btnResendTime == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_resend_time)));
            throw exception;
        }
        cardHome = (CardView) ViewBindings.findChildViewById(view, R.id.card_home);
        if (cardHome == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_home)));
            throw exception;
        }
        // The id is spelled checkBox4 exactly as written. Ids here mix camelCase and snake_case,
        // as in et_custNum and viewAadhaar, so each R.id reference must match the layout's
        // spelling.
        checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox4);
        if (checkBox4 == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.checkBox4)));
            throw exception;
        }
        etCustNum = (EditText) ViewBindings.findChildViewById(view, R.id.et_custNum);
        if (etCustNum == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_custNum)));
            throw exception;
        }
        etEnterOtp = (EditText) ViewBindings.findChildViewById(view, R.id.et_enter_otp);
        if (etEnterOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_enter_otp)));
            throw exception;
        }
        // The cast requires the found view to be a SecureInputView. A plain EditText at this id
        // fails with ClassCastException instead of reaching the null check.
        etMerchantAadhaarNo = (SecureInputView) ViewBindings.findChildViewById(view, R.id.et_merchant_aadhaar_no);
        if (etMerchantAadhaarNo == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_merchant_aadhaar_no)));
            throw exception;
        }
        etMobileNo = (SecureInputView) ViewBindings.findChildViewById(view, R.id.et_mobile_no);
        if (etMobileNo == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_mobile_no)));
            throw exception;
        }
        etOtp = (SecureInputView) ViewBindings.findChildViewById(view, R.id.et_otp);
        if (etOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_otp)));
            throw exception;
        }
        inputLayoutCustNum = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout_custNum);
        if (inputLayoutCustNum == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.input_layout_custNum)));
            throw exception;
        }
        inputLayoutEnterOtp = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_layout_enter_otp);
        if (inputLayoutEnterOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.input_layout_enter_otp)));
            throw exception;
        }
        textInputLayoutAadhaarNo = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_layout_aadhaar_no);
        if (textInputLayoutAadhaarNo == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_input_layout_aadhaar_no)));
            throw exception;
        }
        textInputLayoutOtp = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_layout_otp);
        if (textInputLayoutOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_input_layout_otp)));
            throw exception;
        }
        textInputMobileNo = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_mobile_no);
        if (textInputMobileNo == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_input_mobile_no)));
            throw exception;
        }
        tvResendOtp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_resend_otp);
        if (tvResendOtp == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_resend_otp)));
            throw exception;
        }
        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
            throw exception;
        }
        viewAadhaar = (ImageButton) ViewBindings.findChildViewById(view, R.id.viewAadhaar);
        if (viewAadhaar == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewAadhaar)));
            throw exception;
        }
        // Reached only when all twenty-one lookups succeed. The root is cast to RelativeLayout
        // last, so a wrong root type surfaces only after the child checks pass.
        return new FragDebitcardAuthBinding((RelativeLayout) view, aadhaarNoRelLayout, btnGetOtp, btnOtp, btnProceed, btnResendOtp, btnResendTime, cardHome, checkBox4, etCustNum, etEnterOtp, etMerchantAadhaarNo, etMobileNo, etOtp, inputLayoutCustNum, inputLayoutEnterOtp, textInputLayoutAadhaarNo, textInputLayoutOtp, textInputMobileNo, tvResendOtp, tvTitle, viewAadhaar);
    }

    /**
     * Returns the same RelativeLayout that bind was given, typed more narrowly than ViewBinding's
     * View.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return this.rootView;
    }
}
