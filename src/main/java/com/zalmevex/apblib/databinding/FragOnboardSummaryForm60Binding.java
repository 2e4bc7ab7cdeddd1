/*
 * Gives typed access to the views of the frag_onboard_summary_form60 layout, so callers can reach
 * them without looking up ids again. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up every required id in a fixed order and builds the object only when all are found;
 * the first absent id stops the search and is reported by resource name in a NullPointerException.
 * After construction the object does no further work: each field is final, set once in the private
 * constructor, and getRoot returns the ConstraintLayout that the other views sit under.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Instances exist only through bind, so every holder carries a complete set of 31 views plus the
 * root, or none at all.
 */
public final class FragOnboardSummaryForm60Binding implements ViewBinding {
    /**
     * The view passed to bind, narrowed to ConstraintLayout; bind's cast throws ClassCastException
     * if the layout's root is of any other type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and declared non-null, and bind passes only views it has checked
     * against null, so callers need no null checks of their own.
     */
    @NonNull
    public final TextView agriculturalIncome;

    @NonNull
    public final Button btnOnboardEsignNext;

    @NonNull
    public final CardView cvOnboardFormSummary;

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
    public final TextView form60TvAmount;

    @NonNull
    public final TextView form60TvAmountValue;

    @NonNull
    public final TextView form60TvDobValue;

    @NonNull
    public final TextView form60TvFname;

    @NonNull
    public final TextView form60TvFnameValue;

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

    @NonNull
    public final TextView otherIncome;

    /**
     * Found by bind as a descendant of the root rather than being the root, which is why getRoot
     * returns a ConstraintLayout and not this ScrollView.
     */
    @NonNull
    public final ScrollView scrollOnboardEsignForm60;

    @NonNull
    public final TextView tv1AgriculturalIncome;

    @NonNull
    public final TextView tv1OtherIncome;

    @NonNull
    public final TextView tvFragOnboardFormSummaryTitle;

