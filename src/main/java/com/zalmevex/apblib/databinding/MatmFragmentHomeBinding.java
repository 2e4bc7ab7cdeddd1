/*
 * Binds the views of the matm_fragment_home layout, whose top element is a LinearLayout, to typed
 * fields. inflate loads the layout and forwards its root to bind. bind resolves fourteen child
 * views by ID, eight LinearLayouts followed by six TextViews, and stops with an exception at the
 * first one it cannot find. Only a complete set of views reaches the private constructor, so every
 * public field of a returned binding holds a view. getRoot hands back the root the views were
 * found under.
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

public final class MatmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSetPin;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llBe;

  @NonNull
  public final LinearLayout llCw;

  @NonNull
  public final LinearLayout llSendToBank;

  @NonNull
  public final LinearLayout llSetResetPin;

  @NonNull
  public final LinearLayout llTxnHistory;

  @NonNull
  public final LinearLayout llUpdateFirmware;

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
  public final TextView tvCwSubHeading;

  /**
   * Private so that instances come only from bind, after all fourteen lookups have succeeded. The
   * fields are assigned once and never reassigned.
   */
  private MatmFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSetPin, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout llBe, @NonNull LinearLayout llCw, @NonNull LinearLayout llSendToBank,
      @NonNull LinearLayout llSetResetPin, @NonNull LinearLayout llTxnHistory,
      @NonNull LinearLayout llUpdateFirmware, @NonNull TextView tvAdddeviceHeader,
      @NonNull TextView tvBalanceEnquiryHeader, @NonNull TextView tvBalanceEnquirySubHeading,
      @NonNull TextView tvCwAddDeviceHeading, @NonNull TextView tvCwHeader,
      @NonNull TextView tvCwSubHeading) {
    this.rootView = rootView;
    this.layoutSetPin = layoutSetPin;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.llSendToBank = llSendToBank;
    this.llSetResetPin = llSetResetPin;
    this.llTxnHistory = llTxnHistory;
    this.llUpdateFirmware = llUpdateFirmware;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwHeader = tvCwHeader;
    this.tvCwSubHeading = tvCwSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no layout parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is kept out of inflate so that it
    // returns the layout root itself, not the parent, and that root is what bind must be given.
    View root = inflater.inflate(R.layout.matm_fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a view is missing the exception is thrown with
    // root possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static MatmFragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single failure exit. Each step writes its ID to id, searches
    // for it, and leaves the block on null, so id always names the first missing view. Views are
    // checked in declaration order, so when several are absent only the earliest is reported.
    missingId: {
      id = R.id.layout_set_pin;
      LinearLayout layoutSetPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPin == null) {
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

      id = R.id.ll_send_to_bank;
      LinearLayout llSendToBank = ViewBindings.findChildViewById(rootView, id);
      if (llSendToBank == null) {
        break missingId;
      }

      id = R.id.ll_set_reset_pin;
      LinearLayout llSetResetPin = ViewBindings.findChildViewById(rootView, id);
      if (llSetResetPin == null) {
        break missingId;
      }

      id = R.id.ll_txn_history;
      LinearLayout llTxnHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTxnHistory == null) {
        break missingId;
      }

      id = R.id.ll_update_firmware;
      LinearLayout llUpdateFirmware = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateFirmware == null) {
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

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new MatmFragmentHomeBinding((LinearLayout) rootView, layoutSetPin, llAddDevice, llBe,
          llCw, llSendToBank, llSetResetPin, llTxnHistory, llUpdateFirmware, tvAdddeviceHeader,
          tvBalanceEnquiryHeader, tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwHeader,
          tvCwSubHeading);
    }
    // For example, if ll_be is the first view not found, the three lookups before it succeeded and
    // id equals R.id.ll_be. The message is then the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
