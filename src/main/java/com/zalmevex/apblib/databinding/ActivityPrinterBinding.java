/*
 * Binds a relative layout containing two buttons, two text views and an included toolbar, which is
 * exposed as the nested toolBarAm binding. Both inflate overloads funnel into bind. bind checks
 * five IDs in a fixed order and builds the holder only once all are present; otherwise it throws
 * naming the first absent ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBluetoothPrinter;

  @NonNull
  public final Button btnWifiPrinter;

  @NonNull
  public final TextView label;

  /**
   * This field is a nested binding holder built from the included toolbar's root, not a view of
   * this layout.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, with every
   * view already resolved.
   */
  private ActivityPrinterBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent, and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run btn_bluetooth_printer, btn_wifi_printer, label, tool_bar_am, tv_title. A null
    // breaks out of this block with id still naming the view that failed.
    missingId: {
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
      // The included toolbar is taken as a plain View; ToolbarAmRetBinding.bind is what types and
      // binds its contents.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // This nested bind runs before tv_title is looked up, so it runs whenever the first four
      // lookups succeed.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The lookup is scoped to rootView and its descendants, so the result comes only from this
      // layout's hierarchy.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityPrinterBinding((RelativeLayout) rootView, btnBluetoothPrinter,
          btnWifiPrinter, label, binding_toolBarAm, tvTitle);
    }
    // Reports the failing ID by its package:id/name form, for example the label entry when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
