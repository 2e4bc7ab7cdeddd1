/*
 * Binds the item_form_radio_button layout: a LinearLayout root with three children, a
 * SecureInputView, an AppCompatRadioButton and a divider typed as plain View. inflate creates the
 * layout and delegates to bind. bind looks the children up in that order and builds the binding
 * only if all three exist; otherwise it throws with the name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ItemFormRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputEdit;

  @NonNull
  public final AppCompatRadioButton itemFormInputRadio;

  @NonNull
  public final View vwDivider;

  private ItemFormRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputEdit,
      @NonNull AppCompatRadioButton itemFormInputRadio, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputEdit = itemFormInputEdit;
    this.itemFormInputRadio = itemFormInputRadio;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRadioButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The order of these three checks decides which id the error names when several are absent;
      // item_form_input_edit is reported first.
      id = R.id.item_form_input_edit;
      SecureInputView itemFormInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputEdit == null) {
        break missingId;
      }

      id = R.id.item_form_input_radio;
      AppCompatRadioButton itemFormInputRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputRadio == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes, whereas the two lookups
      // above fail with ClassCastException if the view found has another class.
      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups succeeded.
      return new ItemFormRadioButtonBinding((LinearLayout) rootView, itemFormInputEdit,
          itemFormInputRadio, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
