/*
 * Binds the activity_m_atm_printer layout, a ConstraintLayout holding buttons for a Bluetooth and
 * a Wi-Fi printer, two text views and the included toolbar. bind looks up the five views in field
 * order, turns the toolbar view into its own binding, and returns the instance with the root cast
 * to ConstraintLayout. The first view that cannot be found stops the sequence and is reported by
 * resource name in a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityMAtmPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBluetoothPrinter;

  @NonNull
  public final Button btnWifiPrinter;

  @NonNull
  public final TextView label;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  private ActivityMAtmPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBluetoothPrinter, @NonNull Button btnWifiPrinter, @NonNull TextView label,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBluetoothPrinter = btnBluetoothPrinter;
    this.btnWifiPrinter = btnWifiPrinter;
    this.label = label;
    this.toolBarAm = toolBarAm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMAtmPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMAtmPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only supplies layout params, and attachToParent true
    // adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_m_atm_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMAtmPrinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break leave the failed id for the message
      // after the block.
      id = R.id.btn_bluetooth_printer;
      Button btnBluetoothPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetoothPrinter == null) {
        break missingId;
      }

      id = R.id.btn_wifi_printer;
      Button btnWifiPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiPrinter == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so its children are reached through
      // toolBarAm.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a ConstraintLayout root.
      return new ActivityMAtmPrinterBinding((ConstraintLayout) rootView, btnBluetoothPrinter,
          btnWifiPrinter, label, binding_toolBarAm, tvTitle);
    }
    // Example: if btn_bluetooth_printer, btn_wifi_printer and label are found but tool_bar_am is
    // not, id holds R.id.tool_bar_am and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
