/*
 * Binds the twenty required views of the fragment_debit_main layout to final fields: eight
 * LinearLayout fields, ten TextView fields and two TypefaceTextView fields under a LinearLayout
 * root. Creation always goes through bind, whether the caller uses one of the two inflate
 * overloads or already holds an inflated tree. bind resolves each id beneath the given root in a
 * fixed order and builds the object only if every view is present. Otherwise it throws with the
 * first missing id's resource name, and afterwards the object is a read-only set of references
 * into the tree returned by getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentDebitMainBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container fields come first, then the text fields; bind checks ids in this same
   * declaration order, which decides which missing view gets reported.
   */
  @NonNull
  public final LinearLayout issuesCards;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llBe;

  @NonNull
  public final LinearLayout llCw;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout orderHistory;

  @NonNull
  public final LinearLayout ordercard;

  @NonNull
  public final LinearLayout paymentHistory;

  @NonNull
  public final TextView tvAdddeviceHeader;

  @NonNull
  public final TextView tvBalanceEnquiryHeader;

  @NonNull
  public final TextView tvBalanceEnquirySubHeading;

  @NonNull
  public final TextView tvCwAddDeviceHeading;

  @NonNull
  public final TextView tvCwHeader;

  @NonNull
  public final TextView tvCwOrderHistoryHeading;

  @NonNull
  public final TextView tvCwSubHeading;

  /**
   * The same id also exists in the OTP layout; that causes no clash, because each bind searches
   * only under the root it is handed.
   */
  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TypefaceTextView tvFastagTitle;

  @NonNull
  public final TextView tvOrderHistoryHeader;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TypefaceTextView tvUnsoldCard;

  /**
   * Only bind calls this; the twenty-one parameters are stored as given, with no checks.
   */
  private FragmentDebitMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout issuesCards, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout llBe, @NonNull LinearLayout llCw, @NonNull LinearLayout llOrderHistory,
      @NonNull LinearLayout orderHistory, @NonNull LinearLayout ordercard,
      @NonNull LinearLayout paymentHistory, @NonNull TextView tvAdddeviceHeader,
      @NonNull TextView tvBalanceEnquiryHeader, @NonNull TextView tvBalanceEnquirySubHeading,
      @NonNull TextView tvCwAddDeviceHeading, @NonNull TextView tvCwHeader,
      @NonNull TextView tvCwOrderHistoryHeading, @NonNull TextView tvCwSubHeading,
      @NonNull TextView tvDialogGstCaptureTitle, @NonNull TypefaceTextView tvFastagTitle,
      @NonNull TextView tvOrderHistoryHeader, @NonNull TextView tvOrderText,
      @NonNull TypefaceTextView tvUnsoldCard) {
    this.rootView = rootView;
    this.issuesCards = issuesCards;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.llOrderHistory = llOrderHistory;
    this.orderHistory = orderHistory;
    this.ordercard = ordercard;
    this.paymentHistory = paymentHistory;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwHeader = tvCwHeader;
    this.tvCwOrderHistoryHeading = tvCwOrderHistoryHeading;
    this.tvCwSubHeading = tvCwSubHeading;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvFastagTitle = tvFastagTitle;
    this.tvOrderHistoryHeader = tvOrderHistoryHeader;
    this.tvOrderText = tvOrderText;
    this.tvUnsoldCard = tvUnsoldCard;
  }

  /**
   * Returns the exact view passed to bind, already cast, so callers need no further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment; the caller decides where getRoot
   * goes.
   */
  @NonNull
  public static FragmentDebitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; a
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_debit_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree already inflated from this layout, not only ones from inflate; the argument
   * must be the layout root, because it is cast to LinearLayout at the end.
   */
  @NonNull
  public static FragmentDebitMainBinding bind(@NonNull View rootView) {
    // Leaves the block with "id" set to the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still holding the id just tried; for example, if only
    // tv_cw_header were absent, id would equal R.id.tv_cw_header after the twelve lookups before
    // it had succeeded.
    missingId: {
      id = R.id.issues_cards;
      LinearLayout issuesCards = ViewBindings.findChildViewById(rootView, id);
      if (issuesCards == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_be;
      LinearLayout llBe = ViewBindings.findChildViewById(rootView, id);
      if (llBe == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      LinearLayout llCw = ViewBindings.findChildViewById(rootView, id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.ll_order_history;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.orderHistory;
      LinearLayout orderHistory = ViewBindings.findChildViewById(rootView, id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.id.ordercard;
      LinearLayout ordercard = ViewBindings.findChildViewById(rootView, id);
      if (ordercard == null) {
        break missingId;
      }

      id = R.id.paymentHistory;
      LinearLayout paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      TextView tvAdddeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_header;
      TextView tvBalanceEnquiryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceEnquiryHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_sub_heading;
      TextView tvBalanceEnquirySubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceEnquirySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      TextView tvCwAddDeviceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_header;
      TextView tvCwHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCwHeader == null) {
        break missingId;
      }

      id = R.id.tv_cw_order_history_heading;
      TextView tvCwOrderHistoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwOrderHistoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      // The cast to TypefaceTextView happens on this assignment, so a plain TextView with this id
      // throws ClassCastException here rather than breaking out.
      TypefaceTextView tvFastagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_history_header;
      TextView tvOrderHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryHeader == null) {
        break missingId;
      }

      id = R.id.tv_order_text;
      TextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderText == null) {
        break missingId;
      }

      id = R.id.tv_unsold_card;
      TypefaceTextView tvUnsoldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsoldCard == null) {
        break missingId;
      }

      // Reached only when none of the twenty lookups returned null.
      return new FragmentDebitMainBinding((LinearLayout) rootView, issuesCards, llAddDevice, llBe,
          llCw, llOrderHistory, orderHistory, ordercard, paymentHistory, tvAdddeviceHeader,
          tvBalanceEnquiryHeader, tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwHeader,
          tvCwOrderHistoryHeading, tvCwSubHeading, tvDialogGstCaptureTitle, tvFastagTitle,
          tvOrderHistoryHeader, tvOrderText, tvUnsoldCard);
    }
    // The numeric id becomes a readable package:type/entry name for the message, for example one
    // ending in id/ll_be when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
