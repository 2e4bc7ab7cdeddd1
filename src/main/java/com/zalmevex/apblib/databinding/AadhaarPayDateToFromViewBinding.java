/*
 * Holds typed references to the views of the aadhaar_pay_date_to_from_view layout, whose root is a
 * CardView. inflate() creates the layout without attaching it, attaches it by hand if asked, and
 * passes the root to bind(). bind() looks up each required child by ID in a fixed order; at the
 * first one not found it stops and throws, naming that ID. The root view is kept twice, as the
 * private rootView returned by getRoot() and as the public cvDate.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AadhaarPayDateToFromViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final SecureInputView edtMobileNo;

  @NonNull
  public final TextInputLayout inputLayoutMobileNo;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llHeaderInnerTopFields;

  @NonNull
  public final LinearLayout llTranStatus;

  @NonNull
  public final LinearLayout llTransType;

  @NonNull
  public final RelativeLayout rlHeaderInner;

  @NonNull
  public final Spinner spnStatusType;

  @NonNull
  public final Spinner spnTxnType;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private AadhaarPayDateToFromViewBinding(@NonNull CardView rootView, @NonNull Button btnGo,
      @NonNull CardView cvDate, @NonNull SecureInputView edtMobileNo,
      @NonNull TextInputLayout inputLayoutMobileNo, @NonNull ImageView ivFilter,
      @NonNull LinearLayout llHeaderInnerTopFields, @NonNull LinearLayout llTranStatus,
      @NonNull LinearLayout llTransType, @NonNull RelativeLayout rlHeaderInner,
      @NonNull Spinner spnStatusType, @NonNull Spinner spnTxnType, @NonNull TextView tvFromDate,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cvDate = cvDate;
    this.edtMobileNo = edtMobileNo;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.ivFilter = ivFilter;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llTranStatus = llTranStatus;
    this.llTransType = llTransType;
    this.rlHeaderInner = rlHeaderInner;
    this.spnStatusType = spnStatusType;
    this.spnTxnType = spnTxnType;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AadhaarPayDateToFromViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AadhaarPayDateToFromViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach true it would return the parent
    // instead of the new root, which bind() needs. The parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.aadhaar_pay_date_to_from_view, parent, false);
    if (attachToParent) {
      // Calling with a null parent and attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AadhaarPayDateToFromViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, and only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.btn_go;
      // findChildViewById searches the root's descendants, not the root itself, for the ID.
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // cvDate is the root view itself, so it needs no lookup; the cast throws ClassCastException
      // if the root is not a CardView.
      CardView cvDate = (CardView) rootView;

      id = R.id.edt_mobile_no;
      SecureInputView edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_no;
      TextInputLayout inputLayoutMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNo == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_top_fields;
      LinearLayout llHeaderInnerTopFields = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInnerTopFields == null) {
        break missingId;
      }

      id = R.id.ll_tran_status;
      LinearLayout llTranStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTranStatus == null) {
        break missingId;
      }

      id = R.id.ll_trans_type;
      LinearLayout llTransType = ViewBindings.findChildViewById(rootView, id);
      if (llTransType == null) {
        break missingId;
      }

      id = R.id.rl_header_inner;
      RelativeLayout rlHeaderInner = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.spn_status_type;
      Spinner spnStatusType = ViewBindings.findChildViewById(rootView, id);
      if (spnStatusType == null) {
        break missingId;
      }

      id = R.id.spn_txn_type;
      Spinner spnTxnType = ViewBindings.findChildViewById(rootView, id);
      if (spnTxnType == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned a view.
      return new AadhaarPayDateToFromViewBinding((CardView) rootView, btnGo, cvDate, edtMobileNo,
          inputLayoutMobileNo, ivFilter, llHeaderInnerTopFields, llTranStatus, llTransType,
          rlHeaderInner, spnStatusType, spnTxnType, tvFromDate, tvToDate);
    }
    // Turns the numeric ID into its resource name (package:id/entry form), so a missing
    // tv_to_date, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