    /**
     * Private so that bind is the only way in; the parameter order must match the argument list in
     * bind's return statement, since most arguments share the TextView type and a swap would still
     * compile.
     */
    private FragOnboardSummaryForm60Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView agriculturalIncome, @NonNull Button btnOnboardEsignNext,
            @NonNull CardView cvOnboardFormSummary, @NonNull TextView form60Declaration,
            @NonNull TextView form60NameValue, @NonNull TextView form60Note,
            @NonNull TextView form60NoteContent, @NonNull TextView form60TvAadhaarNo,
            @NonNull TextView form60TvAadhaarNoValue, @NonNull TextView form60TvAddress,
            @NonNull TextView form60TvAddressValue, @NonNull TextView form60TvAge,
            @NonNull TextView form60TvAmount, @NonNull TextView form60TvAmountValue,
            @NonNull TextView form60TvDobValue, @NonNull TextView form60TvFname,
            @NonNull TextView form60TvFnameValue, @NonNull TextView form60TvMobileNo,
            @NonNull TextView form60TvMobileNoValue, @NonNull TextView form60TvName,
            @NonNull TextView form60TvPanAck, @NonNull TextView form60TvPanAckDate,
            @NonNull TextView form60TvPanAckDateValue, @NonNull TextView form60TvPanAckValue,
            @NonNull TextView form60TvPanStatus, @NonNull TextView form60TvPanStatusValue,
            @NonNull TextView otherIncome, @NonNull ScrollView scrollOnboardEsignForm60,
            @NonNull TextView tv1AgriculturalIncome, @NonNull TextView tv1OtherIncome,
            @NonNull TextView tvFragOnboardFormSummaryTitle) {
        this.rootView = rootView;
        this.agriculturalIncome = agriculturalIncome;
        this.btnOnboardEsignNext = btnOnboardEsignNext;
        this.cvOnboardFormSummary = cvOnboardFormSummary;
        this.form60Declaration = form60Declaration;
        this.form60NameValue = form60NameValue;
        this.form60Note = form60Note;
        this.form60NoteContent = form60NoteContent;
        this.form60TvAadhaarNo = form60TvAadhaarNo;
        this.form60TvAadhaarNoValue = form60TvAadhaarNoValue;
        this.form60TvAddress = form60TvAddress;
        this.form60TvAddressValue = form60TvAddressValue;
        this.form60TvAge = form60TvAge;
        this.form60TvAmount = form60TvAmount;
        this.form60TvAmountValue = form60TvAmountValue;
        this.form60TvDobValue = form60TvDobValue;
        this.form60TvFname = form60TvFname;
        this.form60TvFnameValue = form60TvFnameValue;
        this.form60TvMobileNo = form60TvMobileNo;
        this.form60TvMobileNoValue = form60TvMobileNoValue;
        this.form60TvName = form60TvName;
        this.form60TvPanAck = form60TvPanAck;
        this.form60TvPanAckDate = form60TvPanAckDate;
        this.form60TvPanAckDateValue = form60TvPanAckDateValue;
        this.form60TvPanAckValue = form60TvPanAckValue;
        this.form60TvPanStatus = form60TvPanStatus;
        this.form60TvPanStatusValue = form60TvPanStatusValue;
        this.otherIncome = otherIncome;
        this.scrollOnboardEsignForm60 = scrollOnboardEsignForm60;
        this.tv1AgriculturalIncome = tv1AgriculturalIncome;
        this.tv1OtherIncome = tv1OtherIncome;
        this.tvFragOnboardFormSummaryTitle = tvFragOnboardFormSummaryTitle;
    }

    /**
     * Satisfies ViewBinding, letting a caller hand the top of the inflated tree to whatever hosts
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent there are no parent layout params to apply, and nothing is attached; the
     * result still has to be added to a view tree by the caller.
     */
    @NonNull
    public static FragOnboardSummaryForm60Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragOnboardSummaryForm60Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params
        // here; attaching happens below, under this method's control, and root stays the inflated
        // view rather than the parent.
        View root = inflater.inflate(R.layout.frag_onboard_summary_form60, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so lookups start from the layout's own
        // top view.
        return bind(root);
    }

    /**
     * Also usable on its own for a view inflated elsewhere, as long as it came from this layout or
     * one with the same ids and view types.
     */
    @NonNull
    public static FragOnboardSummaryForm60Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below,
        // with id still holding the lookup that failed.
        missingId: {
            // Lookups run in the order the fields are declared; if agricultural_income is found
            // but btn_onboard_esign_next is not, id is left at R.id.btn_onboard_esign_next and no
            // later id is ever searched.
            id = R.id.agricultural_income;
            TextView agriculturalIncome = ViewBindings.findChildViewById(rootView, id);
            if (agriculturalIncome == null) {
                break missingId;
            }

            id = R.id.btn_onboard_esign_next;
            // findChildViewById returns a generic type, so assigning to Button inserts a cast: a
            // view under this id of a different class throws ClassCastException here rather than
            // failing the null check.
            Button btnOnboardEsignNext = ViewBindings.findChildViewById(rootView, id);
            if (btnOnboardEsignNext == null) {
                break missingId;
            }

            id = R.id.cv_onboard_form_summary;
            // Requires a CardView under this id; a plain layout with the same id would compile but
            // throw ClassCastException at this assignment.
            CardView cvOnboardFormSummary = ViewBindings.findChildViewById(rootView, id);
            if (cvOnboardFormSummary == null) {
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

            id = R.id.form60_tv_amount;
            TextView form60TvAmount = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAmount == null) {
                break missingId;
            }

            id = R.id.form60_tv_amount_value;
            TextView form60TvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvAmountValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_dob_value;
            TextView form60TvDobValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvDobValue == null) {
                break missingId;
            }

            id = R.id.form60_tv_fname;
            TextView form60TvFname = ViewBindings.findChildViewById(rootView, id);
            if (form60TvFname == null) {
                break missingId;
            }

            id = R.id.form60_tv_fname_value;
            TextView form60TvFnameValue = ViewBindings.findChildViewById(rootView, id);
            if (form60TvFnameValue == null) {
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

            id = R.id.other_income;
            TextView otherIncome = ViewBindings.findChildViewById(rootView, id);
            if (otherIncome == null) {
                break missingId;
            }

            id = R.id.scroll_onboard_esign_form60;
            // Same typed check as the others: the view found must be a ScrollView.
            ScrollView scrollOnboardEsignForm60 = ViewBindings.findChildViewById(rootView, id);
            if (scrollOnboardEsignForm60 == null) {
                break missingId;
            }

            id = R.id.tv_1_agricultural_income;
            TextView tv1AgriculturalIncome = ViewBindings.findChildViewById(rootView, id);
            if (tv1AgriculturalIncome == null) {
                break missingId;
            }

            id = R.id.tv_1_other_income;
            TextView tv1OtherIncome = ViewBindings.findChildViewById(rootView, id);
            if (tv1OtherIncome == null) {
                break missingId;
            }

            id = R.id.tv_frag_onboard_form_summary_title;
            TextView tvFragOnboardFormSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragOnboardFormSummaryTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a non-null view.
            return new FragOnboardSummaryForm60Binding((ConstraintLayout) rootView,
                    agriculturalIncome, btnOnboardEsignNext, cvOnboardFormSummary, form60Declaration,
                    form60NameValue, form60Note, form60NoteContent, form60TvAadhaarNo,
                    form60TvAadhaarNoValue, form60TvAddress, form60TvAddressValue, form60TvAge,
                    form60TvAmount, form60TvAmountValue, form60TvDobValue, form60TvFname,
                    form60TvFnameValue, form60TvMobileNo, form60TvMobileNoValue, form60TvName,
                    form60TvPanAck, form60TvPanAckDate, form60TvPanAckDateValue, form60TvPanAckValue,
                    form60TvPanStatus, form60TvPanStatusValue, otherIncome, scrollOnboardEsignForm60,
                    tv1AgriculturalIncome, tv1OtherIncome, tvFragOnboardFormSummaryTitle);
        }
        // Turns the numeric id of the first missing view into its resource name for the message,
        // so the failure names an id from the layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so a layout that lacks a required view fails when the binding is
        // built, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
