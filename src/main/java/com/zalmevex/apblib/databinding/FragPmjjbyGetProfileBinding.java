/*
 * Gives typed, final references to the views of the frag_pmjjby_get_profile layout, so screen code
 * can reach each view without its own lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * finds each child by id in a fixed order and then hands all of them to the private constructor.
 * The root must be a RelativeLayout that contains every listed id, or bind throws before any
 * instance exists. Instances share no state with each other.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * An instance exists only once every one of its view references has been found, so callers can use
 * each public field without a null check.
 */
public final class FragPmjjbyGetProfileBinding implements ViewBinding {
  /**
   * The root that bind was given, held as a RelativeLayout and returned by getRoot; it is the view
   * a caller attaches or returns as the screen's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The SecureInputView fields and the TextInputLayout fields with matching name stems are found
   * through separate ids, so each is held on its own; changing one does not change the other.
   */
  @NonNull
  public final SecureInputView etGuardianDob;

  @NonNull
  public final SecureInputView etGuardianName;

  @NonNull
  public final SecureInputView etNomineeAddress;

  @NonNull
  public final SecureInputView etNomineeCity;

  @NonNull
  public final SecureInputView etNomineeDob;

  @NonNull
  public final SecureInputView etNomineeName;

  @NonNull
  public final SecureInputView etNomineePin;

  @NonNull
  public final SecureInputView etNomineeState;

  /**
   * The TextInputLayout fields bind to snake_case ids such as il_guardian_dob, while the field
   * names are camelCase; renaming a field does not change the id it is looked up by.
   */
  @NonNull
  public final TextInputLayout ilGuardianDob;

  @NonNull
  public final TextInputLayout ilGuardianName;

  @NonNull
  public final TextInputLayout ilNomineeAddress;

  @NonNull
  public final TextInputLayout ilNomineeCity;

  @NonNull
  public final TextInputLayout ilNomineeDob;

  @NonNull
  public final TextInputLayout ilNomineeName;

  @NonNull
  public final TextInputLayout ilNomineePin;

  @NonNull
  public final TextInputLayout ilNomineeState;

  /**
   * The three image fields also bind to snake_case ids: img_address, img_dob and img_name.
   */
  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final LinearLayout llGuardianAddContainer;

  @NonNull
  public final LinearLayout llNomineeAddressSelection;

  @NonNull
  public final CardView parentCardView;

  /**
   * The two radio buttons and rgEditAddress are each found directly by their own id, so code can
   * read a button's checked state without going through the group.
   */
  @NonNull
  public final RadioButton rbNewAddress;

  @NonNull
  public final RadioButton rbSameAsCustomer;

  @NonNull
  public final RadioGroup rgEditAddress;

  @NonNull
  public final RelativeLayout rlEditAddress;

  @NonNull
  public final RelativeLayout rlNomineeRelation;

  @NonNull
  public final Spinner spGuardianRelationship;

  @NonNull
  public final Spinner spNomineeRelationship;

  @NonNull
  public final TextView tvCustomerDOB;

  @NonNull
  public final TextView tvCustomerMobile;

  @NonNull
  public final TextView tvFName;

  /**
   * The field and its id share the spelling Gaurdian; a layout id spelled any other way would not
   * be found, and bind would throw.
   */
  @NonNull
  public final TextView tvGaurdianError;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLName;

  @NonNull
  public final TextView tvLabelAddress;

  @NonNull
  public final TextView tvLabelCustDOB;

  @NonNull
  public final TextView tvLabelCustMobile;

  @NonNull
  public final TextView tvLabelCustName;

  @NonNull
  public final TextView tvLabelFName;

  @NonNull
  public final TextView tvLabelGender;

  @NonNull
  public final TextView tvLabelLName;

  @NonNull
  public final TextView tvLabelMName;

  @NonNull
  public final TextView tvLabelNomAddress;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvNomEditAddress;

  @NonNull
  public final TextView tvNomineeError;

  @NonNull
  public final TextView tvSpinnerHintGuardian;

  @NonNull
  public final TextView tvSpinnerNomineeHint;

  @NonNull
  public final TextView tvUserAddress;

