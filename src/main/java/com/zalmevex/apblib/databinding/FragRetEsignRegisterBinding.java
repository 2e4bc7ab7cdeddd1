/*
 * Holds typed references to every view in the frag_ret_esign_register layout, so callers can reach
 * each widget without repeating id lookups. Control enters through either inflate overload or
 * through bind. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, attaches it to the parent only on request, and then hands the root to bind. bind looks
 * up each required id under the root and either builds the holder or throws with the name of the
 * first missing id. An instance only carries final references set once by the private constructor,
 * so it has no mutable state; every field is usable as soon as inflate or bind returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Implementing ViewBinding lets generic fragment or activity code reach the root through getRoot
 * without knowing this concrete type. Every public field is final and non-null, because the only
 * path to the constructor is bind, and bind constructs nothing unless every lookup succeeded.
 */
public final class FragRetEsignRegisterBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the supplied root to
     * RelativeLayout, so the layout's top-level element must be a RelativeLayout. Any other root
     * type fails with ClassCastException, and only after all 54 child lookups have already
     * succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOnboardEsignAuthenticate;

    @NonNull
    public final Button btnOnboardEsignNext;

    @NonNull
    public final Button btnOnboardEsignProceed;

    @NonNull
    public final Button btnOnboardEsignTcClose;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckBox cboxOnboardEsignDeclaration;

    @NonNull
    public final CheckBox checkboxAadhaarEsignDeclaration;

    @NonNull
    public final CardView cvOnboardEsign;

    /**
     * Typed as the custom SecureInputView rather than a framework EditText. If the id in the
     * layout resolves to a view of some other class, the assignment in bind fails with
     * ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final SecureInputView etFragOnboardEsignOvd;

    @NonNull
    public final SecureInputView etOnboardEsignAadhaar;

    /**
     * Starts a run of form60 TextViews named in pairs such as form60TvName and form60NameValue.
     * The binding only stores these references; setting their text or visibility is left to
     * whoever holds the binding.
     */
    @NonNull
    public final TextView form60Declaration;

    @NonNull
    public final TextView form60NameValue;

    @NonNull
    public final TextView form60Note;

    @NonNull
    public final TextView form60NoteContent;

    @NonNull
    public final TextView form60TvAadhaarNo;

    @NonNull
    public final TextView form60TvAadhaarNoValue;

    @NonNull
    public final TextView form60TvAddress;

    @NonNull
    public final TextView form60TvAddressValue;

    @NonNull
    public final TextView form60TvAge;

    @NonNull
    public final TextView form60TvDobValue;

    @NonNull
    public final TextView form60TvMobileNo;

    @NonNull
    public final TextView form60TvMobileNoValue;

    @NonNull
    public final TextView form60TvName;

    @NonNull
    public final TextView form60TvPanAck;

    @NonNull
    public final TextView form60TvPanAckDate;

    @NonNull
    public final TextView form60TvPanAckDateValue;

    @NonNull
    public final TextView form60TvPanAckValue;

    @NonNull
    public final TextView form60TvPanStatus;

    @NonNull
    public final TextView form60TvPanStatusValue;

    /**
     * Like every other container field, this frame is stored as found. The binding does not add,
     * remove or reorder children inside it.
     */
    @NonNull
    public final FrameLayout framelayoutOnboardEsignRegister;

    @NonNull
    public final TextInputLayout ilOnboardEsignAadhaar;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final TextInputLayout inputLayoutFragOnboardEsignOvd;

    @NonNull
    public final ImageView ivFaceAuth;

    @NonNull
    public final ImageView ivFingerPrint;

    /**
     * Declared as ConstraintLayout, so the layout element with id layout_auths must be that class
     * or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final ConstraintLayout layoutAuths;

    @NonNull
    public final LinearLayout llFragAadhaarEsignDeclaration;

    @NonNull
    public final LinearLayout llOnboardEsignAccountOpeningError;

    @NonNull
    public final LinearLayout llOnboardEsignDeclaration;

    @NonNull
    public final LinearLayout llOnboardEsignMain;

    @NonNull
    public final LinearLayout llOnboardEsignRegisterProgress;

    /**
     * Two separate ScrollView fields exist here and at svOnboardEsignAua. Each wraps its own
     * section of the layout, and the binding does not decide which one is shown.
     */
    @NonNull
    public final ScrollView scrollOnboardEsignForm60;

    @NonNull
    public final ScrollView svOnboardEsignAua;

    @NonNull
    public final TextView tvAadhaarEsignDeclaration;

    @NonNull
    public final TextView tvBiometricDevice;

    @NonNull
    public final TextView tvChooseAuth;

    @NonNull
    public final TextView tvFaceAuth;

    @NonNull
    public final TextView tvFaceAuthError;

    @NonNull
    public final TextView tvFragOnboardEsignError;

    @NonNull
    public final TextView tvFragOnboardEsignTitle;

    @NonNull
    public final TextView tvFragOnboardKuapanError;

    @NonNull
    public final TextView tvOnboardEsignAuaDeclaration;

    @NonNull
    public final TextView tvOnboardEsignRegisterProgress;

    /**
     * The WebView is only referenced here. Loading content, configuring settings and destroying it
     * stay with the code that owns this binding, since nothing in this class touches it after
     * construction.
     */
    @NonNull
    public final WebView webViewOnboardEsignTandc;

    /**
     * Private, so bind is the only way to create an instance, which keeps the non-null guarantee
     * on every field. The parameter order must match the argument order in the call inside bind
     * exactly. Many neighbouring parameters share the TextView type, so a swapped pair would still
     * compile and silently wire one view into the other's field.
     */
    private FragRetEsignRegisterBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnOnboardEsignAuthenticate, @NonNull Button btnOnboardEsignNext,
            @NonNull Button btnOnboardEsignProceed, @NonNull Button btnOnboardEsignTcClose,
            @NonNull Button btnProceed, @NonNull CheckBox cboxOnboardEsignDeclaration,
            @NonNull CheckBox checkboxAadhaarEsignDeclaration, @NonNull CardView cvOnboardEsign,
            @NonNull SecureInputView etFragOnboardEsignOvd, @NonNull SecureInputView etOnboardEsignAadhaar,
            @NonNull TextView form60Declaration, @NonNull TextView form60NameValue,
            @NonNull TextView form60Note, @NonNull TextView form60NoteContent,
            @NonNull TextView form60TvAadhaarNo, @NonNull TextView form60TvAadhaarNoValue,
            @NonNull TextView form60TvAddress, @NonNull TextView form60TvAddressValue,
            @NonNull TextView form60TvAge, @NonNull TextView form60TvDobValue,
            @NonNull TextView form60TvMobileNo, @NonNull TextView form60TvMobileNoValue,
            @NonNull TextView form60TvName, @NonNull TextView form60TvPanAck,
            @NonNull TextView form60TvPanAckDate, @NonNull TextView form60TvPanAckDateValue,
            @NonNull TextView form60TvPanAckValue, @NonNull TextView form60TvPanStatus,
            @NonNull TextView form60TvPanStatusValue, @NonNull FrameLayout framelayoutOnboardEsignRegister,
            @NonNull TextInputLayout ilOnboardEsignAadhaar, @NonNull ImageView imgDivider,
            @NonNull TextInputLayout inputLayoutFragOnboardEsignOvd, @NonNull ImageView ivFaceAuth,
            @NonNull ImageView ivFingerPrint, @NonNull ConstraintLayout layoutAuths,
            @NonNull LinearLayout llFragAadhaarEsignDeclaration,
            @NonNull LinearLayout llOnboardEsignAccountOpeningError,
            @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull LinearLayout llOnboardEsignMain,
            @NonNull LinearLayout llOnboardEsignRegisterProgress,
            @NonNull ScrollView scrollOnboardEsignForm60, @NonNull ScrollView svOnboardEsignAua,
            @NonNull TextView tvAadhaarEsignDeclaration, @NonNull TextView tvBiometricDevice,
            @NonNull TextView tvChooseAuth, @NonNull TextView tvFaceAuth,
            @NonNull TextView tvFaceAuthError, @NonNull TextView tvFragOnboardEsignError,
            @NonNull TextView tvFragOnboardEsignTitle, @NonNull TextView tvFragOnboardKuapanError,
            @NonNull TextView tvOnboardEsignAuaDeclaration,
            @NonNull TextView tvOnboardEsignRegisterProgress, @NonNull WebView webViewOnboardEsignTandc) {
        // The assignments mirror the parameter list one to one. Adding a view means adding a
        // field, a parameter, an assignment here, a lookup in bind and an argument in the
        // constructor call, all in matching positions.
        this.rootView = rootView;
        this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
        this.btnOnboardEsignNext = btnOnboardEsignNext;
        this.btnOnboardEsignProceed = btnOnboardEsignProceed;
        this.btnOnboardEsignTcClose = btnOnboardEsignTcClose;
        this.btnProceed = btnProceed;
        this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
        this.checkboxAadhaarEsignDeclaration = checkboxAadhaarEsignDeclaration;
        this.cvOnboardEsign = cvOnboardEsign;
        this.etFragOnboardEsignOvd = etFragOnboardEsignOvd;
        this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
        this.form60Declaration = form60Declaration;
        this.form60NameValue = form60NameValue;
        this.form60Note = form60Note;
        this.form60NoteContent = form60NoteContent;
        this.form60TvAadhaarNo = form60TvAadhaarNo;
        this.form60TvAadhaarNoValue = form60TvAadhaarNoValue;
        this.form60TvAddress = form60TvAddress;
        this.form60TvAddressValue = form60TvAddressValue;
        this.form60TvAge = form60TvAge;
        this.form60TvDobValue = form60TvDobValue;
        this.form60TvMobileNo = form60TvMobileNo;
        this.form60TvMobileNoValue = form60TvMobileNoValue;
        this.form60TvName = form60TvName;
        this.form60TvPanAck = form60TvPanAck;
        this.form60TvPanAckDate = form60TvPanAckDate;
        this.form60TvPanAckDateValue = form60TvPanAckDateValue;
        this.form60TvPanAckValue = form60TvPanAckValue;
        this.form60TvPanStatus = form60TvPanStatus;
        this.form60TvPanStatusValue = form60TvPanStatusValue;
        this.framelayoutOnboardEsignRegister = framelayoutOnboardEsignRegister;
        this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
        this.imgDivider = imgDivider;
        this.inputLayoutFragOnboardEsignOvd = inputLayoutFragOnboardEsignOvd;
        this.ivFaceAuth = ivFaceAuth;
        this.ivFingerPrint = ivFingerPrint;
        this.layoutAuths = layoutAuths;
        this.llFragAadhaarEsignDeclaration = llFragAadhaarEsignDeclaration;
        this.llOnboardEsignAccountOpeningError = llOnboardEsignAccountOpeningError;
        this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
        this.llOnboardEsignMain = llOnboardEsignMain;
        this.llOnboardEsignRegisterProgress = llOnboardEsignRegisterProgress;
        this.scrollOnboardEsignForm60 = scrollOnboardEsignForm60;
        this.svOnboardEsignAua = svOnboardEsignAua;
        this.tvAadhaarEsignDeclaration = tvAadhaarEsignDeclaration;
        this.tvBiometricDevice = tvBiometricDevice;
        this.tvChooseAuth = tvChooseAuth;
        this.tvFaceAuth = tvFaceAuth;
        this.tvFaceAuthError = tvFaceAuthError;
        this.tvFragOnboardEsignError = tvFragOnboardEsignError;
        this.tvFragOnboardEsignTitle = tvFragOnboardEsignTitle;
        this.tvFragOnboardKuapanError = tvFragOnboardKuapanError;
        this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
        this.tvOnboardEsignRegisterProgress = tvOnboardEsignRegisterProgress;
        this.webViewOnboardEsignTandc = webViewOnboardEsignTandc;
    }

    /**
     * Returns the same RelativeLayout on every call. The covariant return type lets callers use
     * RelativeLayout methods without a cast. This is the view a fragment would return from its
     * view-creation callback.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. Under LayoutInflater's rules, layout parameters
     * declared on the layout's root element are then not resolved against any parent, so they take
     * effect only after the caller adds the root to a parent.
     */
    @NonNull
    public static FragRetEsignRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it is used to build the root's layout parameters even when
     * attachToParent is false. Attaching is then left to the caller or to the fragment framework.
     */
    @NonNull
    public static FragRetEsignRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. With false,
        // LayoutInflater returns the inflated layout root itself rather than the parent, which is
        // what bind needs to cast to RelativeLayout. Passing true here would hand bind the parent
        // instead.
        View root = inflater.inflate(R.layout.frag_ret_esign_register, parent, false);
        // Requires a non-null parent whenever attachToParent is true. With a null parent this call
        // throws NullPointerException before any binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens only after attachment, so a missing view still throws even though the
        // root may already have been added to the parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view that was inflated elsewhere, for example a fragment's
     * existing view. In that case no inflation happens, and the same all-or-nothing lookup
     * applies.
     */
    @NonNull
    public static FragRetEsignRegisterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is reported below.
        int id;
        // The labeled block is the only way to reach the throw below. Falling out of it happens
        // only through a break, because the successful path returns from inside the block. The
        // lookups run in alphabetical order of field name. For example, if btn_onboard_esign_next
        // is absent, the first lookup succeeds, id is then set to btn_onboard_esign_next, and that
        // lookup breaks out, so the exception names it. When several views are missing, only the
        // earliest in this order is reported.
        missingId: {
            // id must be assigned before each lookup so that, on a break, it still holds the id
            // that failed. The error message is built from this variable and not from the local
            // view reference.
            id = R.id.btn_onboard_esign_authenticate;
            Button btnOnboardEsignAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (btnOnboardEsignAuthenticate == null) {
                break missingId;
            }

            id = R.id.btn_onboard_esign_next;
            Button btnOnboardEsignNext = ViewBindings.findChildViewById(rootView, id);
            if (btnOnboardEsignNext == null) {
                break missingId;
            }

            id = R.id.btn_onboard_esign_proceed;
            Button btnOnboardEsignProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnOnboardEsignProceed == null) {
                break missingId;
            }

            id = R.id.btn_onboard_esign_tc_close;
            Button btnOnboardEsignTcClose = ViewBindings.findChildViewById(rootView, id);
            if (btnOnboardEsignTcClose == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            // Both checkboxes are looked up independently. Finding one says nothing about the
            // other, and each must be present for bind to succeed.
            id = R.id.cbox_onboard_esign_declaration;
            CheckBox cboxOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (cboxOnboardEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.checkbox_aadhaar_esign_declaration;
            CheckBox checkboxAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAadhaarEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.cv_onboard_esign;
            CardView cvOnboardEsign = ViewBindings.findChildViewById(rootView, id);
            if (cvOnboardEsign == null) {
                break missingId;
            }

            // Resolving to SecureInputView forces a cast at this assignment. A view of another
            // class under this id throws ClassCastException here rather than taking the missing-id
            // path.
            id = R.id.et_frag_onboard_esign_ovd;
            SecureInputView etFragOnboardEsignOvd = ViewBindings.findChildViewById(rootView, id);
            if (etFragOnboardEsignOvd == null) {
                break missingId;
            }

            id = R.id.et_onboard_esign_aadhaar;
            SecureInputView etOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardEsignAadhaar == null) {
                break missingId;
            }

            id = R.id.form60_declaration;
            TextView form60Declaration = ViewBindings.findChildViewById(rootView, id);
            if (form60Declaration == null) {
                break missingId;
            }

            id = R.id.form60_name_value;
            TextView form60NameValue = ViewBindings.findChildViewById(rootView, id);
            if (form60NameValue == null) {
                break missingId;
            }

            id = R.id.form60_note;
            TextView form60Note = ViewBindings.findChildViewById(rootView, id);
            if (form60Note == null) {
                break missingId;
            }

            id = R.id.form60_note_content;
            TextView form60NoteContent = ViewBindings.findChildViewById(rootView, id);
            if (form60NoteContent == null) {
                break missingId;
            }

            id = R.id.form60_tv_aadhaar_no;
            TextView form60TvAadhaarNo = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAadhaarNo == null) {
                break missingId;
            }

            id = R.id.form60_tv_aadhaar_no_value;
            TextView form60TvAadhaarNoValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAadhaarNoValue == null) {
                break missingId;
            }

            // The resource constant keeps the capital A exactly as the id is written in the
            // layout, while the field name is camel-cased. Renaming the id in the layout requires
            // changing this constant to match.
            id = R.id.form60_tv_Address;
            TextView form60TvAddress = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAddress == null) {
                break missingId;
            }

            id = R.id.form60_tv_Address_value;
            TextView form60TvAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAddressValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_age;
            TextView form60TvAge = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAge == null) {
                break missingId;
            }

            id = R.id.form60_tv_dob_value;
            TextView form60TvDobValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvDobValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_mobile_no;
            TextView form60TvMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (form60TvMobileNo == null) {
                break missingId;
            }

            id = R.id.form60_tv_mobile_no_value;
            TextView form60TvMobileNoValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvMobileNoValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_name;
            TextView form60TvName = ViewBindings.findChildViewById(rootView, id);
            if (form60TvName == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_ack;
            TextView form60TvPanAck = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanAck == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_ack_date;
            TextView form60TvPanAckDate = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanAckDate == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_ack_date_value;
            TextView form60TvPanAckDateValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanAckDateValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_ack_value;
            TextView form60TvPanAckValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanAckValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_status;
            TextView form60TvPanStatus = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanStatus == null) {
                break missingId;
            }

            id = R.id.form60_tv_pan_status_value;
            TextView form60TvPanStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvPanStatusValue == null) {
                break missingId;
            }

            // Container views are required just like leaf widgets. If this frame is dropped from
            // the layout, bind fails even when every widget inside it still exists elsewhere in
            // the tree.
            id = R.id.framelayout_onboard_esign_register;
            FrameLayout framelayoutOnboardEsignRegister = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutOnboardEsignRegister == null) {
                break missingId;
            }

            // The TextInputLayout wrappers and the input views they hold are bound as separate
            // fields. Callers can set hints or errors on the wrapper and read input from the inner
            // view without walking the hierarchy.
            id = R.id.il_onboard_esign_aadhaar;
            TextInputLayout ilOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (ilOnboardEsignAadhaar == null) {
                break missingId;
            }

            id = R.id.img_divider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.input_layout_frag_onboard_esign_ovd;
            TextInputLayout inputLayoutFragOnboardEsignOvd = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFragOnboardEsignOvd == null) {
                break missingId;
            }

            id = R.id.iv_face_auth;
            ImageView ivFaceAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceAuth == null) {
                break missingId;
            }

            id = R.id.iv_finger_print;
            ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerPrint == null) {
                break missingId;
            }

            // A failure to find layout_auths stops the remaining lookups, so the ll_ containers
            // and tv_ text views after it are never searched in that call.
            id = R.id.layout_auths;
            ConstraintLayout layoutAuths = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuths == null) {
                break missingId;
            }

            id = R.id.ll_frag_aadhaar_esign_declaration;
            LinearLayout llFragAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (llFragAadhaarEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.ll_onboard_esign_account_opening_error;
            LinearLayout llOnboardEsignAccountOpeningError = ViewBindings.findChildViewById(rootView, id);
            if (llOnboardEsignAccountOpeningError == null) {
                break missingId;
            }

            id = R.id.ll_onboard_esign_declaration;
            LinearLayout llOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (llOnboardEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.ll_onboard_esign_main;
            LinearLayout llOnboardEsignMain = ViewBindings.findChildViewById(rootView, id);
            if (llOnboardEsignMain == null) {
                break missingId;
            }

            id = R.id.ll_onboard_esign_register_progress;
            LinearLayout llOnboardEsignRegisterProgress = ViewBindings.findChildViewById(rootView, id);
            if (llOnboardEsignRegisterProgress == null) {
                break missingId;
            }

            // The two scroll containers are looked up by distinct ids. Swapping which layout
            // element carries which id would not fail here, but it would bind each field to the
            // other's content.
            id = R.id.scroll_onboard_esign_form60;
            ScrollView scrollOnboardEsignForm60 = ViewBindings.findChildViewById(rootView, id);
            if (scrollOnboardEsignForm60 == null) {
                break missingId;
            }

            id = R.id.sv_onboard_esign_aua;
            ScrollView svOnboardEsignAua = ViewBindings.findChildViewById(rootView, id);
            if (svOnboardEsignAua == null) {
                break missingId;
            }

            id = R.id.tv_aadhaar_esign_declaration;
            TextView tvAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvAadhaarEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_biometric_device;
            TextView tvBiometricDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometricDevice == null) {
                break missingId;
            }

            id = R.id.tv_choose_auth;
            TextView tvChooseAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAuth == null) {
                break missingId;
            }

            id = R.id.tv_face_auth;
            TextView tvFaceAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceAuth == null) {
                break missingId;
            }

            // The error text views are required at bind time even though they may be hidden in the
            // layout. Visibility does not matter to the lookup, only that a view with this id
            // exists under the root.
            id = R.id.tv_face_auth_error;
            TextView tvFaceAuthError = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceAuthError == null) {
                break missingId;
            }

            id = R.id.tv_frag_onboard_esign_error;
            TextView tvFragOnboardEsignError = ViewBindings.findChildViewById(rootView, id);
            if (tvFragOnboardEsignError == null) {
                break missingId;
            }

            id = R.id.tv_frag_onboard_esign_title;
            TextView tvFragOnboardEsignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragOnboardEsignTitle == null) {
                break missingId;
            }

            // Looked up after tv_frag_onboard_esign_title, following the alphabetical order of
            // field names. A new view should be inserted at its alphabetical position to keep that
            // order.
            id = R.id.tv_frag_onboard_kuapan_error;
            TextView tvFragOnboardKuapanError = ViewBindings.findChildViewById(rootView, id);
            if (tvFragOnboardKuapanError == null) {
                break missingId;
            }

            id = R.id.tv_onboard_esign_aua_declaration;
            TextView tvOnboardEsignAuaDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvOnboardEsignAuaDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_onboard_esign_register_progress;
            TextView tvOnboardEsignRegisterProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvOnboardEsignRegisterProgress == null) {
                break missingId;
            }

            // As with the Address ids, the constant keeps the mixed-case webView prefix exactly as
            // written in the layout.
            id = R.id.webView_onboard_esign_tandc;
            WebView webViewOnboardEsignTandc = ViewBindings.findChildViewById(rootView, id);
            if (webViewOnboardEsignTandc == null) {
                break missingId;
            }

            // Reached only when all 54 lookups found a view. The cast of rootView to
            // RelativeLayout happens here, after every child check, so a wrong root type surfaces
            // as ClassCastException rather than the missing-view error.
            return new FragRetEsignRegisterBinding((RelativeLayout) rootView, btnOnboardEsignAuthenticate,
                    btnOnboardEsignNext, btnOnboardEsignProceed, btnOnboardEsignTcClose, btnProceed,
                    cboxOnboardEsignDeclaration, checkboxAadhaarEsignDeclaration, cvOnboardEsign,
                    etFragOnboardEsignOvd, etOnboardEsignAadhaar, form60Declaration, form60NameValue,
                    form60Note, form60NoteContent, form60TvAadhaarNo, form60TvAadhaarNoValue,
                    form60TvAddress, form60TvAddressValue, form60TvAge, form60TvDobValue,
                    form60TvMobileNo, form60TvMobileNoValue, form60TvName, form60TvPanAck,
                    form60TvPanAckDate, form60TvPanAckDateValue, form60TvPanAckValue, form60TvPanStatus,
                    form60TvPanStatusValue, framelayoutOnboardEsignRegister, ilOnboardEsignAadhaar,
                    imgDivider, inputLayoutFragOnboardEsignOvd, ivFaceAuth, ivFingerPrint, layoutAuths,
                    llFragAadhaarEsignDeclaration, llOnboardEsignAccountOpeningError,
                    llOnboardEsignDeclaration, llOnboardEsignMain, llOnboardEsignRegisterProgress,
                    scrollOnboardEsignForm60, svOnboardEsignAua, tvAadhaarEsignDeclaration,
                    tvBiometricDevice, tvChooseAuth, tvFaceAuth, tvFaceAuthError,
                    tvFragOnboardEsignError, tvFragOnboardEsignTitle, tvFragOnboardKuapanError,
                    tvOnboardEsignAuaDeclaration, tvOnboardEsignRegisterProgress, webViewOnboardEsignTandc);
        }
        // id always holds one of the R.id constants assigned above, so getResourceName resolves it
        // to the package:id/entry form. For example, a missing tv_choose_auth yields a message
        // ending in id/tv_choose_auth.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with NullPointerException rather than a checked exception.
        // Callers therefore need no catch, and a layout that lacks a required id fails at bind
        // time instead of later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
