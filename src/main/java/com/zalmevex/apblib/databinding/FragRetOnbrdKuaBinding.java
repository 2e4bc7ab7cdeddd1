/*
 * Holds typed references to the views of the frag_ret_onbrd_kua layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up each of the 33 required child views by id
 * and either builds the holder with all of them or throws an exception naming the first id it
 * could not find. The instance never changes after construction, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; each field is final and
 * non-null, so a holder that exists always has every view resolved.
 */
public final class FragRetOnbrdKuaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are public final, so callers read them directly but cannot reassign them; the
   * view objects themselves stay mutable.
   */
  @NonNull
  public final CheckBox checkboxOnboardKuapanDeclaration;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  @NonNull
  public final SecureInputView etOnboardKuapanAadhaar;

  @NonNull
  public final SecureInputView etOnboardKuapanPanNumber;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackDate;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanAadhaar;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackDate;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackNumber;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivFaceAuth;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final LinearLayout llOnboardKuapanDeclaration;

  /**
   * A ConstraintLayout nested somewhere under the root, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout panCl;

  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

  @NonNull
  public final RelativeLayout rrFragRetailerDetailAgricultural;

  @NonNull
  public final RelativeLayout rrFragRetailerDetailNonAgricultural;

  /**
   * SpinnerView is a project type; the layout must declare this id with that class or a subclass,
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final SpinnerView spinnerAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerNonAgricultureIncome;

  @NonNull
  public final TextView tvBiometricDevice;

  @NonNull
  public final TextView tvChooseAuth;

  @NonNull
  public final TextView tvFaceAuth;

  @NonNull
  public final TextView tvFaceAuthError;

  @NonNull
  public final TextView tvFragOnboardKuapanError;

  @NonNull
  public final TextView tvFragOnboardKuapanPanTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanackTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanTitle;

  @NonNull
  public final TextView tvGenerateVID;

  @NonNull
  public final TextView tvOnboardKuapanDeclaration;

  /**
   * Takes the views in the same order as the fields are declared; bind is the only caller. Several
   * parameters share a type (ten TextViews, four SecureInputViews), so swapping two arguments of
   * the same type would still compile and silently bind the wrong view to a field.
   */
  private FragRetOnbrdKuaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxOnboardKuapanDeclaration,
      @NonNull CheckBox checkboxOnboardKuapanPan, @NonNull SecureInputView etOnboardKuapanAadhaar,
      @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull TextInputLayout ilOnboardKuapanAadhaar,
      @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber, @NonNull ImageView imgDivider,
      @NonNull ImageView ivFaceAuth, @NonNull ImageView ivFingerPrint,
      @NonNull LinearLayout llOnboardKuapanDeclaration, @NonNull ConstraintLayout panCl,
      @NonNull RadioButton radioFragOnboardKuapanNo,
      @NonNull RadioButton radioFragOnboardKuapanYes,
      @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull RelativeLayout rrFragRetailerDetailAgricultural,
      @NonNull RelativeLayout rrFragRetailerDetailNonAgricultural,
      @NonNull SpinnerView spinnerAgricultureIncome,
      @NonNull SpinnerView spinnerNonAgricultureIncome, @NonNull TextView tvBiometricDevice,
      @NonNull TextView tvChooseAuth, @NonNull TextView tvFaceAuth,
      @NonNull TextView tvFaceAuthError, @NonNull TextView tvFragOnboardKuapanError,
      @NonNull TextView tvFragOnboardKuapanPanTitle, @NonNull TextView tvFragOnboardKuapanPanackTitle,
      @NonNull TextView tvFragOnboardKuapanTitle, @NonNull TextView tvGenerateVID,
      @NonNull TextView tvOnboardKuapanDeclaration) {
    // Plain assignments with no checks, since bind has already rejected any null before reaching
    // this constructor.
    this.rootView = rootView;
    this.checkboxOnboardKuapanDeclaration = checkboxOnboardKuapanDeclaration;
    this.checkboxOnboardKuapanPan = checkboxOnboardKuapanPan;
    this.etOnboardKuapanAadhaar = etOnboardKuapanAadhaar;
    this.etOnboardKuapanPanNumber = etOnboardKuapanPanNumber;
    this.etOnboardKuapanPanackDate = etOnboardKuapanPanackDate;
    this.etOnboardKuapanPanackNumber = etOnboardKuapanPanackNumber;
    this.ilOnboardKuapanAadhaar = ilOnboardKuapanAadhaar;
    this.ilOnboardKuapanPanNumber = ilOnboardKuapanPanNumber;
    this.ilOnboardKuapanPanackDate = ilOnboardKuapanPanackDate;
    this.ilOnboardKuapanPanackNumber = ilOnboardKuapanPanackNumber;
    this.imgDivider = imgDivider;
    this.ivFaceAuth = ivFaceAuth;
    this.ivFingerPrint = ivFingerPrint;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.panCl = panCl;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.rrFragRetailerDetailAgricultural = rrFragRetailerDetailAgricultural;
    this.rrFragRetailerDetailNonAgricultural = rrFragRetailerDetailNonAgricultural;
    this.spinnerAgricultureIncome = spinnerAgricultureIncome;
    this.spinnerNonAgricultureIncome = spinnerNonAgricultureIncome;
    this.tvBiometricDevice = tvBiometricDevice;
    this.tvChooseAuth = tvChooseAuth;
    this.tvFaceAuth = tvFaceAuth;
    this.tvFaceAuthError = tvFaceAuthError;
    this.tvFragOnboardKuapanError = tvFragOnboardKuapanError;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvFragOnboardKuapanTitle = tvFragOnboardKuapanTitle;
    this.tvGenerateVID = tvGenerateVID;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers with no parent; the root is inflated without a parent, so no parent is
   * consulted when the layout parameters are built and nothing is attached.
   */
  @NonNull
  public static FragRetOnbrdKuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent from ever
    // reaching addView.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with a null parent and true, the addView
   * call throws a NullPointerException after the views have already been inflated.
   */
  @NonNull
  public static FragRetOnbrdKuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root; with true it would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.frag_ret_onbrd_kua, parent, false);
    // Attaching is done by hand after inflation, so the parent gets the root as its last child.
    // Because the addView call runs before bind, a missing view is reported only after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate unchanged.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, because the return statement casts it; any other
   * root type fails with a ClassCastException only after all 33 lookups succeed. Each lookup
   * searches the descendants of rootView, not views elsewhere in the window.
   */
  @NonNull
  public static FragRetOnbrdKuaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while success returns from
    // inside the block, so the throw is reached only on a miss.
    missingId: {
      // The order of the lookups decides which id is reported when several are missing; for
      // example, if both img_divider and pan_cl were absent, the message would name img_divider,
      // because it is checked first.
      id = R.id.checkbox_onboard_kuapan_declaration;
      // findChildViewById returns a generic result, and the assignment to a CheckBox local inserts
      // a cast, so a view with this id but another class fails here with a ClassCastException
      // rather than being reported as missing.
      CheckBox checkboxOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

      // The four SecureInputView lookups work like the others; only presence and type are checked
      // here, and input content is left to the view itself.
      id = R.id.et_onboard_kuapan_aadhaar;
      SecureInputView etOnboardKuapanAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardKuapanAadhaar == null) {
        break missingId;
      }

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

      id = R.id.il_onboard_kuapan_aadhaar;
      TextInputLayout ilOnboardKuapanAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardKuapanAadhaar == null) {
        break missingId;
      }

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

      id = R.id.img_divider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.iv_face_auth;
      ImageView ivFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceAuth == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayout llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Nested layouts such as this one are found the same way as leaf views, because the search
      // covers the whole subtree of rootView.
      id = R.id.pan_cl;
      ConstraintLayout panCl = ViewBindings.findChildViewById(rootView, id);
      if (panCl == null) {
        break missingId;
      }

      // Both radio buttons and their group are required separately; the group being present does
      // not imply that its children are.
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

      id = R.id.rr_frag_onboard_kuapan_panack_number;
      RelativeLayout rrFragOnboardKuapanPanackNumber = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.rr_frag_retailer_detail_agricultural;
      RelativeLayout rrFragRetailerDetailAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (rrFragRetailerDetailAgricultural == null) {
        break missingId;
      }

      id = R.id.rr_frag_retailer_detail_non_agricultural;
      RelativeLayout rrFragRetailerDetailNonAgricultural = ViewBindings.findChildViewById(rootView, id);
      if (rrFragRetailerDetailNonAgricultural == null) {
        break missingId;
      }

      id = R.id.spinner_agriculture_income;
      SpinnerView spinnerAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_non_agriculture_income;
      SpinnerView spinnerNonAgricultureIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tv_biometric_device;
      TextView tvBiometricDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricDevice == null) {
        break missingId;
      }

      id = R.id.tv_choose_auth;
      TextView tvChooseAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAuth == null) {
        break missingId;
      }

      id = R.id.tv_face_auth;
      TextView tvFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuth == null) {
        break missingId;
      }

      id = R.id.tv_face_auth_error;
      TextView tvFaceAuthError = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuthError == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_error;
      TextView tvFragOnboardKuapanError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardKuapanError == null) {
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

      id = R.id.tv_frag_onboard_kuapan_title;
      TextView tvFragOnboardKuapanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardKuapanTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it, so any rename must
      // keep the layout attribute and this reference in step.
      id = R.id.tvGenerateVID;
      TextView tvGenerateVID = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateVID == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      TextView tvOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // The argument order must mirror the constructor's parameter list exactly. The cast of
      // rootView is the only place the root type is checked.
      return new FragRetOnbrdKuaBinding((ConstraintLayout) rootView,
          checkboxOnboardKuapanDeclaration, checkboxOnboardKuapanPan, etOnboardKuapanAadhaar,
          etOnboardKuapanPanNumber, etOnboardKuapanPanackDate, etOnboardKuapanPanackNumber,
          ilOnboardKuapanAadhaar, ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate,
          ilOnboardKuapanPanackNumber, imgDivider, ivFaceAuth, ivFingerPrint,
          llOnboardKuapanDeclaration, panCl, radioFragOnboardKuapanNo, radioFragOnboardKuapanYes,
          rgFragOnboardKuapanPanack, rrFragOnboardKuapanPanackNumber,
          rrFragRetailerDetailAgricultural, rrFragRetailerDetailNonAgricultural,
          spinnerAgricultureIncome, spinnerNonAgricultureIncome, tvBiometricDevice, tvChooseAuth,
          tvFaceAuth, tvFaceAuthError, tvFragOnboardKuapanError, tvFragOnboardKuapanPanTitle,
          tvFragOnboardKuapanPanackTitle, tvFragOnboardKuapanTitle, tvGenerateVID,
          tvOnboardKuapanDeclaration);
    }
    // Runs only after a break, when id still holds the id of the failed lookup. getResourceName
    // returns the "package:type/entry" form, so the message shows the full resource name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as an unchecked NullPointerException, so it passes through both inflate overloads
    // without needing a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