  /**
   * Private, so bind is the only way to get an instance; bind has already checked every argument
   * for null before this runs.
   */
  private FragPmjjbyGetProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull SecureInputView etGuardianDob, @NonNull SecureInputView etGuardianName,
      @NonNull SecureInputView etNomineeAddress, @NonNull SecureInputView etNomineeCity,
      @NonNull SecureInputView etNomineeDob, @NonNull SecureInputView etNomineeName,
      @NonNull SecureInputView etNomineePin, @NonNull SecureInputView etNomineeState,
      @NonNull TextInputLayout ilGuardianDob, @NonNull TextInputLayout ilGuardianName,
      @NonNull TextInputLayout ilNomineeAddress, @NonNull TextInputLayout ilNomineeCity,
      @NonNull TextInputLayout ilNomineeDob, @NonNull TextInputLayout ilNomineeName,
      @NonNull TextInputLayout ilNomineePin, @NonNull TextInputLayout ilNomineeState,
      @NonNull ImageView imgAddress, @NonNull ImageView imgDob, @NonNull ImageView imgName,
      @NonNull LinearLayout llGuardianAddContainer, @NonNull LinearLayout llNomineeAddressSelection,
      @NonNull CardView parentCardView, @NonNull RadioButton rbNewAddress,
      @NonNull RadioButton rbSameAsCustomer, @NonNull RadioGroup rgEditAddress,
      @NonNull RelativeLayout rlEditAddress, @NonNull RelativeLayout rlNomineeRelation,
      @NonNull Spinner spGuardianRelationship, @NonNull Spinner spNomineeRelationship,
      @NonNull TextView tvCustomerDOB, @NonNull TextView tvCustomerMobile, @NonNull TextView tvFName,
      @NonNull TextView tvGaurdianError, @NonNull TextView tvGender, @NonNull TextView tvLName,
      @NonNull TextView tvLabelAddress, @NonNull TextView tvLabelCustDOB,
      @NonNull TextView tvLabelCustMobile, @NonNull TextView tvLabelCustName,
      @NonNull TextView tvLabelFName, @NonNull TextView tvLabelGender,
      @NonNull TextView tvLabelLName, @NonNull TextView tvLabelMName,
      @NonNull TextView tvLabelNomAddress, @NonNull TextView tvMName,
      @NonNull TextView tvNomEditAddress, @NonNull TextView tvNomineeError,
      @NonNull TextView tvSpinnerHintGuardian, @NonNull TextView tvSpinnerNomineeHint,
      @NonNull TextView tvUserAddress) {
    // Plain assignments with no further checks, because the null handling happens in bind before
    // the constructor is reached.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGuardianDob = etGuardianDob;
    this.etGuardianName = etGuardianName;
    this.etNomineeAddress = etNomineeAddress;
    this.etNomineeCity = etNomineeCity;
    this.etNomineeDob = etNomineeDob;
    this.etNomineeName = etNomineeName;
    this.etNomineePin = etNomineePin;
    this.etNomineeState = etNomineeState;
    this.ilGuardianDob = ilGuardianDob;
    this.ilGuardianName = ilGuardianName;
    this.ilNomineeAddress = ilNomineeAddress;
    this.ilNomineeCity = ilNomineeCity;
    this.ilNomineeDob = ilNomineeDob;
    this.ilNomineeName = ilNomineeName;
    this.ilNomineePin = ilNomineePin;
    this.ilNomineeState = ilNomineeState;
    this.imgAddress = imgAddress;
    this.imgDob = imgDob;
    this.imgName = imgName;
    this.llGuardianAddContainer = llGuardianAddContainer;
    this.llNomineeAddressSelection = llNomineeAddressSelection;
    this.parentCardView = parentCardView;
    this.rbNewAddress = rbNewAddress;
    this.rbSameAsCustomer = rbSameAsCustomer;
    this.rgEditAddress = rgEditAddress;
    this.rlEditAddress = rlEditAddress;
    this.rlNomineeRelation = rlNomineeRelation;
    this.spGuardianRelationship = spGuardianRelationship;
    this.spNomineeRelationship = spNomineeRelationship;
    this.tvCustomerDOB = tvCustomerDOB;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvFName = tvFName;
    this.tvGaurdianError = tvGaurdianError;
    this.tvGender = tvGender;
    this.tvLName = tvLName;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelCustDOB = tvLabelCustDOB;
    this.tvLabelCustMobile = tvLabelCustMobile;
    this.tvLabelCustName = tvLabelCustName;
    this.tvLabelFName = tvLabelFName;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelLName = tvLabelLName;
    this.tvLabelMName = tvLabelMName;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvMName = tvMName;
    this.tvNomEditAddress = tvNomEditAddress;
    this.tvNomineeError = tvNomineeError;
    this.tvSpinnerHintGuardian = tvSpinnerHintGuardian;
    this.tvSpinnerNomineeHint = tvSpinnerNomineeHint;
    this.tvUserAddress = tvUserAddress;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than View so callers
   * get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters are not built
   * against any container; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragPmjjbyGetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragPmjjbyGetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root and not the
    // parent; bind and the RelativeLayout cast then work on that root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.frag_pmjjby_get_profile, parent, false);
    // Attaching here, after inflation, puts the root into parent as its last child with the
    // parameters the inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one created by other code;
   * the only requirements are that rootView is a RelativeLayout and that each listed id is found
   * below it.
   */
  @NonNull
  public static FragPmjjbyGetProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported below.
    int id;
    // A labeled block, not a loop: each step sets id before its lookup, so a break leaves id
    // holding the first id that was not found. For example, if rbNewAddress is absent, the 23
    // lookups before it succeed, id is R.id.rbNewAddress at the break, and the message names that
    // resource; lookups after it are never tried.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the children of rootView and their descendants, so rootView's
      // own id is never matched, and a rootView that is not a ViewGroup yields null here. The
      // generic result is cast to the declared type, so a view with the right id but a different
      // class throws ClassCastException instead of breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etGuardianDob;
      SecureInputView etGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianDob == null) {
        break missingId;
      }

      id = R.id.etGuardianName;
      SecureInputView etGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (etGuardianName == null) {
        break missingId;
      }

      id = R.id.etNomineeAddress;
      SecureInputView etNomineeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeAddress == null) {
        break missingId;
      }

      id = R.id.etNomineeCity;
      SecureInputView etNomineeCity = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeCity == null) {
        break missingId;
      }

      id = R.id.etNomineeDob;
      SecureInputView etNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeDob == null) {
        break missingId;
      }

      id = R.id.etNomineeName;
      SecureInputView etNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.etNomineePin;
      SecureInputView etNomineePin = ViewBindings.findChildViewById(rootView, id);
      if (etNomineePin == null) {
        break missingId;
      }

      id = R.id.etNomineeState;
      SecureInputView etNomineeState = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeState == null) {
        break missingId;
      }

      // The snake_case TextInputLayout ids begin here; a layout that uses camelCase ids for these
      // views would fail at this step.
      id = R.id.il_guardian_dob;
      TextInputLayout ilGuardianDob = ViewBindings.findChildViewById(rootView, id);
      if (ilGuardianDob == null) {
        break missingId;
      }

      id = R.id.il_guardian_name;
      TextInputLayout ilGuardianName = ViewBindings.findChildViewById(rootView, id);
      if (ilGuardianName == null) {
        break missingId;
      }

      id = R.id.il_nominee_address;
      TextInputLayout ilNomineeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineeAddress == null) {
        break missingId;
      }

      id = R.id.il_nominee_city;
      TextInputLayout ilNomineeCity = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineeCity == null) {
        break missingId;
      }

      id = R.id.il_nominee_dob;
      TextInputLayout ilNomineeDob = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineeDob == null) {
        break missingId;
      }

      id = R.id.il_nominee_name;
      TextInputLayout ilNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineeName == null) {
        break missingId;
      }

      id = R.id.il_nominee_pin;
      TextInputLayout ilNomineePin = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineePin == null) {
        break missingId;
      }

      id = R.id.il_nominee_state;
      TextInputLayout ilNomineeState = ViewBindings.findChildViewById(rootView, id);
      if (ilNomineeState == null) {
        break missingId;
      }

      // The image ids are snake_case like the TextInputLayout ids, unlike the camelCase ids of the
      // other views.
      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_dob;
      ImageView imgDob = ViewBindings.findChildViewById(rootView, id);
      if (imgDob == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.llGuardianAddContainer;
      LinearLayout llGuardianAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuardianAddContainer == null) {
        break missingId;
      }

      id = R.id.llNomineeAddressSelection;
      LinearLayout llNomineeAddressSelection = ViewBindings.findChildViewById(rootView, id);
      if (llNomineeAddressSelection == null) {
        break missingId;
      }

      // parentCardView is found under the root like every other view, so it cannot itself be the
      // root; the root stays the RelativeLayout held in rootView.
      id = R.id.parentCardView;
      CardView parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.rbNewAddress;
      RadioButton rbNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbNewAddress == null) {
        break missingId;
      }

      id = R.id.rbSameAsCustomer;
      RadioButton rbSameAsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rbSameAsCustomer == null) {
        break missingId;
      }

      id = R.id.rgEditAddress;
      RadioGroup rgEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (rgEditAddress == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      RelativeLayout rlEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.rlNomineeRelation;
      RelativeLayout rlNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (rlNomineeRelation == null) {
        break missingId;
      }

      id = R.id.spGuardianRelationship;
      Spinner spGuardianRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spGuardianRelationship == null) {
        break missingId;
      }

      id = R.id.spNomineeRelationship;
      Spinner spNomineeRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spNomineeRelationship == null) {
        break missingId;
      }

      id = R.id.tvCustomerDOB;
      TextView tvCustomerDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDOB == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextView tvCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = ViewBindings.findChildViewById(rootView, id);
      if (tvFName == null) {
        break missingId;
      }

      // The lookup uses the Gaurdian spelling; it must match the layout id exactly or the block
      // breaks out here.
      id = R.id.tvGaurdianError;
      TextView tvGaurdianError = ViewBindings.findChildViewById(rootView, id);
      if (tvGaurdianError == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLName;
      TextView tvLName = ViewBindings.findChildViewById(rootView, id);
      if (tvLName == null) {
        break missingId;
      }

      id = R.id.tvLabelAddress;
      TextView tvLabelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAddress == null) {
        break missingId;
      }

      id = R.id.tvLabelCustDOB;
      TextView tvLabelCustDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustDOB == null) {
        break missingId;
      }

      id = R.id.tvLabelCustMobile;
      TextView tvLabelCustMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustMobile == null) {
        break missingId;
      }

      id = R.id.tvLabelCustName;
      TextView tvLabelCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustName == null) {
        break missingId;
      }

      id = R.id.tvLabelFName;
      TextView tvLabelFName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFName == null) {
        break missingId;
      }

      id = R.id.tvLabelGender;
      TextView tvLabelGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGender == null) {
        break missingId;
      }

      id = R.id.tvLabelLName;
      TextView tvLabelLName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLName == null) {
        break missingId;
      }

      id = R.id.tvLabelMName;
      TextView tvLabelMName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMName == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      TextView tvLabelNomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tvMName;
      TextView tvMName = ViewBindings.findChildViewById(rootView, id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TextView tvNomEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      id = R.id.tvNomineeError;
      TextView tvNomineeError = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeError == null) {
        break missingId;
      }

      id = R.id.tvSpinnerHintGuardian;
      TextView tvSpinnerHintGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerHintGuardian == null) {
        break missingId;
      }

      id = R.id.tvSpinnerNomineeHint;
      TextView tvSpinnerNomineeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerNomineeHint == null) {
        break missingId;
      }

      // This is the last of 51 lookups; once it succeeds, every local is known to be non-null and
      // the block ends with a return.
      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The cast throws ClassCastException if the root is
      // some other ViewGroup, even when every child was found.
      return new FragPmjjbyGetProfileBinding((RelativeLayout) rootView, btnSubmit, etGuardianDob,
          etGuardianName, etNomineeAddress, etNomineeCity, etNomineeDob, etNomineeName,
          etNomineePin, etNomineeState, ilGuardianDob, ilGuardianName, ilNomineeAddress, ilNomineeCity,
          ilNomineeDob, ilNomineeName, ilNomineePin, ilNomineeState, imgAddress, imgDob, imgName,
          llGuardianAddContainer, llNomineeAddressSelection, parentCardView, rbNewAddress,
          rbSameAsCustomer, rgEditAddress, rlEditAddress, rlNomineeRelation, spGuardianRelationship,
          spNomineeRelationship, tvCustomerDOB, tvCustomerMobile, tvFName, tvGaurdianError,
          tvGender, tvLName, tvLabelAddress, tvLabelCustDOB, tvLabelCustMobile, tvLabelCustName,
          tvLabelFName, tvLabelGender, tvLabelLName, tvLabelMName, tvLabelNomAddress, tvMName,
          tvNomEditAddress, tvNomineeError, tvSpinnerHintGuardian, tvSpinnerNomineeHint,
          tvUserAddress);
    }
    // Reached only by a break, so id is the id that failed; getResourceName turns it into the
    // package:type/entry form for the message, and itself throws Resources.NotFoundException if
    // the id does not resolve in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a layout mismatch must
    // catch that type; no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
