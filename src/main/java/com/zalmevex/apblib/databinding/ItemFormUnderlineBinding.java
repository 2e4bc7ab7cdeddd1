/*
 * Wraps the item_form_underline layout, whose LinearLayout root has no child looked up by id, so
 * both fields of the holder point at that same root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemFormUnderlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFormUnderlineParent;

  private ItemFormUnderlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFormUnderlineParent) {
    this.rootView = rootView;
    this.itemFormUnderlineParent = itemFormUnderlineParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormUnderlineBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; without this check the cast below
    // would pass null through and the holder would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are checked, so for a non-null view the only way bind fails is a ClassCastException
    // when the view is not a LinearLayout.
    LinearLayout itemFormUnderlineParent = (LinearLayout) rootView;

    return new ItemFormUnderlineBinding((LinearLayout) rootView, itemFormUnderlineParent);
  }
}
