/*
 * Binds the item_form_group layout, whose root is itself a RecyclerView. bind needs no child
 * lookups and simply casts the root, so rootView and itemFormRecycler are the same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemFormGroupBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemFormRecycler;

  private ItemFormGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemFormRecycler) {
    this.rootView = rootView;
    this.itemFormRecycler = itemFormRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormGroupBinding bind(@NonNull View rootView) {
    // With no children to look up, there are only two failures. A null root is reported by this
    // check. A root that is not a RecyclerView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView itemFormRecycler = (RecyclerView) rootView;

    return new ItemFormGroupBinding((RecyclerView) rootView, itemFormRecycler);
  }
}
