/*
 * Binds item_filter, a LinearLayout row holding one required CheckBox. inflate creates the row,
 * and bind finds the checkbox by id. bind then returns the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filterItemCheckbox;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filterItemCheckbox) {
    this.rootView = rootView;
    this.filterItemCheckbox = filterItemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Only one lookup, so any failure here names filter_item_checkbox; a view with this id that
      // is not a CheckBox throws ClassCastException instead.
      id = R.id.filter_item_checkbox;
      CheckBox filterItemCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterItemCheckbox == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) rootView, filterItemCheckbox);
    }
    // getResourceName yields the package:type/entry form, so the message ends in
    // id/filter_item_checkbox after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
