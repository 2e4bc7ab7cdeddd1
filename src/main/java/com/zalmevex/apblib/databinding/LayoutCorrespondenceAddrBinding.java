/*
 * Gives callers typed access to the views of the layout_correspondence_addr layout: five
 * ImageButtons, two CheckBoxes, eight SecureInputView fields, eight TextInputLayout fields, two
 * nested LinearLayouts, a SpinnerView and three TextViews. Both inflate overloads create the tree
 * from R.layout.layout_correspondence_addr and pass its root to bind. bind resolves all 29
 * children by id in a fixed order and only then calls the private constructor, so an instance
 * exists only when every field is non-null. The fields are final and never reassigned, and getRoot
 * hands back the same LinearLayout that bind was given.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * Holds references to the views inside the inflated tree, so reading a field gives the live view,
 * not a snapshot of its state.
 */
public final class LayoutCorrespondenceAddrBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five camera buttons are looked up one after another as btn_camera1 through btn_camera5,
   * and a missing one is reported before any later id is tried.
   */
  @NonNull
  public final ImageButton btnCamera1;

  @NonNull
  public final ImageButton btnCamera2;

  @NonNull
  public final ImageButton btnCamera3;

  @NonNull
  public final ImageButton btnCamera4;

  @NonNull
  public final ImageButton btnCamera5;

  /**
   * Both CheckBox fields are resolved right after the camera buttons; a view under
   * checkbox_consent that is not a CheckBox makes bind fail with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final CheckBox checkboxConsent;

  @NonNull
  public final CheckBox checkboxOnboardAadhaar2Correspondence;

  /**
   * Each SecureInputView is cast directly from the looked-up view, so the layout must place that
   * class, or a subclass, at each et_onboard_aadhaar2 id.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar2City;

  @NonNull
  public final SecureInputView etOnboardAadhaar2District;

  @NonNull
  public final SecureInputView etOnboardAadhaar2House;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Landmark;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Locality;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Pin;

  @NonNull
  public final SecureInputView etOnboardAadhaar2State;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Street;

  /**
   * Each TextInputLayout is found by its own input_layout_onboard_aadhaar2 id; bind does not check
   * how these sit relative to the SecureInputView fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2City;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Distrit;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2House;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Landmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Locality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Street;

  /**
   * Two nested LinearLayouts besides the root; they are looked up after all eight input layouts.
   */
  @NonNull
  public final LinearLayout llOnboardAadhaar2Correspondence;

  @NonNull
  public final LinearLayout llOnboardCorrespondence;

  /**
   * Typed as the library's SpinnerView and found under the camelCase id spIdType.
   */
  @NonNull
  public final SpinnerView spIdType;

  /**
   * The three TextViews are the last lookups, so one of them is reported missing only when every
   * other view was found.
   */
  @NonNull
  public final TextView tvCameraMessage;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvFragAadhaar2CorrespondenceTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; since many
   * parameters share a type, swapping two of them in the call from bind would still compile but
   * bind the wrong views.
   */
  private LayoutCorrespondenceAddrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCamera1, @NonNull ImageButton btnCamera2,
      @NonNull ImageButton btnCamera3, @NonNull ImageButton btnCamera4,
      @NonNull ImageButton btnCamera5, @NonNull CheckBox checkboxConsent,
      @NonNull CheckBox checkboxOnboardAadhaar2Correspondence,
      @NonNull SecureInputView etOnboardAadhaar2City,
      @NonNull SecureInputView etOnboardAadhaar2District,
      @NonNull SecureInputView etOnboardAadhaar2House,
      @NonNull SecureInputView etOnboardAadhaar2Landmark,
      @NonNull SecureInputView etOnboardAadhaar2Locality,
      @NonNull SecureInputView etOnboardAadhaar2Pin, @NonNull SecureInputView etOnboardAadhaar2State,
      @NonNull SecureInputView etOnboardAadhaar2Street,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Distrit,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2House,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Landmark,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Locality,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Street,
      @NonNull LinearLayout llOnboardAadhaar2Correspondence,
      @NonNull LinearLayout llOnboardCorrespondence, @NonNull SpinnerView spIdType,
      @NonNull TextView tvCameraMessage, @NonNull TextView tvConsent,
      @NonNull TextView tvFragAadhaar2CorrespondenceTitle) {
    this.rootView = rootView;
    this.btnCamera1 = btnCamera1;
    this.btnCamera2 = btnCamera2;
    this.btnCamera3 = btnCamera3;
    this.btnCamera4 = btnCamera4;
    this.btnCamera5 = btnCamera5;
    this.checkboxConsent = checkboxConsent;
    this.checkboxOnboardAadhaar2Correspondence = checkboxOnboardAadhaar2Correspondence;
    this.etOnboardAadhaar2City = etOnboardAadhaar2City;
    this.etOnboardAadhaar2District = etOnboardAadhaar2District;
    this.etOnboardAadhaar2House = etOnboardAadhaar2House;
    this.etOnboardAadhaar2Landmark = etOnboardAadhaar2Landmark;
    this.etOnboardAadhaar2Locality = etOnboardAadhaar2Locality;
    this.etOnboardAadhaar2Pin = etOnboardAadhaar2Pin;
    this.etOnboardAadhaar2State = etOnboardAadhaar2State;
    this.etOnboardAadhaar2Street = etOnboardAadhaar2Street;
    this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
    this.inputLayoutOnboardAadhaar2Distrit = inputLayoutOnboardAadhaar2Distrit;
    this.inputLayoutOnboardAadhaar2House = inputLayoutOnboardAadhaar2House;
    this.inputLayoutOnboardAadhaar2Landmark = inputLayoutOnboardAadhaar2Landmark;
    this.inputLayoutOnboardAadhaar2Locality = inputLayoutOnboardAadhaar2Locality;
    this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
    this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
    this.inputLayoutOnboardAadhaar2Street = inputLayoutOnboardAadhaar2Street;
    this.llOnboardAadhaar2Correspondence = llOnboardAadhaar2Correspondence;
    this.llOnboardCorrespondence = llOnboardCorrespondence;
    this.spIdType = spIdType;
    this.tvCameraMessage = tvCameraMessage;
    this.tvConsent = tvConsent;
    this.tvFragAadhaar2CorrespondenceTitle = tvFragAadhaar2CorrespondenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type rather than View, so callers can use it as a
    // LinearLayout without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutCorrespondenceAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no parent-specific layout params for the root, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCorrespondenceAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so that inflate returns the new root rather
    // than the parent; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_correspondence_addr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCorrespondenceAddrBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // The labeled block runs the lookups top to bottom. Example: if btn_camera1 exists but
    // btn_camera2 does not, id is R.id.btn_camera2 at the break, and no later id is looked up.
    missingId: {
      id = R.id.btn_camera1;
      // findChildViewById gives null when no view has the id; casting null does not throw, so a
      // missing view reaches the null check, and only a view of the wrong type throws here.
      ImageButton btnCamera1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera1 == null) {
        break missingId;
      }

      id = R.id.btn_camera2;
      ImageButton btnCamera2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera2 == null) {
        break missingId;
      }

      id = R.id.btn_camera3;
      ImageButton btnCamera3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera3 == null) {
        break missingId;
      }

      id = R.id.btn_camera4;
      ImageButton btnCamera4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera4 == null) {
        break missingId;
      }

      id = R.id.btn_camera5;
      ImageButton btnCamera5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera5 == null) {
        break missingId;
      }

      id = R.id.checkbox_consent;
      CheckBox checkboxConsent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_aadhaar2_correspondence;
      CheckBox checkboxOnboardAadhaar2Correspondence = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardAadhaar2Correspondence == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_city;
      SecureInputView etOnboardAadhaar2City = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_district;
      SecureInputView etOnboardAadhaar2District = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2District == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_house;
      SecureInputView etOnboardAadhaar2House = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2House == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_landmark;
      SecureInputView etOnboardAadhaar2Landmark = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2Landmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_locality;
      SecureInputView etOnboardAadhaar2Locality = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2Locality == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_pin;
      SecureInputView etOnboardAadhaar2Pin = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_state;
      SecureInputView etOnboardAadhaar2State = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_street;
      SecureInputView etOnboardAadhaar2Street = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etOnboardAadhaar2Street == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_city;
      TextInputLayout inputLayoutOnboardAadhaar2City = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_distrit;
      TextInputLayout inputLayoutOnboardAadhaar2Distrit = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Distrit == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_house;
      TextInputLayout inputLayoutOnboardAadhaar2House = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2House == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_landmark;
      TextInputLayout inputLayoutOnboardAadhaar2Landmark = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Landmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_locality;
      TextInputLayout inputLayoutOnboardAadhaar2Locality = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Locality == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_pin;
      TextInputLayout inputLayoutOnboardAadhaar2Pin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_state;
      TextInputLayout inputLayoutOnboardAadhaar2State = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_street;
      TextInputLayout inputLayoutOnboardAadhaar2Street = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardAadhaar2Street == null) {
        break missingId;
      }

      id = R.id.ll_onboard_aadhaar2_correspondence;
      LinearLayout llOnboardAadhaar2Correspondence = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnboardAadhaar2Correspondence == null) {
        break missingId;
      }

      id = R.id.ll_onboard_correspondence;
      LinearLayout llOnboardCorrespondence = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnboardCorrespondence == null) {
        break missingId;
      }

      id = R.id.spIdType;
      // A view other than SpinnerView at spIdType throws ClassCastException here, before the three
      // text views are checked.
      SpinnerView spIdType = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spIdType == null) {
        break missingId;
      }

      id = R.id.tvCameraMessage;
      TextView tvCameraMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMessage == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_correspondence_title;
      TextView tvFragAadhaar2CorrespondenceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadhaar2CorrespondenceTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutCorrespondenceAddrBinding((LinearLayout) rootView, btnCamera1, btnCamera2,
          btnCamera3, btnCamera4, btnCamera5, checkboxConsent, checkboxOnboardAadhaar2Correspondence,
          etOnboardAadhaar2City, etOnboardAadhaar2District, etOnboardAadhaar2House,
          etOnboardAadhaar2Landmark, etOnboardAadhaar2Locality, etOnboardAadhaar2Pin,
          etOnboardAadhaar2State, etOnboardAadhaar2Street, inputLayoutOnboardAadhaar2City,
          inputLayoutOnboardAadhaar2Distrit, inputLayoutOnboardAadhaar2House,
          inputLayoutOnboardAadhaar2Landmark, inputLayoutOnboardAadhaar2Locality,
          inputLayoutOnboardAadhaar2Pin, inputLayoutOnboardAadhaar2State,
          inputLayoutOnboardAadhaar2Street, llOnboardAadhaar2Correspondence,
          llOnboardCorrespondence, spIdType, tvCameraMessage, tvConsent,
          tvFragAadhaar2CorrespondenceTitle);
    }
    // getResourceName maps the failing id to a full name such as package:id/tv_consent, and throws
    // Resources.NotFoundException itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
