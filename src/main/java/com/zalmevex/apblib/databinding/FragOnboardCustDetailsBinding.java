/*
 * Binds the view tree of the frag_onboard_cust_details layout to one object with a typed, final
 * reference for each child view named in the class. Callers get an instance in one of two ways:
 * they inflate the layout through one of the two inflate methods, or they pass an already inflated
 * root to bind. Both inflate paths end in bind. Bind looks up each child by resource id in a fixed
 * order inside a labelled block, and calls the private constructor only when every lookup found a
 * view. A missing child ends the lookups early and raises a NullPointerException carrying that
 * id's resource name. An instance therefore always holds a complete set of non-null views, and it
 * keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding asks only for getRoot. The constructor is private and its only caller is bind, so
 * every instance passed bind's checks. All fields are final and never change after construction.
 * Fields, constructor parameters, constructor arguments and bind's lookups all follow the same
 * alphabetical order of names, which keeps the four lists easy to compare when one is edited.
 */
public final class FragOnboardCustDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree: the same object that was passed to bind, cast to LinearLayout. It stays
   * private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btn_frag_onboard_aadhaar2_next. Like every public field below, it is assigned
   * once, and bind builds no instance unless this lookup returned a view.
   */
  @NonNull
  public final Button btnFragOnboardAadhaar2Next;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  /**
   * The seventeen SecureInputView fields from here through etOvdType are found by id the same way
   * as the plain widgets. This class uses none of their own methods and only hands them out.
   */
  @NonNull
  public final SecureInputView etGender;

  @NonNull
  public final SecureInputView etOnboardCareOf;

  @NonNull
  public final SecureInputView etOnboardCustomerName;

  @NonNull
  public final SecureInputView etOnboardDob;

  @NonNull
  public final SecureInputView etOnboardKuapanPanNumber;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackDate;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackNumber;

  @NonNull
  public final SecureInputView etOnboardLocalCity;

  @NonNull
  public final SecureInputView etOnboardLocalDistrict;

  @NonNull
  public final SecureInputView etOnboardLocalHouse;

  @NonNull
  public final SecureInputView etOnboardLocalLandmark;

  @NonNull
  public final SecureInputView etOnboardLocalLocality;

  @NonNull
  public final SecureInputView etOnboardLocalPin;

  @NonNull
  public final SecureInputView etOnboardLocalState;

  @NonNull
  public final SecureInputView etOnboardLocalStreet;

  @NonNull
  public final SecureInputView etOvdNumber;

  @NonNull
  public final SecureInputView etOvdType;

  /**
   * The three il fields share their name endings with the three etOnboardKuapan inputs above. Bind
   * looks up each one separately, and nothing in this class ties an input to a layout beyond those
   * shared name parts.
   */
  @NonNull
  public final TextInputLayout ilOnboardKuapanPanNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackDate;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackNumber;

  @NonNull
  public final ImageView imgViewFragAadhaar2Customer;

  /**
   * The fourteen inputLayout fields share their trailing name part with the fourteen
   * SecureInputView fields that are not Kuapan ones, for example inputLayoutDob with etOnboardDob.
   * As with the il fields, only the names link them.
   */
  @NonNull
  public final TextInputLayout inputLayoutCareOf;

  @NonNull
  public final TextInputLayout inputLayoutCustomerName;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalCity;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalDistrict;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalHouse;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalLandmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalLocality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalPin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalState;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalStreet;

  @NonNull
  public final TextInputLayout inputLayoutOvdNumber;

  @NonNull
  public final TextInputLayout inputLayoutOvdType;

  /**
   * The one field whose type comes from this library's own view package. Its lookup uses the same
   * generic call, so the layout must declare a CorrespondenceAddrView, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final CorrespondenceAddrView layoutCorrespondence;

  /**
   * The three LinearLayout fields are children found inside the root. Although they share its
   * class, none of them is rootView itself.
   */
  @NonNull
  public final LinearLayout llFragOnboardKuapanCheckPan;

  @NonNull
  public final LinearLayout llOnboardLocalAddress;

  @NonNull
  public final LinearLayout llOnboardLocalAddressHorizontal;

  /**
   * The two radio buttons and the group below are bound independently. Which buttons the group
   * manages is fixed by where they sit in the layout, not by anything here.
   */
  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  /**
   * The four RelativeLayout containers are exposed as plain references. This class never changes
   * their visibility or contents.
   */
  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanNumber;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackDate;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

  /**
   * Found like any other child, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final ScrollView scrollViewCustDetails;

  @NonNull
  public final TextView tvFragAadhaar2Information;

  @NonNull
  public final TextView tvFragAadhaar2Title;

  @NonNull
  public final TextView tvFragAadhaarPermAddTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanackTitle;

  /**
   * The last of six TextView fields. Its odd name stands as written; bind's final lookup is for
   * this view.
   */
  @NonNull
  public final TextView tvOnboardCustDtlDstrctMndtry;

  /**
   * Takes fifty-six positional parameters: the root plus fifty-five children. Bind's call must
   * list the arguments in exactly this order. Swapping two arguments of the same type, such as two
   * SecureInputView values, still compiles, but it silently stores each view in the other's field.
   */
  private FragOnboardCustDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardAadhaar2Next, @NonNull CheckBox checkboxOnboardKuapanPan,
      @NonNull SecureInputView etGender, @NonNull SecureInputView etOnboardCareOf,
      @NonNull SecureInputView etOnboardCustomerName, @NonNull SecureInputView etOnboardDob,
      @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull SecureInputView etOnboardLocalCity, @NonNull SecureInputView etOnboardLocalDistrict,
      @NonNull SecureInputView etOnboardLocalHouse, @NonNull SecureInputView etOnboardLocalLandmark,
      @NonNull SecureInputView etOnboardLocalLocality, @NonNull SecureInputView etOnboardLocalPin,
      @NonNull SecureInputView etOnboardLocalState, @NonNull SecureInputView etOnboardLocalStreet,
      @NonNull SecureInputView etOvdNumber, @NonNull SecureInputView etOvdType,
      @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber,
      @NonNull ImageView imgViewFragAadhaar2Customer, @NonNull TextInputLayout inputLayoutCareOf,
      @NonNull TextInputLayout inputLayoutCustomerName, @NonNull TextInputLayout inputLayoutDob,
      @NonNull TextInputLayout inputLayoutGender,
      @NonNull TextInputLayout inputLayoutOnboardLocalCity,
      @NonNull TextInputLayout inputLayoutOnboardLocalDistrict,
      @NonNull TextInputLayout inputLayoutOnboardLocalHouse,
      @NonNull TextInputLayout inputLayoutOnboardLocalLandmark,
      @NonNull TextInputLayout inputLayoutOnboardLocalLocality,
      @NonNull TextInputLayout inputLayoutOnboardLocalPin,
      @NonNull TextInputLayout inputLayoutOnboardLocalState,
      @NonNull TextInputLayout inputLayoutOnboardLocalStreet,
      @NonNull TextInputLayout inputLayoutOvdNumber, @NonNull TextInputLayout inputLayoutOvdType,
      @NonNull CorrespondenceAddrView layoutCorrespondence,
      @NonNull LinearLayout llFragOnboardKuapanCheckPan,
      @NonNull LinearLayout llOnboardLocalAddress,
      @NonNull LinearLayout llOnboardLocalAddressHorizontal,
      @NonNull RadioButton radioFragOnboardKuapanNo,
      @NonNull RadioButton radioFragOnboardKuapanYes,
      @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanNumber,
      @NonNull RelativeLayout rrFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackDate,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull ScrollView scrollViewCustDetails, @NonNull TextView tvFragAadhaar2Information,
      @NonNull TextView tvFragAadhaar2Title, @NonNull TextView tvFragAadhaarPermAddTitle,
      @NonNull TextView tvFragOnboardKuapanPanTitle,
      @NonNull TextView tvFragOnboardKuapanPanackTitle,
      @NonNull TextView tvOnboardCustDtlDstrctMndtry) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind's lookups,
    // not from this constructor.
    this.rootView = rootView;
    this.btnFragOnboardAadhaar2Next = btnFragOnboardAadhaar2Next;
    this.checkboxOnboardKuapanPan = checkboxOnboardKuapanPan;
    this.etGender = etGender;
    this.etOnboardCareOf = etOnboardCareOf;
    this.etOnboardCustomerName = etOnboardCustomerName;
    this.etOnboardDob = etOnboardDob;
    this.etOnboardKuapanPanNumber = etOnboardKuapanPanNumber;
    this.etOnboardKuapanPanackDate = etOnboardKuapanPanackDate;
    this.etOnboardKuapanPanackNumber = etOnboardKuapanPanackNumber;
    this.etOnboardLocalCity = etOnboardLocalCity;
    this.etOnboardLocalDistrict = etOnboardLocalDistrict;
    this.etOnboardLocalHouse = etOnboardLocalHouse;
    this.etOnboardLocalLandmark = etOnboardLocalLandmark;
    this.etOnboardLocalLocality = etOnboardLocalLocality;
    this.etOnboardLocalPin = etOnboardLocalPin;
    this.etOnboardLocalState = etOnboardLocalState;
    this.etOnboardLocalStreet = etOnboardLocalStreet;
    this.etOvdNumber = etOvdNumber;
    this.etOvdType = etOvdType;
    this.ilOnboardKuapanPanNumber = ilOnboardKuapanPanNumber;
    this.ilOnboardKuapanPanackDate = ilOnboardKuapanPanackDate;
    this.ilOnboardKuapanPanackNumber = ilOnboardKuapanPanackNumber;
    this.imgViewFragAadhaar2Customer = imgViewFragAadhaar2Customer;
    this.inputLayoutCareOf = inputLayoutCareOf;
    this.inputLayoutCustomerName = inputLayoutCustomerName;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutOnboardLocalCity = inputLayoutOnboardLocalCity;
    this.inputLayoutOnboardLocalDistrict = inputLayoutOnboardLocalDistrict;
    this.inputLayoutOnboardLocalHouse = inputLayoutOnboardLocalHouse;
    this.inputLayoutOnboardLocalLandmark = inputLayoutOnboardLocalLandmark;
    this.inputLayoutOnboardLocalLocality = inputLayoutOnboardLocalLocality;
    this.inputLayoutOnboardLocalPin = inputLayoutOnboardLocalPin;
    this.inputLayoutOnboardLocalState = inputLayoutOnboardLocalState;
    this.inputLayoutOnboardLocalStreet = inputLayoutOnboardLocalStreet;
    this.inputLayoutOvdNumber = inputLayoutOvdNumber;
    this.inputLayoutOvdType = inputLayoutOvdType;
    this.layoutCorrespondence = layoutCorrespondence;
    this.llFragOnboardKuapanCheckPan = llFragOnboardKuapanCheckPan;
    this.llOnboardLocalAddress = llOnboardLocalAddress;
    this.llOnboardLocalAddressHorizontal = llOnboardLocalAddressHorizontal;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanNumber = rrFragOnboardKuapanPanNumber;
    this.rrFragOnboardKuapanPanack = rrFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackDate = rrFragOnboardKuapanPanackDate;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.scrollViewCustDetails = scrollViewCustDetails;
    this.tvFragAadhaar2Information = tvFragAadhaar2Information;
    this.tvFragAadhaar2Title = tvFragAadhaar2Title;
    this.tvFragAadhaarPermAddTitle = tvFragAadhaarPermAddTitle;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvOnboardCustDtlDstrctMndtry = tvOnboardCustDtlDstrctMndtry;
  }

  /**
   * Returns the stored root, typed as LinearLayout rather than View. For an instance made by
   * inflate, this is the newly inflated layout root, not the parent passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. The root is therefore
   * left detached, and it gets no layout params from a parent. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is used directly to add the new
   * root. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With attachToRoot true, LayoutInflater
    // returns the parent instead of the new root, and bind would then search and cast the wrong
    // view. Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.frag_onboard_cust_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the root has been added. If a child is missing, the exception is thrown
    // while the new root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout. Each search goes through
   * ViewBindings.findChildViewById, which looks only at rootView's descendants and returns null
   * when rootView is not a ViewGroup. For a non-group view, the first lookup therefore fails and
   * the button's id is the one reported.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, and id still holds the value that
    // failed. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btn_frag_onboard_aadhaar2_next;
      // findChildViewById is generic in its return type, so the cast to Button takes effect at
      // this assignment. A view of another class under this id throws ClassCastException here
      // instead of producing null.
      Button btnFragOnboardAadhaar2Next = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardAadhaar2Next == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

      // Example: if only the et_gender child is absent, the button and checkbox lookups succeed
      // and id becomes R.id.et_gender. This lookup then returns null, and the break leaves id at
      // that value for the message.
      id = R.id.et_gender;
      SecureInputView etGender = ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_onboard_care_of;
      SecureInputView etOnboardCareOf = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardCareOf == null) {
        break missingId;
      }

      id = R.id.et_onboard_customer_name;
      SecureInputView etOnboardCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardCustomerName == null) {
        break missingId;
      }

      id = R.id.et_onboard_dob;
      SecureInputView etOnboardDob = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardDob == null) {
        break missingId;
      }

      // The three etOnboardKuapan lookups run one after another. Each reassigns id before
      // searching, so whichever is missing first is the one named in the exception.
      id = R.id.et_onboard_kuapan_pan_number;
      SecureInputView etOnboardKuapanPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_date;
      SecureInputView etOnboardKuapanPanackDate = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_number;
      SecureInputView etOnboardKuapanPanackNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      // Removing a view means deleting its block here, its field, its constructor parameter and
      // assignment, and its argument in the call below. The compiler flags each leftover use of
      // the deleted local name.
      id = R.id.et_onboard_local_city;
      SecureInputView etOnboardLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalCity == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_district;
      SecureInputView etOnboardLocalDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalDistrict == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_house;
      SecureInputView etOnboardLocalHouse = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalHouse == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_landmark;
      SecureInputView etOnboardLocalLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalLandmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_locality;
      SecureInputView etOnboardLocalLocality = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalLocality == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_pin;
      SecureInputView etOnboardLocalPin = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalPin == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_state;
      SecureInputView etOnboardLocalState = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalState == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_street;
      SecureInputView etOnboardLocalStreet = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardLocalStreet == null) {
        break missingId;
      }

      id = R.id.et_ovd_number;
      SecureInputView etOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOvdNumber == null) {
        break missingId;
      }

      id = R.id.et_ovd_type;
      SecureInputView etOvdType = ViewBindings.findChildViewById(rootView, id);
      if (etOvdType == null) {
        break missingId;
      }

      // The il lookups come after all the et ones because the order is alphabetical by name, not
      // by position in the layout.
      id = R.id.il_onboard_kuapan_pan_number;
      TextInputLayout ilOnboardKuapanPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_date;
      TextInputLayout ilOnboardKuapanPanackDate = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_number;
      TextInputLayout ilOnboardKuapanPanackNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      // Each lookup searches the tree from rootView again and reuses no earlier result, so the
      // method makes fifty-five separate searches when every view is present.
      id = R.id.imgView_frag_aadhaar2_customer;
      ImageView imgViewFragAadhaar2Customer = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFragAadhaar2Customer == null) {
        break missingId;
      }

      id = R.id.input_layout_care_of;
      TextInputLayout inputLayoutCareOf = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCareOf == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_name;
      TextInputLayout inputLayoutCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomerName == null) {
        break missingId;
      }

      id = R.id.input_layout_dob;
      TextInputLayout inputLayoutDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDob == null) {
        break missingId;
      }

      id = R.id.input_layout_gender;
      TextInputLayout inputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_city;
      TextInputLayout inputLayoutOnboardLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalCity == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_district;
      TextInputLayout inputLayoutOnboardLocalDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalDistrict == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_house;
      TextInputLayout inputLayoutOnboardLocalHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalHouse == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_landmark;
      TextInputLayout inputLayoutOnboardLocalLandmark = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalLandmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_locality;
      TextInputLayout inputLayoutOnboardLocalLocality = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalLocality == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_pin;
      TextInputLayout inputLayoutOnboardLocalPin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalPin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_state;
      TextInputLayout inputLayoutOnboardLocalState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalState == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_street;
      TextInputLayout inputLayoutOnboardLocalStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardLocalStreet == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_number;
      TextInputLayout inputLayoutOvdNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOvdNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_type;
      TextInputLayout inputLayoutOvdType = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOvdType == null) {
        break missingId;
      }

      // A subclass instance under this id also passes the cast, because the assignment checks only
      // that the found view is a CorrespondenceAddrView.
      id = R.id.layout_correspondence;
      CorrespondenceAddrView layoutCorrespondence = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrespondence == null) {
        break missingId;
      }

      id = R.id.ll_frag_onboard_kuapan_check_pan;
      LinearLayout llFragOnboardKuapanCheckPan = ViewBindings.findChildViewById(rootView, id);
      if (llFragOnboardKuapanCheckPan == null) {
        break missingId;
      }

      id = R.id.ll_onboard_local_address;
      LinearLayout llOnboardLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardLocalAddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard_local_address_horizontal;
      LinearLayout llOnboardLocalAddressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardLocalAddressHorizontal == null) {
        break missingId;
      }

      // Reaching this point means every earlier lookup, from the button to layout_correspondence
      // and the three ll containers, has already succeeded.
      id = R.id.radio_frag_onboard_kuapan_no;
      RadioButton radioFragOnboardKuapanNo = ViewBindings.findChildViewById(rootView, id);
      if (radioFragOnboardKuapanNo == null) {
        break missingId;
      }

      id = R.id.radio_frag_onboard_kuapan_yes;
      RadioButton radioFragOnboardKuapanYes = ViewBindings.findChildViewById(rootView, id);
      if (radioFragOnboardKuapanYes == null) {
        break missingId;
      }

      id = R.id.rg_frag_onboard_kuapan_panack;
      RadioGroup rgFragOnboardKuapanPanack = ViewBindings.findChildViewById(rootView, id);
      if (rgFragOnboardKuapanPanack == null) {
        break missingId;
      }

      // The four rr lookups use ids that all begin with rr_frag_onboard_kuapan. Any one of them
      // being absent stops bind before the rest are tried.
      id = R.id.rr_frag_onboard_kuapan_pan_number;
      RelativeLayout rrFragOnboardKuapanPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack;
      RelativeLayout rrFragOnboardKuapanPanack = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_date;
      RelativeLayout rrFragOnboardKuapanPanackDate = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_number;
      RelativeLayout rrFragOnboardKuapanPanackNumber = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      // The scroll view is looked up like any leaf view. Finding it does not narrow later
      // searches, which still start from rootView.
      id = R.id.scroll_view_cust_details;
      ScrollView scrollViewCustDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCustDetails == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_information;
      TextView tvFragAadhaar2Information = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Information == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_title;
      TextView tvFragAadhaar2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2Title == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar_perm_add_title;
      TextView tvFragAadhaarPermAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaarPermAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_pan_title;
      TextView tvFragOnboardKuapanPanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardKuapanPanTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_panack_title;
      TextView tvFragOnboardKuapanPanackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardKuapanPanackTitle == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, control falls through to the constructor call instead of
      // reaching the error path.
      id = R.id.tv_onboard_cust_dtl_dstrct_mndtry;
      TextView tvOnboardCustDtlDstrctMndtry = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardCustDtlDstrctMndtry == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all fifty-five lookups have
      // succeeded. A root of another type that holds every child throws ClassCastException. If a
      // child is missing, the NullPointerException below comes first.
      return new FragOnboardCustDetailsBinding((LinearLayout) rootView,
          btnFragOnboardAadhaar2Next, checkboxOnboardKuapanPan, etGender, etOnboardCareOf,
          etOnboardCustomerName, etOnboardDob, etOnboardKuapanPanNumber, etOnboardKuapanPanackDate,
          etOnboardKuapanPanackNumber, etOnboardLocalCity, etOnboardLocalDistrict,
          etOnboardLocalHouse, etOnboardLocalLandmark, etOnboardLocalLocality, etOnboardLocalPin,
          etOnboardLocalState, etOnboardLocalStreet, etOvdNumber, etOvdType,
          ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate, ilOnboardKuapanPanackNumber,
          imgViewFragAadhaar2Customer, inputLayoutCareOf, inputLayoutCustomerName, inputLayoutDob,
          inputLayoutGender, inputLayoutOnboardLocalCity, inputLayoutOnboardLocalDistrict,
          inputLayoutOnboardLocalHouse, inputLayoutOnboardLocalLandmark,
          inputLayoutOnboardLocalLocality, inputLayoutOnboardLocalPin, inputLayoutOnboardLocalState,
          inputLayoutOnboardLocalStreet, inputLayoutOvdNumber, inputLayoutOvdType,
          layoutCorrespondence, llFragOnboardKuapanCheckPan, llOnboardLocalAddress,
          llOnboardLocalAddressHorizontal, radioFragOnboardKuapanNo, radioFragOnboardKuapanYes,
          rgFragOnboardKuapanPanack, rrFragOnboardKuapanPanNumber, rrFragOnboardKuapanPanack,
          rrFragOnboardKuapanPanackDate, rrFragOnboardKuapanPanackNumber, scrollViewCustDetails,
          tvFragAadhaar2Information, tvFragAadhaar2Title, tvFragAadhaarPermAddTitle,
          tvFragOnboardKuapanPanTitle, tvFragOnboardKuapanPanackTitle, tvOnboardCustDtlDstrctMndtry);
    }
    // id is the first absent view in lookup order, which need not be its order in the layout.
    // getResourceName returns the full package:type/entry form, so the message for the et_gender
    // example ends in id/et_gender. The local String may share its name with the label because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither bind nor the inflate methods declare it.
    // Callers see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
