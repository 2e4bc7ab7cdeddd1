/*
 * Binds item_dropdown, a text field with a dropdown: a RelativeLayout root holding a
 * TextInputLayout and an AutoCompleteTextView. inflate produces the root, and bind resolves the
 * two children, reusing the root itself as itemDropdownParent. A missing child stops the lookup
 * and throws with that child's resource name.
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

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemDropdownAutoCompleteTextView;

  /**
   * Same object that getRoot() returns; bind assigns it from rootView rather than by lookup.
   */
  @NonNull
  public final RelativeLayout itemDropdownParent;

  @NonNull
  public final TextInputLayout itemDropdownTextInputLayut;

  private ItemDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemDropdownAutoCompleteTextView,
      @NonNull RelativeLayout itemDropdownParent,
      @NonNull TextInputLayout itemDropdownTextInputLayut) {
    this.rootView = rootView;
    this.itemDropdownAutoCompleteTextView = itemDropdownAutoCompleteTextView;
    this.itemDropdownParent = itemDropdownParent;
    this.itemDropdownTextInputLayut = itemDropdownTextInputLayut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root itself; attachToParent true calls addView
    // on parent, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The autocomplete view is looked up first, so if both children are absent the exception
      // names it.
      id = R.id.item_dropdown_autoCompleteTextView;
      AutoCompleteTextView itemDropdownAutoCompleteTextView =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDropdownAutoCompleteTextView == null) {
        break missingId;
      }

      // No lookup and no break: the parent is the root itself, and id keeps the autocomplete id
      // until the next assignment.
      RelativeLayout itemDropdownParent = (RelativeLayout) rootView;

      id = R.id.item_dropdown_textInputLayut;
      TextInputLayout itemDropdownTextInputLayut = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemDropdownTextInputLayut == null) {
        break missingId;
      }

      // rootView is passed both as the root and as itemDropdownParent, so the two fields hold one
      // object.
      return new ItemDropdownBinding((RelativeLayout) rootView, itemDropdownAutoCompleteTextView,
          itemDropdownParent, itemDropdownTextInputLayut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
