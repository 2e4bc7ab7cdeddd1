/*
 * Binds the fragment_link_qr layout, whose root is a RelativeLayout, to five typed child views,
 * one of them a DecoratedBarcodeView from the barcodescanner library. inflate builds the tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and throws on the first
 * one absent; only when all are found does it store them through the private constructor.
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

public final class FragmentLinkQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final AppCompatTextView switchFlashlightButton;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView xxx;

  /**
   * Private, so a binding only exists after bind has found every child.
   */
  private FragmentLinkQrBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull RelativeLayout rlLine,
      @NonNull AppCompatTextView switchFlashlightButton, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView xxx) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.rlLine = rlLine;
    this.switchFlashlightButton = switchFlashlightButton;
    this.tvText = tvText;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand below, so that bind
    // receives the inflated root itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkQrBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if rl_line is absent, barcode_scanner is found, id becomes R.id.rl_line, that
    // lookup returns null, and the message names rl_line; the three remaining lookups never run.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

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

      // The cast assumes the layout's top element is a RelativeLayout; a root of another type
      // throws ClassCastException here.
      return new FragmentLinkQrBinding((RelativeLayout) rootView, barcodeScanner, rlLine,
          switchFlashlightButton, tvText, xxx);
    }
    // Converts the id held at the break into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
