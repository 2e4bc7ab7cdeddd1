/*
 * Holds typed, non-null references to the twenty-seven child views of one inflated card layout
 * that carries address fields, so callers read them as fields instead of repeating id lookups.
 * Both inflate overloads inflate the layout and pass its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up each id in a fixed order. It then either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The holder keeps no other state, and its references never change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Nothing in this holder reads or writes view contents. Any text, visibility or click handling
 * belongs to whoever holds the instance, and each field refers to the live view inside the layout
 * bound here.
 */
public final class FragMyProfileShopAddressUpdateBinding implements ViewBinding {
  /**
   * This is the object bind received. bind casts it to CardView, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnEditShopAddress;

  @NonNull
  public final AppCompatButton btnNoEditShopAddress;

  @NonNull
  public final CheckBox checkboxShopAddressDeclaration;

  @NonNull
  public final SecureInputView etMyProfileAddressLine1;

  @NonNull
  public final SecureInputView etMyProfileAddressLine2;

  @NonNull
  public final SecureInputView etMyProfileCity;

  @NonNull
  public final SecureInputView etMyProfileDistrict;

  @NonNull
  public final SecureInputView etMyProfilePin;

  @NonNull
  public final SecureInputView etMyProfileShopName;

  @NonNull
  public final SecureInputView etMyProfileState;

  @NonNull
  public final ImageView imgEditShopAddress;

  /**
   * There are seven TextInputLayout fields, each resolved by its own id independently of the
   * SecureInputView fields. This holder does not check whether any input field sits inside one of
   * these layouts.
   */
  @NonNull
  public final TextInputLayout inputLayoutMyProfileDistrit;

  @NonNull
  public final TextInputLayout inputLayoutMyProfileShopName;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2City;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine2;

  @NonNull
  public final LinearLayoutCompat llCityState;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditShopAddress;

  @NonNull
  public final LinearLayoutCompat llMyProfileShopAddress;

  /**
   * The ids ll_onboard_kuapan_declaration and tv_onboard_kuapan_declaration are also looked up by
   * FragMyProfileNobUpdateBinding. Each holder searches only under its own root, so the same id in
   * the two layouts yields separate view objects.
   */
  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rlDistrict;

  @NonNull
  public final AppCompatTextView tvMyProfileShopAddress;

