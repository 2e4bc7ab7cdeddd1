/*
 * Holds typed references to the views of the fragment_kyc_poi_type layout, so callers reach them
 * as fields instead of looking each one up by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id in a fixed order and throws at the
 * first one that is absent, naming it by resource name. When all eighteen children are found, bind
 * passes them and the root to the private constructor, so every public field is final and non-null
 * once an instance exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so code that accepts any binding can reach this layout's top view
 * through getRoot.
 */
public final class FragmentKycPoiTypeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aadhaarNoKycLl;

  @NonNull
  public final Button btnKycProceed;

  @NonNull
  public final CheckBox checkboxKycDeclaration;

  @NonNull
  public final SecureInputView etKycAadhaar;

  @NonNull
  public final FrameLayout flKycAuthContainer;

  @NonNull
  public final TextInputLayout ilKycAadhar;

  @NonNull
  public final ImageView ivFingerPrintDmt;

  @NonNull
  public final LinearLayout llKycAadharDeclaration;

  @NonNull
  public final LinearLayout llKycProceed;

  @NonNull
  public final RadioButton radioKycPoiCardAadhaar;

  @NonNull
  public final RadioButton radioKycPoiCardOther;

  @NonNull
  public final RadioGroup rgKycPoiCardPoitype;

  @NonNull
  public final ScrollView scrollContainerKyc;

  @NonNull
  public final TextView tvFragFingerErrorDmt;

  @NonNull
  public final TextView tvHeaderKycTitle;

  @NonNull
  public final TextView tvKycAadhar;

  @NonNull
  public final TextView tvKycDeclaration;

  @NonNull
  public final TextView tvKycTitle;

  /**
   * Private, so instances come only from bind, which stores nothing until every argument has been
   * found.
   */
  private FragmentKycPoiTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aadhaarNoKycLl, @NonNull Button btnKycProceed,
      @NonNull CheckBox checkboxKycDeclaration, @NonNull SecureInputView etKycAadhaar,
      @NonNull FrameLayout flKycAuthContainer, @NonNull TextInputLayout ilKycAadhar,
      @NonNull ImageView ivFingerPrintDmt, @NonNull LinearLayout llKycAadharDeclaration,
      @NonNull LinearLayout llKycProceed, @NonNull RadioButton radioKycPoiCardAadhaar,
      @NonNull RadioButton radioKycPoiCardOther, @NonNull RadioGroup rgKycPoiCardPoitype,
      @NonNull ScrollView scrollContainerKyc, @NonNull TextView tvFragFingerErrorDmt,
      @NonNull TextView tvHeaderKycTitle, @NonNull TextView tvKycAadhar,
      @NonNull TextView tvKycDeclaration, @NonNull TextView tvKycTitle) {
    this.rootView = rootView;
    this.aadhaarNoKycLl = aadhaarNoKycLl;
    this.btnKycProceed = btnKycProceed;
    this.checkboxKycDeclaration = checkboxKycDeclaration;
    this.etKycAadhaar = etKycAadhaar;
    this.flKycAuthContainer = flKycAuthContainer;
    this.ilKycAadhar = ilKycAadhar;
    this.ivFingerPrintDmt = ivFingerPrintDmt;
    this.llKycAadharDeclaration = llKycAadharDeclaration;
    this.llKycProceed = llKycProceed;
    this.radioKycPoiCardAadhaar = radioKycPoiCardAadhaar;
    this.radioKycPoiCardOther = radioKycPoiCardOther;
    this.rgKycPoiCardPoitype = rgKycPoiCardPoitype;
    this.scrollContainerKyc = scrollContainerKyc;
    this.tvFragFingerErrorDmt = tvFragFingerErrorDmt;
    this.tvHeaderKycTitle = tvHeaderKycTitle;
    this.tvKycAadhar = tvKycAadhar;
    this.tvKycDeclaration = tvKycDeclaration;
    this.tvKycTitle = tvKycTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not turned into LayoutParams; the
   * caller must supply them when adding the view to a container.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. The parent still supplies
    // LayoutParams for the root, and LayoutInflater then returns the inflated root instead of the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_kyc_poi_type, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, which appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a RelativeLayout
   * containing every required id. A root of any other type makes the cast before the constructor
   * call throw ClassCastException.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if only btn_kyc_proceed is absent, aadhaar_no_kyc_ll is found, id becomes
    // R.id.btn_kyc_proceed, that lookup yields null, control leaves the block with that id, and
    // the remaining sixteen lookups never run.
    missingId: {
      id = R.id.aadhaar_no_kyc_ll;
      // findChildViewById searches below rootView. Because the lookups run in this fixed order,
      // when several views are absent only the earliest in this order is reported.
      LinearLayout aadhaarNoKycLl = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNoKycLl == null) {
        break missingId;
      }

      id = R.id.btn_kyc_proceed;
      Button btnKycProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnKycProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_kyc_declaration;
      CheckBox checkboxKycDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxKycDeclaration == null) {
        break missingId;
      }

      id = R.id.et_kyc_aadhaar;
      SecureInputView etKycAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etKycAadhaar == null) {
        break missingId;
      }

      id = R.id.fl_kyc_auth_container;
      FrameLayout flKycAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKycAuthContainer == null) {
        break missingId;
      }

      id = R.id.il_kyc_aadhar;
      TextInputLayout ilKycAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ilKycAadhar == null) {
        break missingId;
      }

      id = R.id.iv_finger_print_Dmt;
      ImageView ivFingerPrintDmt = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrintDmt == null) {
        break missingId;
      }

      id = R.id.ll_kyc_aadhar_declaration;
      LinearLayout llKycAadharDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llKycAadharDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_kyc_proceed;
      LinearLayout llKycProceed = ViewBindings.findChildViewById(rootView, id);
      if (llKycProceed == null) {
        break missingId;
      }

      id = R.id.radio_kyc_poi_card_aadhaar;
      RadioButton radioKycPoiCardAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (radioKycPoiCardAadhaar == null) {
        break missingId;
      }

      id = R.id.radio_kyc_poi_card_other;
      RadioButton radioKycPoiCardOther = ViewBindings.findChildViewById(rootView, id);
      if (radioKycPoiCardOther == null) {
        break missingId;
      }

      id = R.id.rg_kyc_poi_card_poitype;
      RadioGroup rgKycPoiCardPoitype = ViewBindings.findChildViewById(rootView, id);
      if (rgKycPoiCardPoitype == null) {
        break missingId;
      }

      id = R.id.scroll_container_kyc;
      ScrollView scrollContainerKyc = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerKyc == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error_Dmt;
      TextView tvFragFingerErrorDmt = ViewBindings.findChildViewById(rootView, id);
      if (tvFragFingerErrorDmt == null) {
        break missingId;
      }

      id = R.id.tv_header_kyc_title;
      TextView tvHeaderKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderKycTitle == null) {
        break missingId;
      }

      id = R.id.tv_kyc_aadhar;
      TextView tvKycAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvKycAadhar == null) {
        break missingId;
      }

      id = R.id.tv_kyc_declaration;
      TextView tvKycDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvKycDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_kyc_title;
      TextView tvKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKycTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast assumes the layout's top
      // element is a RelativeLayout.
      return new FragmentKycPoiTypeBinding((RelativeLayout) rootView, aadhaarNoKycLl, btnKycProceed,
          checkboxKycDeclaration, etKycAadhaar, flKycAuthContainer, ilKycAadhar, ivFingerPrintDmt,
          llKycAadharDeclaration, llKycProceed, radioKycPoiCardAadhaar, radioKycPoiCardOther,
          rgKycPoiCardPoitype, scrollContainerKyc, tvFragFingerErrorDmt, tvHeaderKycTitle,
          tvKycAadhar, tvKycDeclaration, tvKycTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return of bind and of both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
