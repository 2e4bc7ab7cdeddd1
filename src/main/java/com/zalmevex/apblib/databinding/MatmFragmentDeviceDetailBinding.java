/*
 * Binds the matm_fragment_device_detail layout, a ConstraintLayout root with six required
 * children: a Button, a ProgressBar and four TextViews. Both inflate overloads funnel into bind,
 * which resolves the children one by one in a fixed order. bind then either builds the binding or
 * throws naming the first missing id. Nothing here sets text, visibility or progress; the fields
 * only give callers typed access to the views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class MatmFragmentDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewDevice;

  /**
   * Found through R.id.progressBar. The lookup matches the id constant, not the field name, so the
   * layout must keep that exact id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAvailableDevice;

  @NonNull
  public final TextView tvBluetoothName;

  @NonNull
  public final TextView tvDeviceSerialNumber;

  @NonNull
  public final TextView tvErrorMessage;

  private MatmFragmentDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewDevice, @NonNull ProgressBar progressBar,
      @NonNull TextView textAvailableDevice, @NonNull TextView tvBluetoothName,
      @NonNull TextView tvDeviceSerialNumber, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnAddNewDevice = btnAddNewDevice;
    this.progressBar = progressBar;
    this.textAvailableDevice = textAvailableDevice;
    this.tvBluetoothName = tvBluetoothName;
    this.tvDeviceSerialNumber = tvDeviceSerialNumber;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted to layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching by hand keeps the inflated root, not
    // the parent, as the view bind receives.
    View root = inflater.inflate(R.layout.matm_fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the lookup that failed. For example, if btn_add_new_device and
    // progressBar are found but text_available_device is absent, that id is reported and the three
    // TextView lookups after it never run.
    missingId: {
      id = R.id.btn_add_new_device;
      Button btnAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDevice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_available_device;
      TextView textAvailableDevice = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableDevice == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number;
      TextView tvDeviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all six
      // children are found.
      return new MatmFragmentDeviceDetailBinding((ConstraintLayout) rootView, btnAddNewDevice,
          progressBar, textAvailableDevice, tvBluetoothName, tvDeviceSerialNumber, tvErrorMessage);
    }
    // The resource name, in package:type/entry form, makes the NullPointerException message
    // readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
