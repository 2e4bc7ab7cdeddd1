/*
 * Wraps the item_home_empty_widget layout as a holder for its ConstraintLayout root alone, with no
 * child views looked up, so binding fails only on a null or wrongly typed root.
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

public final class ItemHomeEmptyWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeEmptyWidgetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as root is added by hand after a detached
    // inflate.
    View root = inflater.inflate(R.layout.item_home_empty_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyWidgetBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView; the cast below would otherwise accept null
    // and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeEmptyWidgetBinding((ConstraintLayout) rootView);
  }
}
