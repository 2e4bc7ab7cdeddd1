/*
 * Gives typed, non-null access to the child views of the fragment_b_c_ajent_add_visitor layout, so
 * callers do not have to look each one up by id. inflate builds the view tree and hands its root
 * to bind, and callers that already hold an inflated root can call bind directly. bind finds all
 * fourteen children in field order and builds an instance only when every one is present;
 * otherwise it throws. The root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.customview.BoldEditText;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBCAjentAddVisitorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Its static type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSpinner bcSpinDesgnation;

  @NonNull
  public final AppCompatButton btnBcCancel;

  @NonNull
  public final AppCompatButton btnBcSubmit;

  @NonNull
  public final BoldEditText etBcMobile;

  @NonNull
  public final BoldEditText etEmpoid;

  @NonNull
  public final BoldEditText etFeedback;

  @NonNull
  public final BoldEditText etName;

  @NonNull
  public final BoldEditText etOthers;

  @NonNull
  public final TextInputLayout inputLayoutFeedback;

  @NonNull
  public final AppCompatSpinner orgSpin;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TypefaceTextView tvEmpid;

  @NonNull
  public final TypefaceTextView tvFeedbackLable;

  @NonNull
  public final BoldTextView tvFragMyInfoTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentBCAjentAddVisitorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSpinner bcSpinDesgnation, @NonNull AppCompatButton btnBcCancel,
      @NonNull AppCompatButton btnBcSubmit, @NonNull BoldEditText etBcMobile,
      @NonNull BoldEditText etEmpoid, @NonNull BoldEditText etFeedback, @NonNull BoldEditText etName,
      @NonNull BoldEditText etOthers, @NonNull TextInputLayout inputLayoutFeedback,
      @NonNull AppCompatSpinner orgSpin, @NonNull RatingBar ratingBar,
      @NonNull TypefaceTextView tvEmpid, @NonNull TypefaceTextView tvFeedbackLable,
      @NonNull BoldTextView tvFragMyInfoTitle) {
    this.rootView = rootView;
    this.bcSpinDesgnation = bcSpinDesgnation;
    this.btnBcCancel = btnBcCancel;
    this.btnBcSubmit = btnBcSubmit;
    this.etBcMobile = etBcMobile;
    this.etEmpoid = etEmpoid;
    this.etFeedback = etFeedback;
    this.etName = etName;
    this.etOthers = etOthers;
    this.inputLayoutFeedback = inputLayoutFeedback;
    this.orgSpin = orgSpin;
    this.ratingBar = ratingBar;
    this.tvEmpid = tvEmpid;
    this.tvFeedbackLable = tvFeedbackLable;
    this.tvFragMyInfoTitle = tvFragMyInfoTitle;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    // Returns the same root object on every call, as ViewBinding requires, so a fragment can
    // return it as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentBCAjentAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters in the XML root are not resolved against any
    // container, and the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBCAjentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attachToParent is true, so the parent is used only
    // to build the root's layout parameters and the attach happens explicitly just below.
    View root = inflater.inflate(R.layout.fragment_b_c_ajent_add_visitor, parent, false);
    if (attachToParent) {
      // The attach happens before bind, so when bind throws for a missing view, the root is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBCAjentAddVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Every break lands after this block and skips the return, so id still holds the id that
    // failed. For example, if et_name is missing, id is R.id.et_name when the exception is built.
    missingId: {
      id = R.id.bc_spin_desgnation;
      AppCompatSpinner bcSpinDesgnation = ViewBindings.findChildViewById(rootView, id);
      if (bcSpinDesgnation == null) {
        break missingId;
      }

      id = R.id.btn_bc_cancel;
      AppCompatButton btnBcCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBcCancel == null) {
        break missingId;
      }

      id = R.id.btn_bc_submit;
      AppCompatButton btnBcSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnBcSubmit == null) {
        break missingId;
      }

      id = R.id.et_bc_mobile;
      BoldEditText etBcMobile = ViewBindings.findChildViewById(rootView, id);
      if (etBcMobile == null) {
        break missingId;
      }

      id = R.id.et_empoid;
      BoldEditText etEmpoid = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoid == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      BoldEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_name;
      BoldEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_others;
      BoldEditText etOthers = ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.input_layout_feedback;
      TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.org_spin;
      AppCompatSpinner orgSpin = ViewBindings.findChildViewById(rootView, id);
      if (orgSpin == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_empid;
      TypefaceTextView tvEmpid = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpid == null) {
        break missingId;
      }

      id = R.id.tv_feedback_lable;
      TypefaceTextView tvFeedbackLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLable == null) {
        break missingId;
      }

      id = R.id.tv_frag_my_info_title;
      BoldTextView tvFragMyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragMyInfoTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayoutCompat.
      return new FragmentBCAjentAddVisitorBinding((LinearLayoutCompat) rootView, bcSpinDesgnation,
          btnBcCancel, btnBcSubmit, etBcMobile, etEmpoid, etFeedback, etName, etOthers,
          inputLayoutFeedback, orgSpin, ratingBar, tvEmpid, tvFeedbackLable, tvFragMyInfoTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view, as in "...:id/et_name", rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
