/*
 * Wraps the raise-SR screen layout, whose root is a ScrollView, and holds direct references to its
 * submit button, three SecureInputView fields and three spinners. An instance comes either from
 * inflate, which builds the layout and then hands its root to bind, or from bind on a view that is
 * already inflated. bind resolves each child by id before it constructs anything, so a returned
 * binding never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class LayoutRaiseSrBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind sets it to the same object as scrollRaiseSr.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSrSummit;

  @NonNull
  public final SecureInputView etSrEmail;

  @NonNull
  public final SecureInputView etSrSummary;

  @NonNull
  public final SecureInputView etSrTxID;

  /**
   * Not a looked-up child: it is the root view cast to ScrollView, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final ScrollView scrollRaiseSr;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerSubCategory;

  @NonNull
  public final Spinner spinnerType;

  private LayoutRaiseSrBinding(@NonNull ScrollView rootView, @NonNull Button btnSrSummit,
      @NonNull SecureInputView etSrEmail, @NonNull SecureInputView etSrSummary,
      @NonNull SecureInputView etSrTxID, @NonNull ScrollView scrollRaiseSr,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerSubCategory,
      @NonNull Spinner spinnerType) {
    this.rootView = rootView;
    this.btnSrSummit = btnSrSummit;
    this.etSrEmail = etSrEmail;
    this.etSrSummary = etSrSummary;
    this.etSrTxID = etSrTxID;
    this.scrollRaiseSr = scrollRaiseSr;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSubCategory = spinnerSubCategory;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRaiseSrBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRaiseSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done separately below.
    View root = inflater.inflate(R.layout.layout_raise_sr, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here, so that combination requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRaiseSrBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.btn_sr_summit;
      // findChildViewById searches the root's descendants, not the root itself. Lookups run in
      // this order and stop at the first miss, so if et_sr_email and spinner_type were both
      // absent, the exception would name only et_sr_email.
      Button btnSrSummit = ViewBindings.findChildViewById(rootView, id);
      if (btnSrSummit == null) {
        break missingId;
      }

      id = R.id.et_sr_email;
      SecureInputView etSrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSrEmail == null) {
        break missingId;
      }

      id = R.id.et_sr_summary;
      SecureInputView etSrSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSrSummary == null) {
        break missingId;
      }

      id = R.id.et_sr_txID;
      SecureInputView etSrTxID = ViewBindings.findChildViewById(rootView, id);
      if (etSrTxID == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a ScrollView throws ClassCastException here,
      // after the four inputs have already been found.
      ScrollView scrollRaiseSr = (ScrollView) rootView;

      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category;
      Spinner spinnerSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubCategory == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      return new LayoutRaiseSrBinding((ScrollView) rootView, btnSrSummit, etSrEmail, etSrSummary,
          etSrTxID, scrollRaiseSr, spinnerCategory, spinnerSubCategory, spinnerType);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
