/*
 * Binds the fragment_add_device_qr layout, whose root is a RelativeLayout, to six typed view
 * fields. inflate builds the tree and passes its root to bind. bind looks up each view by id,
 * stops at the first one missing and reports it by resource name, and otherwise casts the root and
 * builds the binding. None of the lookups produce a nested binding, so the object is complete once
 * bind returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentAddDeviceQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llQrcamera;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final AppCompatTextView switchFlashlightButton;

  @NonNull
  public final AppCompatTextView tvQrDesc;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Bound under the id xxx exactly as named. bind requires it like every other view, so removing
   * that id from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView xxx;

  private FragmentAddDeviceQrBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llQrcamera, @NonNull RelativeLayout rlLine,
      @NonNull AppCompatTextView switchFlashlightButton, @NonNull AppCompatTextView tvQrDesc,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView xxx) {
    this.rootView = rootView;
    this.llQrcamera = llQrcamera;
    this.rlLine = rlLine;
    this.switchFlashlightButton = switchFlashlightButton;
    this.tvQrDesc = tvQrDesc;
    this.tvText = tvText;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is detached, and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_device_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each failed lookup leaves id at the view it was seeking. For example, a null for tvQrDesc
    // skips tvText and xxx and jumps straight to the throw.
    missingId: {
      id = R.id.ll_qrcamera;
      LinearLayoutCompat llQrcamera = ViewBindings.findChildViewById(rootView, id);
      if (llQrcamera == null) {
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

      // The cast assumes the layout root is a RelativeLayout. A view of another type passed to
      // bind fails here with ClassCastException, after all lookups have passed.
      return new FragmentAddDeviceQrBinding((RelativeLayout) rootView, llQrcamera, rlLine,
          switchFlashlightButton, tvQrDesc, tvText, xxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
