/*
 * Binds the views of the fragment_aft_bio_auth layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either uses one of the inflate methods, which build the
 * layout's view tree and pass its root to bind, or calls bind directly on a tree it already holds.
 * bind looks up each of the fourteen required children by id in a fixed order and builds the
 * object only when all are found; otherwise it throws, naming the first missing id. The root must
 * be a ScrollView, and every field is set once in the constructor and never changes.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAftBioAuthBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, kept private and exposed through getRoot. bind casts
   * the passed view to ScrollView, so a root of any other ViewGroup type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aadhaarNoKycLl;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final CheckBox checkboxKycDeclaration;

  @NonNull
  public final View divider;

  /**
   * The view with id et_kyc_aadhaar must be this class or a subclass. The generic result of
   * findChildViewById is assigned without a check, so a view of another class fails at the
   * assignment with a ClassCastException; the same holds for every typed field.
   */
  @NonNull
  public final SecureInputView etKycAadhaar;

  @NonNull
  public final LinearLayout flKycAuthContainer;

  @NonNull
  public final TextInputLayout ilKycAadhar;

  @NonNull
  public final ImageView ivFacePrintDmt;

  @NonNull
  public final ImageView ivFingerPrintDmt;

  @NonNull
  public final LinearLayout llKycAadharDeclaration;

  @NonNull
  public final TextView tvFragFingerErrorDmt;

  @NonNull
  public final TextView tvHeaderKycTitle;

  @NonNull
  public final TextView tvKycAadhar;

  @NonNull
  public final TextView tvKycDeclaration;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentAftBioAuthBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout aadhaarNoKycLl, @NonNull TextView bioText,
      @NonNull CheckBox checkboxKycDeclaration, @NonNull View divider,
      @NonNull SecureInputView etKycAadhaar, @NonNull LinearLayout flKycAuthContainer,
      @NonNull TextInputLayout ilKycAadhar, @NonNull ImageView ivFacePrintDmt,
      @NonNull ImageView ivFingerPrintDmt, @NonNull LinearLayout llKycAadharDeclaration,
      @NonNull TextView tvFragFingerErrorDmt, @NonNull TextView tvHeaderKycTitle,
      @NonNull TextView tvKycAadhar, @NonNull TextView tvKycDeclaration) {
    this.rootView = rootView;
    this.aadhaarNoKycLl = aadhaarNoKycLl;
    this.bioText = bioText;
    this.checkboxKycDeclaration = checkboxKycDeclaration;
    this.divider = divider;
    this.etKycAadhaar = etKycAadhaar;
    this.flKycAuthContainer = flKycAuthContainer;
    this.ilKycAadhar = ilKycAadhar;
    this.ivFacePrintDmt = ivFacePrintDmt;
    this.ivFingerPrintDmt = ivFingerPrintDmt;
    this.llKycAadharDeclaration = llKycAadharDeclaration;
    this.tvFragFingerErrorDmt = tvFragFingerErrorDmt;
    this.tvHeaderKycTitle = tvHeaderKycTitle;
    this.tvKycAadhar = tvKycAadhar;
    this.tvKycDeclaration = tvKycDeclaration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root is returned detached and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAftBioAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAftBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout params
    // here. Attaching is done by the explicit addView below, and bind runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_aft_bio_auth, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAftBioAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the view
    // that was missing; moving an assignment after its check would report the wrong name.
    missingId: {
      id = R.id.aadhaar_no_kyc_ll;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. If rootView is not a ViewGroup, this first lookup already
      // fails.
      LinearLayout aadhaarNoKycLl = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNoKycLl == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.checkbox_kyc_declaration;
      CheckBox checkboxKycDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxKycDeclaration == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_kyc_aadhaar;
      SecureInputView etKycAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etKycAadhaar == null) {
        break missingId;
      }

      id = R.id.fl_kyc_auth_container;
      LinearLayout flKycAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKycAuthContainer == null) {
        break missingId;
      }

      id = R.id.il_kyc_aadhar;
      TextInputLayout ilKycAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ilKycAadhar == null) {
        break missingId;
      }

      id = R.id.iv_face_print_Dmt;
      ImageView ivFacePrintDmt = ViewBindings.findChildViewById(rootView, id);
      if (ivFacePrintDmt == null) {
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

      // Reached only when all fourteen lookups succeed. The cast comes last, so a tree missing a
      // view reports the missing id rather than a cast failure.
      return new FragmentAftBioAuthBinding((ScrollView) rootView, aadhaarNoKycLl, bioText,
          checkboxKycDeclaration, divider, etKycAadhaar, flKycAuthContainer, ilKycAadhar,
          ivFacePrintDmt, ivFingerPrintDmt, llKycAadharDeclaration, tvFragFingerErrorDmt,
          tvHeaderKycTitle, tvKycAadhar, tvKycDeclaration);
    }
    // Example: if aadhaar_no_kyc_ll is found but bio_text is not, id still holds R.id.bio_text
    // here, and the message ends with its full resource name in package:id/bio_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