  @NonNull
  public final AppCompatTextView tvMyProfileShopAddressTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  @NonNull
  public final AppCompatTextView tvUpdateshopAddress;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores each
   * argument as given, with no checks of its own.
   */
  private FragMyProfileShopAddressUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnEditShopAddress, @NonNull AppCompatButton btnNoEditShopAddress,
      @NonNull CheckBox checkboxShopAddressDeclaration,
      @NonNull SecureInputView etMyProfileAddressLine1,
      @NonNull SecureInputView etMyProfileAddressLine2, @NonNull SecureInputView etMyProfileCity,
      @NonNull SecureInputView etMyProfileDistrict, @NonNull SecureInputView etMyProfilePin,
      @NonNull SecureInputView etMyProfileShopName, @NonNull SecureInputView etMyProfileState,
      @NonNull ImageView imgEditShopAddress,
      @NonNull TextInputLayout inputLayoutMyProfileDistrit,
      @NonNull TextInputLayout inputLayoutMyProfileShopName,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine1,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine2,
      @NonNull LinearLayoutCompat llCityState,
      @NonNull LinearLayoutCompat llMyProfileEditShopAddress,
      @NonNull LinearLayoutCompat llMyProfileShopAddress,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration, @NonNull RelativeLayout rlDistrict,
      @NonNull AppCompatTextView tvMyProfileShopAddress,
      @NonNull AppCompatTextView tvMyProfileShopAddressTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration,
      @NonNull AppCompatTextView tvUpdateshopAddress) {
    this.rootView = rootView;
    this.btnEditShopAddress = btnEditShopAddress;
    this.btnNoEditShopAddress = btnNoEditShopAddress;
    this.checkboxShopAddressDeclaration = checkboxShopAddressDeclaration;
    this.etMyProfileAddressLine1 = etMyProfileAddressLine1;
    this.etMyProfileAddressLine2 = etMyProfileAddressLine2;
    this.etMyProfileCity = etMyProfileCity;
    this.etMyProfileDistrict = etMyProfileDistrict;
    this.etMyProfilePin = etMyProfilePin;
    this.etMyProfileShopName = etMyProfileShopName;
    this.etMyProfileState = etMyProfileState;
    this.imgEditShopAddress = imgEditShopAddress;
    this.inputLayoutMyProfileDistrit = inputLayoutMyProfileDistrit;
    this.inputLayoutMyProfileShopName = inputLayoutMyProfileShopName;
    this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
    this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
    this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
    this.inputLayoutOnboardAddressLine1 = inputLayoutOnboardAddressLine1;
    this.inputLayoutOnboardAddressLine2 = inputLayoutOnboardAddressLine2;
    this.llCityState = llCityState;
    this.llMyProfileEditShopAddress = llMyProfileEditShopAddress;
    this.llMyProfileShopAddress = llMyProfileShopAddress;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rlDistrict = rlDistrict;
    this.tvMyProfileShopAddress = tvMyProfileShopAddress;
    this.tvMyProfileShopAddressTxt = tvMyProfileShopAddressTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
    this.tvUpdateshopAddress = tvUpdateshopAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind cast, which is the view to attach, show or pass to a
    // fragment.
    return rootView;
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false and done by hand below, because inflating with true would
    // return the parent rather than the root that bind needs. The parent is still passed so the
    // root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.frag_my_profile_shop_address_update, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported. If both et_my_profile_pin and
    // tv_updateshop_address are absent, the block is left at the eighth lookup, pin, and the
    // twenty-seventh and last lookup is never reached, so only et_my_profile_pin is named.
    missingId: {
      id = R.id.btn_edit_shop_address;
      AppCompatButton btnEditShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditShopAddress == null) {
        break missingId;
      }

      id = R.id.btn_no_edit_shop_address;
      AppCompatButton btnNoEditShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnNoEditShopAddress == null) {
        break missingId;
      }

      id = R.id.checkbox_shop_address_declaration;
      CheckBox checkboxShopAddressDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShopAddressDeclaration == null) {
        break missingId;
      }

      id = R.id.et_my_profile_address_line_1;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but is not a SecureInputView fails here with a ClassCastException,
      // not with the missing-view message. The same holds for every lookup in this block.
      SecureInputView etMyProfileAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_my_profile_address_line_2;
      SecureInputView etMyProfileAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_my_profile_city;
      SecureInputView etMyProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileCity == null) {
        break missingId;
      }

      id = R.id.et_my_profile_district;
      SecureInputView etMyProfileDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileDistrict == null) {
        break missingId;
      }

      id = R.id.et_my_profile_pin;
      SecureInputView etMyProfilePin = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfilePin == null) {
        break missingId;
      }

      id = R.id.et_my_profile_shop_name;
      SecureInputView etMyProfileShopName = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.et_my_profile_state;
      SecureInputView etMyProfileState = ViewBindings.findChildViewById(rootView, id);
      if (etMyProfileState == null) {
        break missingId;
      }

      id = R.id.img_edit_shop_address;
      ImageView imgEditShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgEditShopAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_my_profile_distrit;
      // The id input_layout_my_profile_distrit must match the layout exactly as written. A layout
      // that spells it any other way leaves this lookup null and stops bind here.
      TextInputLayout inputLayoutMyProfileDistrit = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMyProfileDistrit == null) {
        break missingId;
      }

      id = R.id.input_layout_my_profile_shop_name;
      TextInputLayout inputLayoutMyProfileShopName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_city;
      TextInputLayout inputLayoutOnboardAadhaar2City = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2City == null) {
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

      id = R.id.ll_city_state;
      LinearLayoutCompat llCityState = ViewBindings.findChildViewById(rootView, id);
      if (llCityState == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_shop_address;
      LinearLayoutCompat llMyProfileEditShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileEditShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_shop_address;
      LinearLayoutCompat llMyProfileShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfileShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_district;
      RelativeLayout rlDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rlDistrict == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_address;
      AppCompatTextView tvMyProfileShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_address_txt;
      AppCompatTextView tvMyProfileShopAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileShopAddressTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_updateshop_address;
      AppCompatTextView tvUpdateshopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateshopAddress == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The arguments follow the
      // constructor's parameter order, and because many share a type, a swap between two of them
      // would still compile.
      return new FragMyProfileShopAddressUpdateBinding((CardView) rootView, btnEditShopAddress,
          btnNoEditShopAddress, checkboxShopAddressDeclaration, etMyProfileAddressLine1,
          etMyProfileAddressLine2, etMyProfileCity, etMyProfileDistrict, etMyProfilePin,
          etMyProfileShopName, etMyProfileState, imgEditShopAddress, inputLayoutMyProfileDistrit,
          inputLayoutMyProfileShopName, inputLayoutOnboardAadhaar2City,
          inputLayoutOnboardAadhaar2Pin, inputLayoutOnboardAadhaar2State,
          inputLayoutOnboardAddressLine1, inputLayoutOnboardAddressLine2, llCityState,
          llMyProfileEditShopAddress, llMyProfileShopAddress, llOnboardKuapanDeclaration,
          rlDistrict, tvMyProfileShopAddress, tvMyProfileShopAddressTxt,
          tvOnboardKuapanDeclaration, tvUpdateshopAddress);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, so a
    // missing rl_district gives a message ending in ":id/rl_district".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null being returned, so callers of bind
    // and inflate never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
