/*
 * Wraps the fragment_auth_debit_card layout, which exposes no child views by id, so the binding
 * holds only its FrameLayout root. inflate creates the tree and hands it to bind, which only
 * checks for null and casts.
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

public final class FragmentAuthDebitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAuthDebitCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthDebitCardBinding bind(@NonNull View rootView) {
    // The null test runs despite @NonNull because the annotation is not enforced at run time. A
    // non-null view of another class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAuthDebitCardBinding((FrameLayout) rootView);
  }
}
