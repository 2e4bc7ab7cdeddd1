/*
 * Binds item_dropdown_simple, whose whole layout is a single TextView used as both the root and
 * the tvDropdown field. bind does no child lookup, only a null check and a cast.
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

public final class ItemDropdownSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDropdown;

  private ItemDropdownSimpleBinding(@NonNull TextView rootView, @NonNull TextView tvDropdown) {
    this.rootView = rootView;
    this.tvDropdown = tvDropdown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_dropdown_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; the same reference is passed twice, so
    // getRoot() and tvDropdown are one view.
    TextView tvDropdown = (TextView) rootView;

    return new ItemDropdownSimpleBinding(tvDropdown, tvDropdown);
  }
}
