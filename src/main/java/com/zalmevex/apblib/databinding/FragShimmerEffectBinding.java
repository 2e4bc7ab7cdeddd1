/*
 * Binds the frag_shimmer_effect layout, whose root is a CardView, and exposes only that root. The
 * layout has no children bound by id, so bind just checks the root for null and casts it; inflate
 * creates the tree and calls bind as in the other bindings.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragShimmerEffectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private FragShimmerEffectBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShimmerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShimmerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_shimmer_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups to fail, this method cannot report a missing id; only a null or wrongly
   * typed root stops it.
   */
  @NonNull
  public static FragShimmerEffectBinding bind(@NonNull View rootView) {
    // No findChildViewById call here would dereference rootView, so this check is what stops a
    // binding with a null root being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a CardView; any other view type throws ClassCastException here.
    return new FragShimmerEffectBinding((CardView) rootView);
  }
}
