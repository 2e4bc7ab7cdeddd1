/*
 * Wraps the views of the frag_onboard_kua_pan layout so callers reach each child through a typed
 * final field instead of repeated lookups. An instance comes from inflate, which inflates the
 * layout and hands the result to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up all 28 child views by resource id, stops at the first one that is absent
 * and throws an exception naming it, and otherwise passes every view to the private constructor.
 * The root must be a LinearLayout because bind casts it, and getRoot returns that same object. No
 * state is shared beyond the references stored once in the final fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class FragOnboardKuaPanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor, and bind calls
   * the constructor only after each lookup has returned non-null, so no field of a binding built
   * through bind is null.
   */
  @NonNull
  public final Button btnFragOnboardKuapanAuthenticate;

  @NonNull
  public final CheckBox checkboxOnboardKuapanDeclaration;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  /**
   * The four SecureInputView fields are found by id like any other view; the lookup is generic, so
   * a view with the right id but another type surfaces as a ClassCastException at the assignment
   * in bind, not as the missing-view error.
   */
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
  public final ImageView imgvFragOnboardKuapanFingerPrint;

  @NonNull
  public final LinearLayout llFragOnboardKuapanCheckPan;

  @NonNull
  public final LinearLayout llOnboardKuapanDeclaration;

  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  /**
   * The binding stores only references to this group and its two radio buttons; which button is
   * checked must be read from the views themselves, since nothing here records a selection.
   */
  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanAadhaar;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanNumber;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackDate;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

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
   * Private, so bind is the only way to build an instance. Many parameters share a type, for
   * example five RelativeLayouts and six TextViews, so the argument order in bind must match this
   * list exactly; a swapped pair would still compile.
   */
  private FragOnboardKuaPanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardKuapanAuthenticate,
      @NonNull CheckBox checkboxOnboardKuapanDeclaration, @NonNull CheckBox checkboxOnboardKuapanPan,
      @NonNull SecureInputView etOnboardKuapanAadhaar, @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull TextInputLayout ilOnboardKuapanAadhaar,
      @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber,
      @NonNull ImageView imgvFragOnboardKuapanFingerPrint,
      @NonNull LinearLayout llFragOnboardKuapanCheckPan,
      @NonNull LinearLayout llOnboardKuapanDeclaration, @NonNull RadioButton radioFragOnboardKuapanNo,
      @NonNull RadioButton radioFragOnboardKuapanYes, @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanAadhaar,
      @NonNull RelativeLayout rrFragOnboardKuapanPanNumber,
      @NonNull RelativeLayout rrFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackDate,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull TextView tvFragOnboardKuapanError, @NonNull TextView tvFragOnboardKuapanPanTitle,
      @NonNull TextView tvFragOnboardKuapanPanackTitle, @NonNull TextView tvFragOnboardKuapanTitle,
      @NonNull TextView tvGenerateVID, @NonNull TextView tvOnboardKuapanDeclaration) {
    // Only references are copied here; no view is read or changed, so construction has no effect
    // on the view hierarchy.
    this.rootView = rootView;
    this.btnFragOnboardKuapanAuthenticate = btnFragOnboardKuapanAuthenticate;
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
    this.imgvFragOnboardKuapanFingerPrint = imgvFragOnboardKuapanFingerPrint;
    this.llFragOnboardKuapanCheckPan = llFragOnboardKuapanCheckPan;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanAadhaar = rrFragOnboardKuapanAadhaar;
    this.rrFragOnboardKuapanPanNumber = rrFragOnboardKuapanPanNumber;
    this.rrFragOnboardKuapanPanack = rrFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackDate = rrFragOnboardKuapanPanackDate;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.tvFragOnboardKuapanError = tvFragOnboardKuapanError;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvFragOnboardKuapanTitle = tvFragOnboardKuapanTitle;
    this.tvGenerateVID = tvGenerateVID;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static FragOnboardKuaPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardKuaPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root, but attachToRoot
    // is always false. With true, inflate would return parent instead of the layout's own root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.frag_onboard_kua_pan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root has already
    // been added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any inflated view whose hierarchy contains the expected ids, whether it came from
   * inflate or from elsewhere; the cast at the end also requires rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static FragOnboardKuaPanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception code. Control never leaves the block normally, because its last statement returns.
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the id of the view
      // that was null. Lookups run in the order below and stop at the first failure. For example,
      // if only R.id.rg_frag_onboard_kuapan_panack were absent, the 16 lookups before it would
      // succeed, id would hold that value when the 17th returned null, and the remaining 11
      // lookups would never run.
      id = R.id.btn_frag_onboard_kuapan_authenticate;
      Button btnFragOnboardKuapanAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardKuapanAuthenticate == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_declaration;
      CheckBox checkboxOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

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

      id = R.id.imgv_frag_onboard_kuapan_finger_print;
      ImageView imgvFragOnboardKuapanFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgvFragOnboardKuapanFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_frag_onboard_kuapan_check_pan;
      LinearLayout llFragOnboardKuapanCheckPan = ViewBindings.findChildViewById(rootView, id);
      if (llFragOnboardKuapanCheckPan == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayout llOnboardKuapanDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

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

      id = R.id.rr_frag_onboard_kuapan_aadhaar;
      RelativeLayout rrFragOnboardKuapanAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (rrFragOnboardKuapanAadhaar == null) {
        break missingId;
      }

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

      // This resource id is the camelCase R.id.tvGenerateVID rather than snake_case like the
      // others; the lookup depends on that exact name.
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

      // The cast succeeds only if rootView is a LinearLayout; otherwise a ClassCastException is
      // thrown here even though all 28 child lookups passed. Arguments follow the constructor's
      // parameter order one to one.
      return new FragOnboardKuaPanBinding((LinearLayout) rootView, btnFragOnboardKuapanAuthenticate,
          checkboxOnboardKuapanDeclaration, checkboxOnboardKuapanPan, etOnboardKuapanAadhaar,
          etOnboardKuapanPanNumber, etOnboardKuapanPanackDate, etOnboardKuapanPanackNumber,
          ilOnboardKuapanAadhaar, ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate,
          ilOnboardKuapanPanackNumber, imgvFragOnboardKuapanFingerPrint, llFragOnboardKuapanCheckPan,
          llOnboardKuapanDeclaration, radioFragOnboardKuapanNo, radioFragOnboardKuapanYes,
          rgFragOnboardKuapanPanack, rrFragOnboardKuapanAadhaar, rrFragOnboardKuapanPanNumber,
          rrFragOnboardKuapanPanack, rrFragOnboardKuapanPanackDate, rrFragOnboardKuapanPanackNumber,
          tvFragOnboardKuapanError, tvFragOnboardKuapanPanTitle, tvFragOnboardKuapanPanackTitle,
          tvFragOnboardKuapanTitle, tvGenerateVID, tvOnboardKuapanDeclaration);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding; the message names only the first missing view, since no later lookups were
    // made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
