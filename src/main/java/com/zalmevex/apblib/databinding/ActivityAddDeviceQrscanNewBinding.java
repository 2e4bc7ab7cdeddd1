/*
 * Holds typed references to the views of the activity_add_device_qrscan_new layout, whose root is
 * a RelativeLayout. Besides plain views, it exposes the included toolbar as a nested
 * ToolbarAmRetBinding. inflate() builds the layout detached, optionally adds it to a parent, and
 * delegates to bind(). bind() checks seven children in a fixed order and throws
 * NullPointerException naming the first ID that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityAddDeviceQrscanNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final AppCompatTextView switchFlashlightButton;

  /**
   * A nested binding over the included toolbar layout, built by ToolbarAmRetBinding.bind rather
   * than held as a raw view.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final AppCompatTextView tvQrDesc;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView xxx;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityAddDeviceQrscanNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLine, @NonNull AppCompatTextView switchFlashlightButton,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull AppCompatTextView tvQrDesc,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView xxx,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.rlLine = rlLine;
    this.switchFlashlightButton = switchFlashlightButton;
    this.toolBarAm = toolBarAm;
    this.tvQrDesc = tvQrDesc;
    this.tvText = tvText;
    this.xxx = xxx;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceQrscanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceQrscanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the new root and not the parent;
    // attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.activity_add_device_qrscan_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceQrscanNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block to the throw below, with id still naming the
    // missing view.
    missingId: {
      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.switchFlashlightButton;
      AppCompatTextView switchFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlightButton == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Looked up as a plain View because only its own binding knows the toolbar's inner
      // structure.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Binding the included toolbar checks its own children; if one is missing, that nested bind
      // throws before the remaining views here are looked up.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tvQrDesc;
      AppCompatTextView tvQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrDesc == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.xxx;
      AppCompatTextView xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAddDeviceQrscanNewBinding((RelativeLayout) rootView, rlLine,
          switchFlashlightButton, binding_toolBarAm, tvQrDesc, tvText, xxx, zxingBarcodeScanner);
    }
    // The message names the missing ID by resource name, taken from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
