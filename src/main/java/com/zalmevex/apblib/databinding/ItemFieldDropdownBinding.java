/*
 * Binds item_field_dropdown, a layout made of one TextView that serves as both the root and
 * tvValue; bind only checks for null and casts.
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

public final class ItemFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private ItemFieldDropdownBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_field_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldDropdownBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvValue = (TextView) rootView;

    // Both constructor arguments are the same view, so setting text through tvValue changes the
    // view getRoot() returns.
    return new ItemFieldDropdownBinding(tvValue, tvValue);
  }
}
