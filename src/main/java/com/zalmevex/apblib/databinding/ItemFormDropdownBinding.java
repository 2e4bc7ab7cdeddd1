/*
 * Binds the item_form_dropdown layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by ID and builds the immutable holder, or throws
 * naming the missing child. Callers use getRoot for the RelativeLayout root and the public fields
 * for the AutoCompleteTextView and the TextInputLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormDropdownBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormDropdown;

  @NonNull
  public final RelativeLayout itemFormDropdownParent;

  @NonNull
  public final TextInputLayout itemFormDropdownTextInputLayout;

  private ItemFormDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormDropdown,
      @NonNull RelativeLayout itemFormDropdownParent,
      @NonNull TextInputLayout itemFormDropdownTextInputLayout) {
    this.rootView = rootView;
    this.itemFormDropdown = itemFormDropdown;
    this.itemFormDropdownParent = itemFormDropdownParent;
    this.itemFormDropdownTextInputLayout = itemFormDropdownTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. A non-null parent
    // still supplies layout params to the root. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_form_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDropdownBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.item_form_dropdown;
      AutoCompleteTextView itemFormDropdown = ViewBindings.findChildViewById(rootView, id);
      if (itemFormDropdown == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so this field is the same object as rootView. A
      // root that is not a RelativeLayout throws ClassCastException here, before the second lookup
      // runs.
      RelativeLayout itemFormDropdownParent = (RelativeLayout) rootView;

      id = R.id.item_form_dropdown_textInputLayout;
      TextInputLayout itemFormDropdownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormDropdownTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormDropdownBinding((RelativeLayout) rootView, itemFormDropdown,
          itemFormDropdownParent, itemFormDropdownTextInputLayout);
    }
    // id holds the last ID tried. For example, a missing TextInputLayout is reported by a resource
    // name ending in id/item_form_dropdown_textInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
