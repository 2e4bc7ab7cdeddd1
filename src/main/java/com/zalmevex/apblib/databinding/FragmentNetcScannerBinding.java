/*
 * Binds fragment_netc_scanner, whose ConstraintLayout root holds a nested ConstraintLayout and an
 * ImageButton, to typed fields. Both inflate overloads route through bind, which looks up each
 * child by id below the root. bind stops at the first absent child and throws with that id's
 * resource name; on success it returns a holder with final fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentNetcScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scannerLayout;

  @NonNull
  public final ImageButton switchFlashlightButton;

  private FragmentNetcScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scannerLayout, @NonNull ImageButton switchFlashlightButton) {
    this.rootView = rootView;
    this.scannerLayout = scannerLayout;
    this.switchFlashlightButton = switchFlashlightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetcScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetcScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_netc_scanner, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetcScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.scanner_layout;
      ConstraintLayout scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.switchFlashlightButton;
      ImageButton switchFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlightButton == null) {
        break missingId;
      }

      return new FragmentNetcScannerBinding((ConstraintLayout) rootView, scannerLayout,
          switchFlashlightButton);
    }
    // Reached only through a break, so id holds the first id not found; getResourceName turns it
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
