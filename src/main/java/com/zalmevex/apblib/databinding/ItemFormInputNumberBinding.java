/*
 * Binds the item_form_input_number layout, a RelativeLayout holding a SecureInputView and a
 * TextInputLayout. inflate builds the tree and passes the root to bind. bind finds both views by
 * ID and builds the holder, or throws naming the missing one. itemFormInputNumberParent is the
 * root itself, so it and getRoot return the same view.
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

public final class ItemFormInputNumberBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputNumberEditText;

  @NonNull
  public final RelativeLayout itemFormInputNumberParent;

  @NonNull
  public final TextInputLayout itemFormInputNumberTextInputLayout;

  private ItemFormInputNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormInputNumberEditText,
      @NonNull RelativeLayout itemFormInputNumberParent,
      @NonNull TextInputLayout itemFormInputNumberTextInputLayout) {
    this.rootView = rootView;
    this.itemFormInputNumberEditText = itemFormInputNumberEditText;
    this.itemFormInputNumberParent = itemFormInputNumberParent;
    this.itemFormInputNumberTextInputLayout = itemFormInputNumberTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below. A true attachToParent requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_form_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputNumberBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.item_form_input_number_editText;
      // The edit text is checked before the TextInputLayout, so with both missing only the edit
      // text's ID appears in the message.
      SecureInputView itemFormInputNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputNumberEditText == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException before the TextInputLayout is checked. This field and rootView
      // end up as the same object.
      RelativeLayout itemFormInputNumberParent = (RelativeLayout) rootView;

      id = R.id.item_form_input_number_textInputLayout;
      TextInputLayout itemFormInputNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputNumberTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormInputNumberBinding((RelativeLayout) rootView, itemFormInputNumberEditText,
          itemFormInputNumberParent, itemFormInputNumberTextInputLayout);
    }
    // id still holds the failing lookup's ID. For example, it is
    // item_form_input_number_textInputLayout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
