/*
 * Gives typed access to the item_input_text layout, whose root is a Material TextInputLayout
 * wrapping an AutoCompleteTextView. bind looks up the text field by ID and reuses the root itself
 * as the layout field. It throws with the ID if the field is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemInputTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView refInputTextEt;

  @NonNull
  public final TextInputLayout refInputTextIl;

  private ItemInputTextBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView refInputTextEt, @NonNull TextInputLayout refInputTextIl) {
    this.rootView = rootView;
    this.refInputTextEt = refInputTextEt;
    this.refInputTextIl = refInputTextIl;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the separate addView call below does it, and that call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ref_input_text_et;
      AutoCompleteTextView refInputTextEt = ViewBindings.findChildViewById(rootView, id);
      if (refInputTextEt == null) {
        break missingId;
      }

      // refInputTextIl is the root cast to TextInputLayout, not a looked-up child, so it and
      // getRoot refer to the same view and no ID check applies.
      TextInputLayout refInputTextIl = (TextInputLayout) rootView;

      // A root of another type fails at the casts with ClassCastException instead of the
      // missing-view error.
      return new ItemInputTextBinding((TextInputLayout) rootView, refInputTextEt, refInputTextIl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
