/*
 * Wraps the apb_main_layout tree, whose root is itself a FrameLayout held twice: privately as the
 * root for getRoot and publicly as frameApb. Inflating hands the view to bind, which needs no id
 * lookup because the container is the root itself.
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

public final class ApbMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameApb;

  private ApbMainLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameApb) {
    this.rootView = rootView;
    this.frameApb = frameApb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.apb_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbMainLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameApb and rootView are the same object; a root that is not a FrameLayout fails this cast
    // with ClassCastException.
    FrameLayout frameApb = (FrameLayout) rootView;

    return new ApbMainLayoutBinding((FrameLayout) rootView, frameApb);
  }
}
