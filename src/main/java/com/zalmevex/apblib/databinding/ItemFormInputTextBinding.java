/*
 * Binds the item_form_input_text layout, a RelativeLayout holding a SecureInputView and a
 * TextInputLayout. inflate builds the tree and hands its root to bind. bind finds both views by ID
 * and builds an immutable holder, or throws naming the missing one. itemFormInputTextParent refers
 * to the root itself, not to a looked-up child.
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormInputTextBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  @NonNull
  public final RelativeLayout itemFormInputTextParent;

  @NonNull
  public final TextInputLayout itemFormInputTextTextInputLayout;

  private ItemFormInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull RelativeLayout itemFormInputTextParent,
      @NonNull TextInputLayout itemFormInputTextTextInputLayout) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextParent = itemFormInputTextParent;
    this.itemFormInputTextTextInputLayout = itemFormInputTextTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under this method's control. parent gives layout
    // params when present, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputTextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.item_form_input_text_editText;
      // The edit text is looked up first, so if both required views are missing the error names
      // item_form_input_text_editText.
      SecureInputView itemFormInputTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      // Obtained by cast, not lookup, so this field and rootView are one object. A
      // non-RelativeLayout root throws ClassCastException here, before the TextInputLayout lookup.
      RelativeLayout itemFormInputTextParent = (RelativeLayout) rootView;

      id = R.id.item_form_input_text_textInputLayout;
      TextInputLayout itemFormInputTextTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormInputTextBinding((RelativeLayout) rootView, itemFormInputTextEditText,
          itemFormInputTextParent, itemFormInputTextTextInputLayout);
    }
    // Only reached through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
