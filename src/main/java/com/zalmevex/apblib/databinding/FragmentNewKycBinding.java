/*
 * Binds fragment_new_kyc, a ScrollView-rooted form, to typed fields for its buttons, text views,
 * images, check and radio boxes, a SecureInputView and a TextInputLayout. inflate produces the
 * tree and passes it to bind, which looks up nineteen children by id in a fixed order and stops at
 * the first that is absent. Two of those children are included layouts: bind finds each as a plain
 * View and delegates to MpinDmtDialogBinding.bind or NewDmtRegistrationChargesBinding.bind,
 * storing the nested binding rather than the view. A successful bind yields a holder whose fields
 * are final and set only by the private constructor, so the holder never changes after it is
 * built.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewKycBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the type to ScrollView; the cast in bind enforces it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button aadhaarBttnTwo;

  @NonNull
  public final LinearLayout aadhaarNoKycLl;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView bioAuthText;

  @NonNull
  public final CheckBox checkboxKycDeclaration;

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

  /**
   * Holds the binding that MpinDmtDialogBinding.bind built from the included view, so its children
   * are reached through this object, not through a View.
   */
  @NonNull
  public final MpinDmtDialogBinding mpinDmtDialog;

  @NonNull
  public final Button proceedBttnOne;

  @NonNull
  public final RadioButton rbAadharInfo;

  /**
   * Like mpinDmtDialog, a nested binding of an included layout rather than a view.
   */
  @NonNull
  public final NewDmtRegistrationChargesBinding registrationChargesText;

  @NonNull
  public final TextView tvFragFingerErrorDmt;

  @NonNull
  public final TextView tvHeaderKycTitle;

  @NonNull
  public final TextView tvKycAadhar;

  @NonNull
  public final TextView tvKycDeclaration;

  /**
   * Arguments arrive in the order bind looks them up; private so a binding can only come from
   * bind.
   */
  private FragmentNewKycBinding(@NonNull ScrollView rootView, @NonNull Button aadhaarBttnTwo,
      @NonNull LinearLayout aadhaarNoKycLl, @NonNull ImageButton backBtn,
      @NonNull TextView bioAuthText, @NonNull CheckBox checkboxKycDeclaration,
      @NonNull SecureInputView etKycAadhaar, @NonNull LinearLayout flKycAuthContainer,
      @NonNull TextInputLayout ilKycAadhar, @NonNull ImageView ivFacePrintDmt,
      @NonNull ImageView ivFingerPrintDmt, @NonNull LinearLayout llKycAadharDeclaration,
      @NonNull MpinDmtDialogBinding mpinDmtDialog, @NonNull Button proceedBttnOne,
      @NonNull RadioButton rbAadharInfo,
      @NonNull NewDmtRegistrationChargesBinding registrationChargesText,
      @NonNull TextView tvFragFingerErrorDmt, @NonNull TextView tvHeaderKycTitle,
      @NonNull TextView tvKycAadhar, @NonNull TextView tvKycDeclaration) {
    this.rootView = rootView;
    this.aadhaarBttnTwo = aadhaarBttnTwo;
    this.aadhaarNoKycLl = aadhaarNoKycLl;
    this.backBtn = backBtn;
    this.bioAuthText = bioAuthText;
    this.checkboxKycDeclaration = checkboxKycDeclaration;
    this.etKycAadhaar = etKycAadhaar;
    this.flKycAuthContainer = flKycAuthContainer;
    this.ilKycAadhar = ilKycAadhar;
    this.ivFacePrintDmt = ivFacePrintDmt;
    this.ivFingerPrintDmt = ivFingerPrintDmt;
    this.llKycAadharDeclaration = llKycAadharDeclaration;
    this.mpinDmtDialog = mpinDmtDialog;
    this.proceedBttnOne = proceedBttnOne;
    this.rbAadharInfo = rbAadharInfo;
    this.registrationChargesText = registrationChargesText;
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

  @NonNull
  public static FragmentNewKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new ScrollView, not the parent, so bind can cast it;
    // attachment, if asked for, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKycBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Ids are tried in this fixed order and only the first missing one is reported: a layout
      // lacking both back_btn and tv_kyc_aadhar fails naming back_btn.
      id = R.id.aadhaar_bttn_two;
      Button aadhaarBttnTwo = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBttnTwo == null) {
        break missingId;
      }

      id = R.id.aadhaar_no_kyc_ll;
      LinearLayout aadhaarNoKycLl = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNoKycLl == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bio_auth_text;
      TextView bioAuthText = ViewBindings.findChildViewById(rootView, id);
      if (bioAuthText == null) {
        break missingId;
      }

      id = R.id.checkbox_kyc_declaration;
      CheckBox checkboxKycDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxKycDeclaration == null) {
        break missingId;
      }

      id = R.id.et_kyc_aadhaar;
      // findChildViewById is generic, so a view of another class under et_kyc_aadhaar fails here
      // with ClassCastException, not with the missing-view message.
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

      id = R.id.mpin_dmt_dialog;
      // Fetched as a plain View because it is an included layout's root; only its presence is
      // checked here.
      View mpinDmtDialog = ViewBindings.findChildViewById(rootView, id);
      if (mpinDmtDialog == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so any exception it throws surfaces
      // ahead of a missing id after it, such as proceed_bttn_one, and bypasses the message below.
      MpinDmtDialogBinding binding_mpinDmtDialog = MpinDmtDialogBinding.bind(mpinDmtDialog);

      id = R.id.proceed_bttn_one;
      Button proceedBttnOne = ViewBindings.findChildViewById(rootView, id);
      if (proceedBttnOne == null) {
        break missingId;
      }

      id = R.id.rb_aadhar_info;
      RadioButton rbAadharInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadharInfo == null) {
        break missingId;
      }

      id = R.id.registration_charges_text;
      View registrationChargesText = ViewBindings.findChildViewById(rootView, id);
      if (registrationChargesText == null) {
        break missingId;
      }
      // Same pattern for the second include; its nested bind also runs before the remaining text
      // view lookups.
      NewDmtRegistrationChargesBinding binding_registrationChargesText = NewDmtRegistrationChargesBinding.bind(registrationChargesText);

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

      // Throws ClassCastException if the layout root is not a ScrollView; the two nested bindings
      // go in place of their views.
      return new FragmentNewKycBinding((ScrollView) rootView, aadhaarBttnTwo, aadhaarNoKycLl,
          backBtn, bioAuthText, checkboxKycDeclaration, etKycAadhaar, flKycAuthContainer,
          ilKycAadhar, ivFacePrintDmt, ivFingerPrintDmt, llKycAadharDeclaration,
          binding_mpinDmtDialog, proceedBttnOne, rbAadharInfo, binding_registrationChargesText,
          tvFragFingerErrorDmt, tvHeaderKycTitle, tvKycAadhar, tvKycDeclaration);
    }
    // id keeps the value set just before the failed lookup, giving the name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
