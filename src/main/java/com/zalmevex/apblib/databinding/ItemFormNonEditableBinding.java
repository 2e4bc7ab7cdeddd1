/*
 * Wraps the item_form_non_editable layout, whose root LinearLayout is exposed as
 * itemFormInputNonEditable alongside two text views found beneath it. inflate builds the layout
 * and calls bind, which checks for the two children and constructs the binding, or throws naming
 * the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemFormNonEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFormInputNonEditable;

  @NonNull
  public final TypefaceTextView itemFormNonEditableLabel;

  @NonNull
  public final TypefaceTextView itemFormNonEditableValue;

  private ItemFormNonEditableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFormInputNonEditable,
      @NonNull TypefaceTextView itemFormNonEditableLabel,
      @NonNull TypefaceTextView itemFormNonEditableValue) {
    this.rootView = rootView;
    this.itemFormInputNonEditable = itemFormInputNonEditable;
    this.itemFormNonEditableLabel = itemFormNonEditableLabel;
    this.itemFormNonEditableValue = itemFormNonEditableValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNonEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormNonEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_non_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormNonEditableBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The root is cast instead of looked up, because findChildViewById searches only below the
      // root. itemFormInputNonEditable and rootView are therefore the same object, and a root that
      // is not a LinearLayout throws ClassCastException before any child lookup.
      LinearLayout itemFormInputNonEditable = (LinearLayout) rootView;

      // The label is checked before the value, so if both are absent the exception names
      // item_form_non_editable_label.
      id = R.id.item_form_non_editable_label;
      TypefaceTextView itemFormNonEditableLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormNonEditableLabel == null) {
        break missingId;
      }

      id = R.id.item_form_non_editable_value;
      TypefaceTextView itemFormNonEditableValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormNonEditableValue == null) {
        break missingId;
      }

      return new ItemFormNonEditableBinding((LinearLayout) rootView, itemFormInputNonEditable,
          itemFormNonEditableLabel, itemFormNonEditableValue);
    }
    // id holds the id of the lookup that failed; the root cast above sets no id and cannot lead to
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
