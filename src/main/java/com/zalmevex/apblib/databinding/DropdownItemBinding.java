/*
 * Binds the dropdown_item layout, whose root is itself the single TextView, so no child lookup is
 * needed. inflate creates the view and passes it to bind, which wraps it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class DropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemLabel;

  private DropdownItemBinding(@NonNull TextView rootView, @NonNull TextView tvItemLabel) {
    this.rootView = rootView;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookup the other bindings use, because there is no
    // child to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself, so tvItemLabel and getRoot return the same object; the cast
    // throws ClassCastException if the root is another view type.
    TextView tvItemLabel = (TextView) rootView;

    return new DropdownItemBinding((TextView) rootView, tvItemLabel);
  }
}
