/*
 * Wraps the fragment_m_atm_re_key_device layout, whose root is a FrameLayout, and exposes only
 * that root. No child views are looked up, so bind just checks for null and casts.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragmentMAtmReKeyDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMAtmReKeyDeviceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMAtmReKeyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when asked. A parent is required when attachToParent is true.
   */
  @NonNull
  public static FragmentMAtmReKeyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_atm_re_key_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null check is the only validation here. A root that is not a FrameLayout fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentMAtmReKeyDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMAtmReKeyDeviceBinding((FrameLayout) rootView);
  }
}
