/*
 * Binds the item_form_san layout: a RelativeLayout root, exposed both by getRoot and as
 * itemFormSsanParent, containing an AutoCompleteTextView and a TextInputLayout. inflate builds the
 * layout and delegates to bind. bind checks for both children and throws with the name of the
 * first missing id, or else constructs the binding.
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

public final class ItemFormSanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  private ItemFormSanBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormInputSsan,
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
  public static ItemFormSanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_san, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSanBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The text field is checked before its TextInputLayout, so if both are missing the error
      // names item_form_input_ssan.
      id = R.id.item_form_input_ssan;
      AutoCompleteTextView itemFormInputSsan = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only below the root, so this
      // is the same object as rootView; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      return new ItemFormSanBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent);
    }
    // id still holds the id of the lookup that returned null, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
