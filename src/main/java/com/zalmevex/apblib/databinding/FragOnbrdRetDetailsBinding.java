/*
 * Binds the views of the frag_onbrd_ret_details layout to typed, public final fields. Callers
 * either go through one of the inflate overloads, which inflate the layout and hand the new tree
 * to bind, or call bind directly on a tree they already hold. bind looks up each required child by
 * its R.id in a fixed order, stops at the first one that is absent, and throws with that view's
 * resource name. When every lookup succeeds, bind passes all found views to the private
 * constructor, so the object holds the root LinearLayout plus 58 child views that stay fixed for
 * its lifetime.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so an instance can only come from bind, directly or through inflate.
 * Every field is therefore either fully set to a found view or the object never exists.
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the concrete view types held here.
 */
public final class FragOnbrdRetDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object passed to bind, cast
     * there to LinearLayout, so the layout's top-level element must be a LinearLayout or the cast
     * in bind fails.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnFragOnboardNext;
    @NonNull
    public final CheckBox checkboxOnboardCorrespondence;
    /**
     * This field and the eight SecureInputView fields after it are typed to the custom class. bind
     * returns them through an unchecked generic lookup, so a layout element with the right id but
     * a different class fails with a ClassCastException in bind, not here.
     */
    @NonNull
    public final SecureInputView etOnboardAadhaar2AddressLine1;
    @NonNull
    public final SecureInputView etOnboardAadhaar2City;
    @NonNull
    public final SecureInputView etOnboardAadhaar2District;
    @NonNull
    public final SecureInputView etOnboardAadhaar2Pin;
    @NonNull
    public final SecureInputView etOnboardAadhaar2State;
    @NonNull
    public final SecureInputView etOnboardAadhaarAddressLine2;
    @NonNull
    public final SecureInputView etOnboardAadhaarEmail;
    @NonNull
    public final SecureInputView etOnboardAadhaarShopName;
    @NonNull
    public final SecureInputView etOnboardAadhaarVillage;
    @NonNull
    public final ImageView imgViewFragCustomer;
    /**
     * The nine TextInputLayout fields are bound separately from the SecureInputView fields above.
     * Each layout and its input are distinct views with distinct ids, and bind requires both to be
     * present.
     */
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2City;
    /**
     * The field name keeps the spelling of its id, R.id.input_layout_onboard_aadhaar2_distrit.
     * Renaming the field alone would not match the layout; the id in the XML and the lookup in
     * bind would have to change together.
     */
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2Distrit;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2Email;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2Pin;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAadhaar2State;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAddressLine1;
    @NonNull
    public final TextInputLayout inputLayoutOnboardAddressLine2;
    @NonNull
    public final TextInputLayout inputLayoutOnboardShopName;
    @NonNull
    public final TextInputLayout inputLayoutOnboardVillage;
    /**
     * Six plain View fields, lineBottom1 to lineBottom6, are typed only as View. Any element class
     * with these ids satisfies bind, and callers get no type-specific methods on them.
     */
    @NonNull
    public final View lineBottom1;
    @NonNull
    public final View lineBottom2;
    @NonNull
    public final View lineBottom3;
    @NonNull
    public final View lineBottom4;
    @NonNull
    public final View lineBottom5;
    @NonNull
    public final View lineBottom6;
    /**
     * The three LinearLayout and seven RelativeLayout fields that follow are container views. bind
     * requires them like any other id, so removing a container from the layout makes binding fail
     * even if no caller uses that field.
     */
    @NonNull
    public final LinearLayout llCityState;
    @NonNull
    public final LinearLayout llOnboardCorrespondence;
    @NonNull
    public final LinearLayout llSpinnerCityState;
    @NonNull
    public final RelativeLayout rlDistrict;
    @NonNull
    public final RelativeLayout rrFragAadhaar2Aadhaar;
    @NonNull
    public final RelativeLayout rrFragAadhaar2CareOf;
    @NonNull
    public final RelativeLayout rrFragAadhaar2Dob;
    @NonNull
    public final RelativeLayout rrFragAadhaar2Gender;
    @NonNull
    public final RelativeLayout rrFragAadhaar2Local;
    @NonNull
    public final RelativeLayout rrFragAadhaar2Name;
    /**
     * Four SpinnerView fields of the custom class follow. Like the SecureInputView fields, they
     * are cast through the generic lookup in bind.
     */
    @NonNull
    public final SpinnerView spinnerCity;
    @NonNull
    public final SpinnerView spinnerEntityType;
    @NonNull
    public final SpinnerView spinnerLanguage;
    @NonNull
    public final SpinnerView spinnerState;
    /**
     * Seventeen TextView fields close the list, from tvFragAadhaar2AadhaarTitle to
     * tvFragCustomerCareOf. They are looked up in bind in this same order, and missing any one of
     * them aborts binding.
     */
    @NonNull
    public final TextView tvFragAadhaar2AadhaarTitle;
    @NonNull
    public final TextView tvFragAadhaar2CareTitle;
    @NonNull
    public final TextView tvFragAadhaar2CorrespondenceTitle;
    @NonNull
    public final TextView tvFragAadhaar2CustomerType;
    @NonNull
    public final TextView tvFragAadhaar2DobTitle;
    @NonNull
    public final TextView tvFragAadhaar2EssentialFields;
    @NonNull
    public final TextView tvFragAadhaar2GenderTitle;
    @NonNull
    public final TextView tvFragAadhaar2Information;
    @NonNull
    public final TextView tvFragAadhaar2LocalTitle;
    @NonNull
    public final TextView tvFragAadhaar2NameTitle;
    @NonNull
    public final TextView tvFragAadhaar2Title;
    @NonNull
    public final TextView tvFragAadhaarLocalAddress;
    @NonNull
    public final TextView tvFragAadhaarNumber;
    @NonNull
    public final TextView tvFragCustDob;
    @NonNull
    public final TextView tvFragCustGender;
    @NonNull
    public final TextView tvFragCustName;
    @NonNull
    public final TextView tvFragCustomerCareOf;

    /**
     * Takes the root and all 58 child views positionally, in the same order as the field
     * declarations and the lookups in bind. Since many parameters share a type, for example nine
     * SecureInputView and seventeen TextView arguments, swapping two same-typed arguments would
     * still compile and silently bind the wrong views. Any added or reordered view must be changed
     * consistently here, in the field list and in the call at the end of bind.
     */
    private FragOnbrdRetDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFragOnboardNext,
            @NonNull CheckBox checkboxOnboardCorrespondence, @NonNull SecureInputView etOnboardAadhaar2AddressLine1,
            @NonNull SecureInputView etOnboardAadhaar2City,
            @NonNull SecureInputView etOnboardAadhaar2District, @NonNull SecureInputView etOnboardAadhaar2Pin,
            @NonNull SecureInputView etOnboardAadhaar2State,
            @NonNull SecureInputView etOnboardAadhaarAddressLine2, @NonNull SecureInputView etOnboardAadhaarEmail,
            @NonNull SecureInputView etOnboardAadhaarShopName,
            @NonNull SecureInputView etOnboardAadhaarVillage, @NonNull ImageView imgViewFragCustomer,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2Distrit,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2Email,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
            @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
            @NonNull TextInputLayout inputLayoutOnboardAddressLine1,
            @NonNull TextInputLayout inputLayoutOnboardAddressLine2,
            @NonNull TextInputLayout inputLayoutOnboardShopName, @NonNull TextInputLayout inputLayoutOnboardVillage,
            @NonNull View lineBottom1, @NonNull View lineBottom2, @NonNull View lineBottom3, @NonNull View lineBottom4,
            @NonNull View lineBottom5, @NonNull View lineBottom6, @NonNull LinearLayout llCityState,
            @NonNull LinearLayout llOnboardCorrespondence, @NonNull LinearLayout llSpinnerCityState,
            @NonNull RelativeLayout rlDistrict, @NonNull RelativeLayout rrFragAadhaar2Aadhaar,
            @NonNull RelativeLayout rrFragAadhaar2CareOf, @NonNull RelativeLayout rrFragAadhaar2Dob,
            @NonNull RelativeLayout rrFragAadhaar2Gender, @NonNull RelativeLayout rrFragAadhaar2Local,
            @NonNull RelativeLayout rrFragAadhaar2Name, @NonNull SpinnerView spinnerCity,
            @NonNull SpinnerView spinnerEntityType, @NonNull SpinnerView spinnerLanguage,
            @NonNull SpinnerView spinnerState, @NonNull TextView tvFragAadhaar2AadhaarTitle,
            @NonNull TextView tvFragAadhaar2CareTitle, @NonNull TextView tvFragAadhaar2CorrespondenceTitle,
            @NonNull TextView tvFragAadhaar2CustomerType, @NonNull TextView tvFragAadhaar2DobTitle,
            @NonNull TextView tvFragAadhaar2EssentialFields, @NonNull TextView tvFragAadhaar2GenderTitle,
            @NonNull TextView tvFragAadhaar2Information, @NonNull TextView tvFragAadhaar2LocalTitle,
            @NonNull TextView tvFragAadhaar2NameTitle, @NonNull TextView tvFragAadhaar2Title,
            @NonNull TextView tvFragAadhaarLocalAddress, @NonNull TextView tvFragAadhaarNumber,
            @NonNull TextView tvFragCustDob, @NonNull TextView tvFragCustGender, @NonNull TextView tvFragCustName,
            @NonNull TextView tvFragCustomerCareOf) {
        // Plain assignment with no checks. Non-null values come from the null tests in bind, which
        // is the only caller.
        this.rootView = rootView;
        this.btnFragOnboardNext = btnFragOnboardNext;
        this.checkboxOnboardCorrespondence = checkboxOnboardCorrespondence;
        this.etOnboardAadhaar2AddressLine1 = etOnboardAadhaar2AddressLine1;
        this.etOnboardAadhaar2City = etOnboardAadhaar2City;
        this.etOnboardAadhaar2District = etOnboardAadhaar2District;
        this.etOnboardAadhaar2Pin = etOnboardAadhaar2Pin;
        this.etOnboardAadhaar2State = etOnboardAadhaar2State;
        this.etOnboardAadhaarAddressLine2 = etOnboardAadhaarAddressLine2;
        this.etOnboardAadhaarEmail = etOnboardAadhaarEmail;
        this.etOnboardAadhaarShopName = etOnboardAadhaarShopName;
        this.etOnboardAadhaarVillage = etOnboardAadhaarVillage;
        this.imgViewFragCustomer = imgViewFragCustomer;
        this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
        this.inputLayoutOnboardAadhaar2Distrit = inputLayoutOnboardAadhaar2Distrit;
        this.inputLayoutOnboardAadhaar2Email = inputLayoutOnboardAadhaar2Email;
        this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
        this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
        this.inputLayoutOnboardAddressLine1 = inputLayoutOnboardAddressLine1;
        this.inputLayoutOnboardAddressLine2 = inputLayoutOnboardAddressLine2;
        this.inputLayoutOnboardShopName = inputLayoutOnboardShopName;
        this.inputLayoutOnboardVillage = inputLayoutOnboardVillage;
        this.lineBottom1 = lineBottom1;
        this.lineBottom2 = lineBottom2;
        this.lineBottom3 = lineBottom3;
        this.lineBottom4 = lineBottom4;
        this.lineBottom5 = lineBottom5;
        this.lineBottom6 = lineBottom6;
        this.llCityState = llCityState;
        this.llOnboardCorrespondence = llOnboardCorrespondence;
        this.llSpinnerCityState = llSpinnerCityState;
        this.rlDistrict = rlDistrict;
        this.rrFragAadhaar2Aadhaar = rrFragAadhaar2Aadhaar;
        this.rrFragAadhaar2CareOf = rrFragAadhaar2CareOf;
        this.rrFragAadhaar2Dob = rrFragAadhaar2Dob;
        this.rrFragAadhaar2Gender = rrFragAadhaar2Gender;
        this.rrFragAadhaar2Local = rrFragAadhaar2Local;
        this.rrFragAadhaar2Name = rrFragAadhaar2Name;
        this.spinnerCity = spinnerCity;
        this.spinnerEntityType = spinnerEntityType;
        this.spinnerLanguage = spinnerLanguage;
        this.spinnerState = spinnerState;
        this.tvFragAadhaar2AadhaarTitle = tvFragAadhaar2AadhaarTitle;
        this.tvFragAadhaar2CareTitle = tvFragAadhaar2CareTitle;
        this.tvFragAadhaar2CorrespondenceTitle = tvFragAadhaar2CorrespondenceTitle;
        this.tvFragAadhaar2CustomerType = tvFragAadhaar2CustomerType;
        this.tvFragAadhaar2DobTitle = tvFragAadhaar2DobTitle;
        this.tvFragAadhaar2EssentialFields = tvFragAadhaar2EssentialFields;
        this.tvFragAadhaar2GenderTitle = tvFragAadhaar2GenderTitle;
        this.tvFragAadhaar2Information = tvFragAadhaar2Information;
        this.tvFragAadhaar2LocalTitle = tvFragAadhaar2LocalTitle;
        this.tvFragAadhaar2NameTitle = tvFragAadhaar2NameTitle;
        this.tvFragAadhaar2Title = tvFragAadhaar2Title;
        this.tvFragAadhaarLocalAddress = tvFragAadhaarLocalAddress;
        this.tvFragAadhaarNumber = tvFragAadhaarNumber;
        this.tvFragCustDob = tvFragCustDob;
        this.tvFragCustGender = tvFragCustGender;
        this.tvFragCustName = tvFragCustName;
        this.tvFragCustomerCareOf = tvFragCustomerCareOf;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same tree the binding was built from, not a copy. Adding it to a parent or
        // changing it affects the views referenced by every field.
        return rootView;
    }

    /**
     * Convenience form for a tree that is not yet placed in any parent.
     */
    @NonNull
    public static FragOnbrdRetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The inflated root therefore gets
        // no layout parameters derived from a parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is then called on
     * it directly. If attachToParent is false, parent may be null or non-null, and it is used only
     * during inflation.
     */
    @NonNull
    public static FragOnbrdRetDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach.
        // LayoutInflater then returns the layout's own root rather than the parent, which is the
        // view bind expects to receive and cast to LinearLayout. Passing parent here still lets
        // the inflater build layout parameters for the root from that parent.
        View root = inflater.inflate(R.layout.frag_onbrd_ret_details, parent, false);
        // Attaching is done by hand after inflation. addView with no index appends the root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing id throws only once the root is already
        // in parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any already-built tree, for example one inflated elsewhere from the same layout.
     * rootView must be a LinearLayout for the final cast, and every listed id must resolve to a
     * view of the declared class among its descendants.
     */
    @NonNull
    public static FragOnbrdRetDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the one to report.
        int id;
        // A labelled block replaces per-view exception code. A successful pass returns from inside
        // the block, so the lines after it run only when a break left the block with id set to the
        // failing lookup.
        missingId: {
            // id is set before each lookup rather than after it fails. That way the break needs no
            // extra work to record which view was missing.
            id = R.id.btn_frag_onboard_next;
            // findChildViewById is generic in its return type, so the cast to Button happens at
            // this assignment. A view found under this id but of another class throws a
            // ClassCastException here, before the null test.
            Button btnFragOnboardNext = ViewBindings.findChildViewById(rootView, id);
            // Only absence is tested. Lookups run in declaration order, so when several views are
            // missing, only the first in this sequence is reported.
            if (btnFragOnboardNext == null) {
                break missingId;
            }

            id = R.id.checkbox_onboard_correspondence;
            CheckBox checkboxOnboardCorrespondence = ViewBindings.findChildViewById(rootView, id);
            if (checkboxOnboardCorrespondence == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_address_line_1;
            SecureInputView etOnboardAadhaar2AddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaar2AddressLine1 == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_city;
            SecureInputView etOnboardAadhaar2City = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaar2City == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_district;
            SecureInputView etOnboardAadhaar2District = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaar2District == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_pin;
            SecureInputView etOnboardAadhaar2Pin = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaar2Pin == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar2_state;
            SecureInputView etOnboardAadhaar2State = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaar2State == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar_address_line_2;
            SecureInputView etOnboardAadhaarAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaarAddressLine2 == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar_email;
            SecureInputView etOnboardAadhaarEmail = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaarEmail == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar_shop_name;
            SecureInputView etOnboardAadhaarShopName = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaarShopName == null) {
                break missingId;
            }

            id = R.id.et_onboard_aadhaar_village;
            SecureInputView etOnboardAadhaarVillage = ViewBindings.findChildViewById(rootView, id);
            if (etOnboardAadhaarVillage == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If, say, this ImageView were absent, twelve lookups
            // would have run and id would hold R.id.imgView_frag_customer when the block is left.
            id = R.id.imgView_frag_customer;
            ImageView imgViewFragCustomer = ViewBindings.findChildViewById(rootView, id);
            if (imgViewFragCustomer == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_city;
            TextInputLayout inputLayoutOnboardAadhaar2City = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAadhaar2City == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_distrit;
            TextInputLayout inputLayoutOnboardAadhaar2Distrit = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAadhaar2Distrit == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_email;
            TextInputLayout inputLayoutOnboardAadhaar2Email = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAadhaar2Email == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_pin;
            TextInputLayout inputLayoutOnboardAadhaar2Pin = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAadhaar2Pin == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_aadhaar2_state;
            TextInputLayout inputLayoutOnboardAadhaar2State = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAadhaar2State == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_address_line_1;
            TextInputLayout inputLayoutOnboardAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAddressLine1 == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_address_line_2;
            TextInputLayout inputLayoutOnboardAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardAddressLine2 == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_shop_name;
            TextInputLayout inputLayoutOnboardShopName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardShopName == null) {
                break missingId;
            }

            id = R.id.input_layout_onboard_village;
            TextInputLayout inputLayoutOnboardVillage = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOnboardVillage == null) {
                break missingId;
            }

            // Worked case: if only R.id.line_bottom3 were absent from the layout, this lookup and
            // the next would succeed, then the third line_bottom lookup would break out as the
            // 24th lookup. The exception message would then name line_bottom3.
            id = R.id.line_bottom1;
            View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom1 == null) {
                break missingId;
            }

            id = R.id.line_bottom2;
            View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom2 == null) {
                break missingId;
            }

            id = R.id.line_bottom3;
            View lineBottom3 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom3 == null) {
                break missingId;
            }

            id = R.id.line_bottom4;
            View lineBottom4 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom4 == null) {
                break missingId;
            }

            id = R.id.line_bottom5;
            View lineBottom5 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom5 == null) {
                break missingId;
            }

            id = R.id.line_bottom6;
            View lineBottom6 = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom6 == null) {
                break missingId;
            }

            id = R.id.ll_city_state;
            LinearLayout llCityState = ViewBindings.findChildViewById(rootView, id);
            if (llCityState == null) {
                break missingId;
            }

            id = R.id.ll_onboard_correspondence;
            LinearLayout llOnboardCorrespondence = ViewBindings.findChildViewById(rootView, id);
            if (llOnboardCorrespondence == null) {
                break missingId;
            }

            id = R.id.ll_spinner_city_state;
            LinearLayout llSpinnerCityState = ViewBindings.findChildViewById(rootView, id);
            if (llSpinnerCityState == null) {
                break missingId;
            }

            id = R.id.rl_district;
            RelativeLayout rlDistrict = ViewBindings.findChildViewById(rootView, id);
            if (rlDistrict == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_aadhaar;
            RelativeLayout rrFragAadhaar2Aadhaar = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2Aadhaar == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_care_of;
            RelativeLayout rrFragAadhaar2CareOf = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2CareOf == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_dob;
            RelativeLayout rrFragAadhaar2Dob = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2Dob == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_gender;
            RelativeLayout rrFragAadhaar2Gender = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2Gender == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_local;
            RelativeLayout rrFragAadhaar2Local = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2Local == null) {
                break missingId;
            }

            id = R.id.rr_frag_aadhaar2_name;
            RelativeLayout rrFragAadhaar2Name = ViewBindings.findChildViewById(rootView, id);
            if (rrFragAadhaar2Name == null) {
                break missingId;
            }

            // The SpinnerView lookups are cast to the custom class like the SecureInputView
            // lookups above. Both presence and type must hold for each of the four ids.
            id = R.id.spinner_city;
            SpinnerView spinnerCity = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCity == null) {
                break missingId;
            }

            id = R.id.spinner_entity_type;
            SpinnerView spinnerEntityType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEntityType == null) {
                break missingId;
            }

            id = R.id.spinner_language;
            SpinnerView spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLanguage == null) {
                break missingId;
            }

            id = R.id.spinner_state;
            SpinnerView spinnerState = ViewBindings.findChildViewById(rootView, id);
            if (spinnerState == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_aadhaar_title;
            TextView tvFragAadhaar2AadhaarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2AadhaarTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_care_title;
            TextView tvFragAadhaar2CareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2CareTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_correspondence_title;
            TextView tvFragAadhaar2CorrespondenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2CorrespondenceTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_customerType;
            TextView tvFragAadhaar2CustomerType = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2CustomerType == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_dob_title;
            TextView tvFragAadhaar2DobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2DobTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_essentialFields;
            TextView tvFragAadhaar2EssentialFields = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2EssentialFields == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_gender_title;
            TextView tvFragAadhaar2GenderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2GenderTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_information;
            TextView tvFragAadhaar2Information = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2Information == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_local_title;
            TextView tvFragAadhaar2LocalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2LocalTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_name_title;
            TextView tvFragAadhaar2NameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2NameTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar2_title;
            TextView tvFragAadhaar2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaar2Title == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar_local_address;
            TextView tvFragAadhaarLocalAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaarLocalAddress == null) {
                break missingId;
            }

            id = R.id.tv_frag_aadhaar_number;
            TextView tvFragAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvFragAadhaarNumber == null) {
                break missingId;
            }

            id = R.id.tv_frag_cust_dob;
            TextView tvFragCustDob = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCustDob == null) {
                break missingId;
            }

            id = R.id.tv_frag_cust_gender;
            TextView tvFragCustGender = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCustGender == null) {
                break missingId;
            }

            id = R.id.tv_frag_cust_name;
            TextView tvFragCustName = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCustName == null) {
                break missingId;
            }

            // Last of the 58 lookups. Reaching the return below means every id resolved to a
            // non-null view of its declared type.
            id = R.id.tv_frag_customer_care_of;
            TextView tvFragCustomerCareOf = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCustomerCareOf == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so its own id does not matter, but a root of any
            // class other than LinearLayout throws a ClassCastException here after all lookups
            // succeed. The argument order must match the constructor parameter order exactly.
            return new FragOnbrdRetDetailsBinding((LinearLayout) rootView, btnFragOnboardNext,
                    checkboxOnboardCorrespondence, etOnboardAadhaar2AddressLine1, etOnboardAadhaar2City,
                    etOnboardAadhaar2District, etOnboardAadhaar2Pin, etOnboardAadhaar2State,
                    etOnboardAadhaarAddressLine2, etOnboardAadhaarEmail, etOnboardAadhaarShopName,
                    etOnboardAadhaarVillage, imgViewFragCustomer, inputLayoutOnboardAadhaar2City,
                    inputLayoutOnboardAadhaar2Distrit, inputLayoutOnboardAadhaar2Email,
                    inputLayoutOnboardAadhaar2Pin, inputLayoutOnboardAadhaar2State,
                    inputLayoutOnboardAddressLine1, inputLayoutOnboardAddressLine2,
                    inputLayoutOnboardShopName, inputLayoutOnboardVillage, lineBottom1, lineBottom2,
                    lineBottom3, lineBottom4, lineBottom5, lineBottom6, llCityState,
                    llOnboardCorrespondence, llSpinnerCityState, rlDistrict, rrFragAadhaar2Aadhaar,
                    rrFragAadhaar2CareOf, rrFragAadhaar2Dob, rrFragAadhaar2Gender,
                    rrFragAadhaar2Local, rrFragAadhaar2Name, spinnerCity, spinnerEntityType,
                    spinnerLanguage, spinnerState, tvFragAadhaar2AadhaarTitle,
                    tvFragAadhaar2CareTitle, tvFragAadhaar2CorrespondenceTitle,
                    tvFragAadhaar2CustomerType, tvFragAadhaar2DobTitle,
                    tvFragAadhaar2EssentialFields, tvFragAadhaar2GenderTitle,
                    tvFragAadhaar2Information, tvFragAadhaar2LocalTitle, tvFragAadhaar2NameTitle,
                    tvFragAadhaar2Title, tvFragAadhaarLocalAddress, tvFragAadhaarNumber,
                    tvFragCustDob, tvFragCustGender, tvFragCustName, tvFragCustomerCareOf);
        }
        // Reached only by a break, so id is the first lookup that returned null. getResourceName
        // turns the int into a readable name of the form package:id/entry, for example one ending
        // in id/line_bottom3 in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the resource name. Callers
        // that catch failures of bind see this type, not a custom exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
