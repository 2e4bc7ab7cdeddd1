/*
 * Wraps the frag_inhouse_esign layout, which exposes no child views, only its ConstraintLayout
 * root. bind therefore does no id lookups; it checks the view for null and casts it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragInhouseEsignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragInhouseEsignBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInhouseEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInhouseEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps the returned root the layout's own view rather than the
    // parent.
    View root = inflater.inflate(R.layout.frag_inhouse_esign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInhouseEsignBinding bind(@NonNull View rootView) {
    // No child is required here, so a null root is the only case bind reports with a
    // NullPointerException; a root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragInhouseEsignBinding((ConstraintLayout) rootView);
  }
}
