/*
 * Binds fragment_new_apb_home, whose root is itself the FrameLayout exposed as contentFrameApb, so
 * no child lookups are needed. inflate creates the tree and calls bind, which only checks for null
 * and casts.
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

public final class FragmentNewApbHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrameApb;

  private FragmentNewApbHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrameApb) {
    this.rootView = rootView;
    this.contentFrameApb = contentFrameApb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewApbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewApbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_apb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewApbHomeBinding bind(@NonNull View rootView) {
    // With no lookups, this is the only check on the argument, and it fails before the cast would.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrameApb and rootView are the same FrameLayout, so changes made through either field
    // affect one view.
    FrameLayout contentFrameApb = (FrameLayout) rootView;

    return new FragmentNewApbHomeBinding((FrameLayout) rootView, contentFrameApb);
  }
}
