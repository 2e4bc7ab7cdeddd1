/*
 * Binds the fragment_order_debit_detail layout, rooted at a LinearLayoutCompat, to fifteen typed
 * view fields: mostly TextViews, plus one ConstraintLayout and a plain View named line2. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the given
 * parent, and hand the root to bind. bind can also be called directly on a root inflated
 * elsewhere. It resolves the children one by one in a fixed order. It either returns a fully
 * populated instance or throws a NullPointerException carrying the resource name of the first id
 * it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentOrderDebitDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the typed fields below all sit somewhere under this view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTxnDetails;

  /**
   * Typed only as View, so bind accepts any view class under the line2 id.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCustomerNo;

  @NonNull
  public final TextView tvCustomerNoVal;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPaymentModeVal;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvRRNValue;

  @NonNull
  public final TextView tvTxnDate;

  @NonNull
  public final TextView tvTxnDetails;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnIdValue;

  @NonNull
  public final TextView tvamount;

  private FragmentOrderDebitDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTxnDetails, @NonNull View line2, @NonNull TextView tvCustomerNo,
      @NonNull TextView tvCustomerNoVal, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvName, @NonNull TextView tvPaymentMode, @NonNull TextView tvPaymentModeVal,
      @NonNull TextView tvRRN, @NonNull TextView tvRRNValue, @NonNull TextView tvTxnDate,
      @NonNull TextView tvTxnDetails, @NonNull TextView tvTxnId, @NonNull TextView tvTxnIdValue,
      @NonNull TextView tvamount) {
    this.rootView = rootView;
    this.clTxnDetails = clTxnDetails;
    this.line2 = line2;
    this.tvCustomerNo = tvCustomerNo;
    this.tvCustomerNoVal = tvCustomerNoVal;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvName = tvName;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvRRN = tvRRN;
    this.tvRRNValue = tvRRNValue;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnDetails = tvTxnDetails;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
    this.tvamount = tvamount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object that was given to bind, cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDebitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDebitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here. attachToRoot stays
    // false so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_debit_detail, parent, false);
    // Requires a non-null parent when true; with a null parent addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDebitDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was absent.
    int id;
    missingId: {
      id = R.id.cl_txn_details;
      // Lookups go in this fixed order, and the first one that returns null ends the search; later
      // ids are not checked.
      ConstraintLayout clTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTxnDetails == null) {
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

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvTxnDate;
      TextView tvTxnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDate == null) {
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

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is another class.
      return new FragmentOrderDebitDetailBinding((LinearLayoutCompat) rootView, clTxnDetails, line2,
          tvCustomerNo, tvCustomerNoVal, tvDialogGstCaptureTitle, tvName, tvPaymentMode,
          tvPaymentModeVal, tvRRN, tvRRNValue, tvTxnDate, tvTxnDetails, tvTxnId, tvTxnIdValue,
          tvamount);
    }
    // Example: with tvRRN missing, the block breaks at the ninth lookup and id equals R.id.tvRRN.
    // getResourceName then turns it into the package-qualified name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
