/*
 * Binds a transaction-detail item layout into typed fields. The layout is a root constraint layout
 * holding an image and a divider view. It also holds paired label and value text views for
 * customer number, payment mode, payment status, reference number, date and ID, plus details and
 * resend-receipt text views. Rows come from either inflate method, both of which end in bind, or
 * from passing an existing item view to bind directly. bind casts the root, looks up each required
 * child in a fixed order, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ListviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; there is no separate lookup for it.
   */
  @NonNull
  public final ConstraintLayout clTxnDetails;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCustomerNo;

  @NonNull
  public final TextView tvCustomerNoVal;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeVal;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentStatusVal;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvRRNValue;

  @NonNull
  public final TextView tvResendReceipt;

  @NonNull
  public final TextView tvTxnDate;

  @NonNull
  public final TextView tvTxnDateValue;

  @NonNull
  public final TextView tvTxnDetails;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnIdValue;

  private ListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTxnDetails, @NonNull ImageView image, @NonNull View line2,
      @NonNull TextView tvCustomerNo, @NonNull TextView tvCustomerNoVal,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvPaymentModeVal,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentStatusVal,
      @NonNull TextView tvRRN, @NonNull TextView tvRRNValue, @NonNull TextView tvResendReceipt,
      @NonNull TextView tvTxnDate, @NonNull TextView tvTxnDateValue,
      @NonNull TextView tvTxnDetails, @NonNull TextView tvTxnId, @NonNull TextView tvTxnIdValue) {
    this.rootView = rootView;
    this.clTxnDetails = clTxnDetails;
    this.image = image;
    this.line2 = line2;
    this.tvCustomerNo = tvCustomerNo;
    this.tvCustomerNoVal = tvCustomerNoVal;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusVal = tvPaymentStatusVal;
    this.tvRRN = tvRRN;
    this.tvRRNValue = tvRRNValue;
    this.tvResendReceipt = tvResendReceipt;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnDateValue = tvTxnDateValue;
    this.tvTxnDetails = tvTxnDetails;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes from the XML are not applied; the
    // three-argument form with a parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the root's XML layout attributes without adding the
    // view; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clTxnDetails = (ConstraintLayout) rootView;

      id = R.id.image;
      // Each step sets id before its lookup, so if image is absent the error names image; doing
      // the lookup before the assignment would report the previous ID instead.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvCustomerNo;
      TextView tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerNoVal;
      TextView tvCustomerNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNoVal == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPaymentModeVal;
      TextView tvPaymentModeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeVal == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusVal;
      TextView tvPaymentStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusVal == null) {
        break missingId;
      }

      // tvRRN and tvRRNValue are looked up separately; if both are absent only tvRRN is reported,
      // since the block exits at the first miss.
      id = R.id.tvRRN;
      TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRRNValue;
      TextView tvRRNValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRRNValue == null) {
        break missingId;
      }

      id = R.id.tvResendReceipt;
      TextView tvResendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvResendReceipt == null) {
        break missingId;
      }

      id = R.id.tvTxnDate;
      TextView tvTxnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDate == null) {
        break missingId;
      }

      id = R.id.tvTxnDateValue;
      TextView tvTxnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDateValue == null) {
        break missingId;
      }

      id = R.id.tvTxnDetails;
      TextView tvTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnIdValue;
      TextView tvTxnIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnIdValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; clTxnDetails and the first argument are
      // the same root.
      return new ListviewItemBinding((ConstraintLayout) rootView, clTxnDetails, image, line2,
          tvCustomerNo, tvCustomerNoVal, tvPaymentMode, tvPaymentModeVal, tvPaymentStatus,
          tvPaymentStatusVal, tvRRN, tvRRNValue, tvResendReceipt, tvTxnDate, tvTxnDateValue,
          tvTxnDetails, tvTxnId, tvTxnIdValue);
    }
    // For example, a layout without tvTxnIdValue passes the other fifteen lookups, breaks with id
    // set to R.id.tvTxnIdValue, and the message ends in id/tvTxnIdValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
