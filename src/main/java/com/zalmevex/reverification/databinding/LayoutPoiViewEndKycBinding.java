/*
 * Holds typed references to the views of the reverification_poi_view_end_kyc layout, so callers
 * reach each child through a final field instead of looking it up by id. inflate builds the view
 * tree unattached, adds it to the parent itself when asked, and hands the tree to bind. bind looks
 * up twenty-three required children of the root in a fixed order and builds the instance only when
 * every one is present. Otherwise it throws with the resource name of the first id that was not
 * found. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutPoiViewEndKycBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two ProgressImageView children: this one is found by R.id.v, secondProgressView by
   * R.id.t1.
   */
  @NonNull
  public final ProgressImageView progressView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final EditText proofNumberEt;

  @NonNull
  public final TextInputLayout proofNumberTil;

  @NonNull
  public final ProgressImageView secondProgressView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText issueDateEt;

  @NonNull
  public final TextInputLayout issueDateTil;

  @NonNull
  public final EditText expiryDateEt;

  @NonNull
  public final TextInputLayout expiryDateTil;

  @NonNull
  public final EditText issuePlaceEt;

  @NonNull
  public final TextInputLayout issuePlaceTil;

  @NonNull
  public final TextView titleText;

  /**
   * Found by R.id.x2. noRadioBtn is found separately by R.id.s5, and the binding does not tie
   * either button to radioGroup.
   */
  @NonNull
  public final RadioButton yesRadioBtn;

  /**
   * Typed as TextInputEditText, unlike the other date, place and number fields, which are plain
   * EditText.
   */
  @NonNull
  public final TextInputEditText issueAuthorityEt;

  @NonNull
  public final TextInputLayout issueAuthorityTil;

  /**
   * The generic result of findChildViewById is assigned to this project widget type, so a view of
   * another class under R.id.W2 fails in bind with a ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final ClickToSelectEditTextReverification proofTypeEt;

  @NonNull
  public final TextInputLayout proofTypeTil;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sameAsPoaTv;

  @NonNull
  public final TextView uploadPoiTv;

  @NonNull
  public final RadioButton noRadioBtn;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private LayoutPoiViewEndKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressImageView progressView, @NonNull CardView cardView,
      @NonNull ConstraintLayout detailsLayout, @NonNull EditText proofNumberEt,
      @NonNull TextInputLayout proofNumberTil, @NonNull ProgressImageView secondProgressView,
      @NonNull View divider, @NonNull EditText issueDateEt,
      @NonNull TextInputLayout issueDateTil, @NonNull EditText expiryDateEt,
      @NonNull TextInputLayout expiryDateTil, @NonNull EditText issuePlaceEt,
      @NonNull TextInputLayout issuePlaceTil, @NonNull TextView titleText,
      @NonNull RadioButton yesRadioBtn, @NonNull TextInputEditText issueAuthorityEt,
      @NonNull TextInputLayout issueAuthorityTil,
      @NonNull ClickToSelectEditTextReverification proofTypeEt,
      @NonNull TextInputLayout proofTypeTil, @NonNull RadioGroup radioGroup,
      @NonNull TextView sameAsPoaTv, @NonNull TextView uploadPoiTv,
      @NonNull RadioButton noRadioBtn) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.cardView = cardView;
    this.detailsLayout = detailsLayout;
    this.proofNumberEt = proofNumberEt;
    this.proofNumberTil = proofNumberTil;
    this.secondProgressView = secondProgressView;
    this.divider = divider;
    this.issueDateEt = issueDateEt;
    this.issueDateTil = issueDateTil;
    this.expiryDateEt = expiryDateEt;
    this.expiryDateTil = expiryDateTil;
    this.issuePlaceEt = issuePlaceEt;
    this.issuePlaceTil = issuePlaceTil;
    this.titleText = titleText;
    this.yesRadioBtn = yesRadioBtn;
    this.issueAuthorityEt = issueAuthorityEt;
    this.issueAuthorityTil = issueAuthorityTil;
    this.proofTypeEt = proofTypeEt;
    this.proofTypeTil = proofTypeTil;
    this.radioGroup = radioGroup;
    this.sameAsPoaTv = sameAsPoaTv;
    this.uploadPoiTv = uploadPoiTv;
    this.noRadioBtn = noRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static LayoutPoiViewEndKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while still returning the layout's own root rather than parent. Attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.reverification_poi_view_end_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check uses ViewBindings.findChildViewById on rootView, and the order of the checks
   * decides which id is reported when several are absent. For example, if both R.id.y and R.id.g5
   * are missing, the block is left at the R.id.y check, so id still holds R.id.y and the message
   * names that resource.
   */
  @NonNull
  public static LayoutPoiViewEndKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.v;
      ProgressImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.y;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.c1;
      EditText proofNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (proofNumberEt == null) {
        break missingId;
      }

      id = R.id.d1;
      TextInputLayout proofNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (proofNumberTil == null) {
        break missingId;
      }

      id = R.id.t1;
      ProgressImageView secondProgressView = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressView == null) {
        break missingId;
      }

      id = R.id.M1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R1;
      EditText issueDateEt = ViewBindings.findChildViewById(rootView, id);
      if (issueDateEt == null) {
        break missingId;
      }

      id = R.id.S1;
      TextInputLayout issueDateTil = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTil == null) {
        break missingId;
      }

      id = R.id.T1;
      EditText expiryDateEt = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateEt == null) {
        break missingId;
      }

      id = R.id.U1;
      TextInputLayout expiryDateTil = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTil == null) {
        break missingId;
      }

      id = R.id.V1;
      EditText issuePlaceEt = ViewBindings.findChildViewById(rootView, id);
      if (issuePlaceEt == null) {
        break missingId;
      }

      id = R.id.W1;
      TextInputLayout issuePlaceTil = ViewBindings.findChildViewById(rootView, id);
      if (issuePlaceTil == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x2;
      RadioButton yesRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioBtn == null) {
        break missingId;
      }

      id = R.id.U2;
      TextInputEditText issueAuthorityEt = ViewBindings.findChildViewById(rootView, id);
      if (issueAuthorityEt == null) {
        break missingId;
      }

      id = R.id.V2;
      TextInputLayout issueAuthorityTil = ViewBindings.findChildViewById(rootView, id);
      if (issueAuthorityTil == null) {
        break missingId;
      }

      id = R.id.W2;
      ClickToSelectEditTextReverification proofTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (proofTypeEt == null) {
        break missingId;
      }

      id = R.id.X2;
      TextInputLayout proofTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (proofTypeTil == null) {
        break missingId;
      }

      id = R.id.t3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.T3;
      TextView sameAsPoaTv = ViewBindings.findChildViewById(rootView, id);
      if (sameAsPoaTv == null) {
        break missingId;
      }

      id = R.id.g5;
      TextView uploadPoiTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadPoiTv == null) {
        break missingId;
      }

      id = R.id.s5;
      RadioButton noRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (noRadioBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPoiViewEndKycBinding((ConstraintLayout) rootView, progressView, cardView,
          detailsLayout, proofNumberEt, proofNumberTil, secondProgressView, divider,
          issueDateEt, issueDateTil, expiryDateEt, expiryDateTil, issuePlaceEt,
          issuePlaceTil, titleText, yesRadioBtn, issueAuthorityEt, issueAuthorityTil,
          proofTypeEt, proofTypeTil, radioGroup, sameAsPoaTv, uploadPoiTv,
          noRadioBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to recover from a layout without
    // one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
