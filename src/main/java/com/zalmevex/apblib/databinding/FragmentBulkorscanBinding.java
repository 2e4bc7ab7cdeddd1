/*
 * Maps the fragment_bulkorscan layout onto nine typed fields: four LinearLayout sections and five
 * TextView headings. inflate creates the tree and delegates to bind. bind looks up each id in turn
 * and stops at the first one that is absent. A returned instance therefore always has every field
 * set, and a failed bind always throws with the missing id's resource name.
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

/** Mapping for {@code fragment_bulkorscan.xml}. */
public final class FragmentBulkorscanBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout bulkInventory;

  @NonNull public final LinearLayout llAddDevice;

  @NonNull public final LinearLayout llOrderHistory;

  @NonNull public final LinearLayout scanTransfer;

  @NonNull public final TextView tvAdddeviceHeader;

  @NonNull public final TextView tvCwAddDeviceHeading;

  @NonNull public final TextView tvCwOrderHistoryHeading;

  @NonNull public final TextView tvDialogGstCaptureTitle;

  @NonNull public final TextView tvOrderHistoryHeader;

  /**
   * Private constructor that only stores references. bind is its sole caller and has already
   * checked each argument for null.
   */
  private FragmentBulkorscanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bulkInventory, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout llOrderHistory, @NonNull LinearLayout scanTransfer,
      @NonNull TextView tvAdddeviceHeader, @NonNull TextView tvCwAddDeviceHeading,
      @NonNull TextView tvCwOrderHistoryHeading, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvOrderHistoryHeader) {
    this.rootView = rootView;
    this.bulkInventory = bulkInventory;
    this.llAddDevice = llAddDevice;
    this.llOrderHistory = llOrderHistory;
    this.scanTransfer = scanTransfer;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwOrderHistoryHeading = tvCwOrderHistoryHeading;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvOrderHistoryHeader = tvOrderHistoryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach. The returned root is detached and
   * has no parent-derived layout params.
   */
  @NonNull
  public static FragmentBulkorscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkorscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so attaching is done once,
    // explicitly, by the addView below.
    View root = inflater.inflate(R.layout.fragment_bulkorscan, parent, false);
    // A null parent with attachToParent true fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkorscanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it pointing at the
    // view that could not be found. Lookups run in field order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.bulkInventory;
      LinearLayout bulkInventory = ViewBindings.findChildViewById(rootView, id);
      if (bulkInventory == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayout llAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_order_history;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.scanTransfer;
      LinearLayout scanTransfer = ViewBindings.findChildViewById(rootView, id);
      if (scanTransfer == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      TextView tvAdddeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      TextView tvCwAddDeviceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_order_history_heading;
      TextView tvCwOrderHistoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCwOrderHistoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_history_header;
      TextView tvOrderHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryHeader == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups return non-null. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentBulkorscanBinding((LinearLayout) rootView, bulkInventory, llAddDevice,
          llOrderHistory, scanTransfer, tvAdddeviceHeader, tvCwAddDeviceHeading,
          tvCwOrderHistoryHeading, tvDialogGstCaptureTitle, tvOrderHistoryHeader);
    }
    // The numeric id is resolved to a readable name such as one ending in id/ll_order_history, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException that carries this name, not returned as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
