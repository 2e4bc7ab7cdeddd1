/*
 * Binds the e-sign registration onboarding screen: buttons, two declaration check boxes, two
 * SecureInputView fields with their TextInputLayouts, several LinearLayout sections, a ScrollView,
 * text views and a WebView, all under a RelativeLayout root. Both inflate overloads create the
 * tree and pass it to bind. bind looks up each view by ID in a fixed order and calls the
 * constructor only once every lookup has succeeded, so each public field is non-null. The first
 * lookup that comes back empty ends the labelled block, and the exception names that ID. No view
 * is configured here; callers set text, listeners and visibility through the fields after binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardEsignRegisterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a layout with any other top view
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOnboardEsignAuthenticate;

  @NonNull
  public final Button btnOnboardEsignProceed;

  @NonNull
  public final Button btnOnboardEsignTcClose;

  @NonNull
  public final CheckBox cboxOnboardEsignDeclaration;

  @NonNull
  public final CheckBox checkboxAadhaarEsignDeclaration;

  @NonNull
  public final CardView cvOnboardEsign;

  /**
   * The two SecureInputView fields are found the same way as the plain widgets. bind only checks
   * that a view with the ID exists and that it can be assigned to this type.
   */
  @NonNull
  public final SecureInputView etFragOnboardEsignOvd;

  @NonNull
  public final SecureInputView etOnboardEsignAadhaar;

  @NonNull
  public final FrameLayout framelayoutOnboardEsignRegister;

  @NonNull
  public final TextInputLayout ilOnboardEsignAadhaar;

  @NonNull
  public final ImageView imgVOnboardEsignFingerPrint;

  @NonNull
  public final TextInputLayout inputLayoutFragOnboardEsignOvd;

  @NonNull
  public final LinearLayout llFragAadhaarEsignDeclaration;

  @NonNull
  public final LinearLayout llOnboardEsignAccountOpeningError;

  @NonNull
  public final LinearLayout llOnboardEsignDeclaration;

  @NonNull
  public final LinearLayout llOnboardEsignMain;

  @NonNull
  public final LinearLayout llOnboardEsignRegisterProgress;

  @NonNull
  public final ScrollView svOnboardEsignAua;

  @NonNull
  public final TextView tvAadhaarEsignDeclaration;

  @NonNull
  public final TextView tvFragOnboardEsignError;

  @NonNull
  public final TextView tvFragOnboardEsignTitle;

  @NonNull
  public final TextView tvOnboardEsignAuaDeclaration;

  @NonNull
  public final TextView tvOnboardEsignRegisterProgress;

  /**
   * Nothing in this class loads content into the WebView; it only hands back the view found under
   * that ID.
   */
  @NonNull
  public final WebView webViewOnboardEsignTandc;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow the field order,
   * and bind passes its locals in that same order.
   */
  private FragOnboardEsignRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnboardEsignAuthenticate, @NonNull Button btnOnboardEsignProceed,
      @NonNull Button btnOnboardEsignTcClose, @NonNull CheckBox cboxOnboardEsignDeclaration,
      @NonNull CheckBox checkboxAadhaarEsignDeclaration, @NonNull CardView cvOnboardEsign,
      @NonNull SecureInputView etFragOnboardEsignOvd, @NonNull SecureInputView etOnboardEsignAadhaar,
      @NonNull FrameLayout framelayoutOnboardEsignRegister,
      @NonNull TextInputLayout ilOnboardEsignAadhaar,
      @NonNull ImageView imgVOnboardEsignFingerPrint,
      @NonNull TextInputLayout inputLayoutFragOnboardEsignOvd,
      @NonNull LinearLayout llFragAadhaarEsignDeclaration,
      @NonNull LinearLayout llOnboardEsignAccountOpeningError,
      @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull LinearLayout llOnboardEsignMain,
      @NonNull LinearLayout llOnboardEsignRegisterProgress, @NonNull ScrollView svOnboardEsignAua,
      @NonNull TextView tvAadhaarEsignDeclaration, @NonNull TextView tvFragOnboardEsignError,
      @NonNull TextView tvFragOnboardEsignTitle, @NonNull TextView tvOnboardEsignAuaDeclaration,
      @NonNull TextView tvOnboardEsignRegisterProgress, @NonNull WebView webViewOnboardEsignTandc) {
    this.rootView = rootView;
    this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
    this.btnOnboardEsignProceed = btnOnboardEsignProceed;
    this.btnOnboardEsignTcClose = btnOnboardEsignTcClose;
    this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
    this.checkboxAadhaarEsignDeclaration = checkboxAadhaarEsignDeclaration;
    this.cvOnboardEsign = cvOnboardEsign;
    this.etFragOnboardEsignOvd = etFragOnboardEsignOvd;
    this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
    this.framelayoutOnboardEsignRegister = framelayoutOnboardEsignRegister;
    this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
    this.imgVOnboardEsignFingerPrint = imgVOnboardEsignFingerPrint;
    this.inputLayoutFragOnboardEsignOvd = inputLayoutFragOnboardEsignOvd;
    this.llFragAadhaarEsignDeclaration = llFragAadhaarEsignDeclaration;
    this.llOnboardEsignAccountOpeningError = llOnboardEsignAccountOpeningError;
    this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
    this.llOnboardEsignMain = llOnboardEsignMain;
    this.llOnboardEsignRegisterProgress = llOnboardEsignRegisterProgress;
    this.svOnboardEsignAua = svOnboardEsignAua;
    this.tvAadhaarEsignDeclaration = tvAadhaarEsignDeclaration;
    this.tvFragOnboardEsignError = tvFragOnboardEsignError;
    this.tvFragOnboardEsignTitle = tvFragOnboardEsignTitle;
    this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
    this.tvOnboardEsignRegisterProgress = tvOnboardEsignRegisterProgress;
    this.webViewOnboardEsignTandc = webViewOnboardEsignTandc;
  }

  /**
   * Returns RelativeLayout rather than plain View, so callers can use the root's own type without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create layout params for the root; attaching is
    // deliberately left to the check below.
    View root = inflater.inflate(R.layout.frag_onboard_esign_register, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind can still throw after a successful inflate if the layout lacks one of the IDs.
    return bind(root);
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The lookups follow the fields' alphabetical order, and that order decides which ID is
    // reported. For example, if both cv_onboard_esign and tv_frag_onboard_esign_error are absent,
    // only cv_onboard_esign appears in the message, because it is checked earlier.
    missingId: {
      id = R.id.btn_onboard_esign_authenticate;
      // The result type is inferred from the variable, so a view under this ID that is not a
      // Button throws ClassCastException here instead of being reported as missing.
      Button btnOnboardEsignAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardEsignAuthenticate == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_proceed;
      Button btnOnboardEsignProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardEsignProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_tc_close;
      Button btnOnboardEsignTcClose = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardEsignTcClose == null) {
        break missingId;
      }

      id = R.id.cbox_onboard_esign_declaration;
      CheckBox cboxOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cboxOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar_esign_declaration;
      CheckBox checkboxAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.cv_onboard_esign;
      CardView cvOnboardEsign = ViewBindings.findChildViewById(rootView, id);
      if (cvOnboardEsign == null) {
        break missingId;
      }

      id = R.id.et_frag_onboard_esign_ovd;
      // A view under this ID of any type other than SecureInputView fails with ClassCastException
      // rather than by breaking out of the block.
      SecureInputView etFragOnboardEsignOvd = ViewBindings.findChildViewById(rootView, id);
      if (etFragOnboardEsignOvd == null) {
        break missingId;
      }

      id = R.id.et_onboard_esign_aadhaar;
      SecureInputView etOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.framelayout_onboard_esign_register;
      FrameLayout framelayoutOnboardEsignRegister = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutOnboardEsignRegister == null) {
        break missingId;
      }

      id = R.id.il_onboard_esign_aadhaar;
      TextInputLayout ilOnboardEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (ilOnboardEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.imgV_onboard_esign_finger_print;
      ImageView imgVOnboardEsignFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgVOnboardEsignFingerPrint == null) {
        break missingId;
      }

      id = R.id.input_layout_frag_onboard_esign_ovd;
      TextInputLayout inputLayoutFragOnboardEsignOvd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFragOnboardEsignOvd == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar_esign_declaration;
      LinearLayout llFragAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llFragAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_account_opening_error;
      LinearLayout llOnboardEsignAccountOpeningError = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardEsignAccountOpeningError == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_declaration;
      LinearLayout llOnboardEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_main;
      LinearLayout llOnboardEsignMain = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardEsignMain == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_register_progress;
      LinearLayout llOnboardEsignRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardEsignRegisterProgress == null) {
        break missingId;
      }

      id = R.id.sv_onboard_esign_aua;
      ScrollView svOnboardEsignAua = ViewBindings.findChildViewById(rootView, id);
      if (svOnboardEsignAua == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_esign_declaration;
      TextView tvAadhaarEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_esign_error;
      TextView tvFragOnboardEsignError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardEsignError == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_esign_title;
      TextView tvFragOnboardEsignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragOnboardEsignTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_aua_declaration;
      TextView tvOnboardEsignAuaDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardEsignAuaDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_register_progress;
      TextView tvOnboardEsignRegisterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardEsignRegisterProgress == null) {
        break missingId;
      }

      id = R.id.webView_onboard_esign_tandc;
      // This is the last lookup, so a missing WebView is reported only after every earlier ID has
      // been found.
      WebView webViewOnboardEsignTandc = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnboardEsignTandc == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast ties this binding to a layout whose top
      // view is a RelativeLayout.
      return new FragOnboardEsignRegisterBinding((RelativeLayout) rootView,
          btnOnboardEsignAuthenticate, btnOnboardEsignProceed, btnOnboardEsignTcClose,
          cboxOnboardEsignDeclaration, checkboxAadhaarEsignDeclaration, cvOnboardEsign,
          etFragOnboardEsignOvd, etOnboardEsignAadhaar, framelayoutOnboardEsignRegister,
          ilOnboardEsignAadhaar, imgVOnboardEsignFingerPrint, inputLayoutFragOnboardEsignOvd,
          llFragAadhaarEsignDeclaration, llOnboardEsignAccountOpeningError,
          llOnboardEsignDeclaration, llOnboardEsignMain, llOnboardEsignRegisterProgress,
          svOnboardEsignAua, tvAadhaarEsignDeclaration, tvFragOnboardEsignError,
          tvFragOnboardEsignTitle, tvOnboardEsignAuaDeclaration, tvOnboardEsignRegisterProgress,
          webViewOnboardEsignTandc);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a
    // package:type/entry string, so the message names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of bind and inflate see a
    // missing view as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
