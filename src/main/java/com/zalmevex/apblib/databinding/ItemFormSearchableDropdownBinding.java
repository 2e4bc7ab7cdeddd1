/*
 * Binds the item_form_searchable_dropdown layout to typed fields: a RelativeLayout root, an
 * InstantAutoComplete and its TextInputLayout. Both inflate overloads end in bind, which can also
 * take a root inflated elsewhere. bind looks up each required child by id and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormSearchableDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InstantAutoComplete itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  private ItemFormSearchableDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull InstantAutoComplete itemFormInputSsan,
      @NonNull TextInputLayout itemFormInputSsanTextInputLayout,
      @NonNull RelativeLayout itemFormSsanParent) {
    this.rootView = rootView;
    this.itemFormInputSsan = itemFormInputSsan;
    this.itemFormInputSsanTextInputLayout = itemFormInputSsanTextInputLayout;
    this.itemFormSsanParent = itemFormSsanParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_form_searchable_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.item_form_input_ssan;
      InstantAutoComplete itemFormInputSsan = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // This field is cast, not looked up, so it is the same object getRoot() returns; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      return new ItemFormSearchableDropdownBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent);
    }
    // Reached only by a break, with id left at the failed lookup. Example: if the
    // InstantAutoComplete is found but the TextInputLayout is not, the message names
    // item_form_input_ssan_textInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
