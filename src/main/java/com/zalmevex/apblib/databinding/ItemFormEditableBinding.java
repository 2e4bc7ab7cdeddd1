/*
 * Binds the item_form_editable layout. inflate builds the LinearLayout tree and passes the root to
 * bind, which finds the TypefaceTextView label and the SecureInputView value by ID and builds the
 * holder. The itemFormInputNonEditable field is the root itself rather than a child.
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
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ItemFormEditableBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormEditableLabel;

  @NonNull
  public final SecureInputView itemFormEditableValue;

  @NonNull
  public final LinearLayout itemFormInputNonEditable;

  private ItemFormEditableBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormEditableLabel,
      @NonNull SecureInputView itemFormEditableValue,
      @NonNull LinearLayout itemFormInputNonEditable) {
    this.rootView = rootView;
    this.itemFormEditableLabel = itemFormEditableLabel;
    this.itemFormEditableValue = itemFormEditableValue;
    this.itemFormInputNonEditable = itemFormInputNonEditable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. A true attachToParent requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_form_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditableBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // The label is looked up before the value, so if both are missing the label's ID is the one
      // reported.
      id = R.id.item_form_editable_label;
      TypefaceTextView itemFormEditableLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormEditableLabel == null) {
        break missingId;
      }

      id = R.id.item_form_editable_value;
      SecureInputView itemFormEditableValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormEditableValue == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so itemFormInputNonEditable and rootView are the same
      // object. A root that is not a LinearLayout throws ClassCastException only after both
      // children were found.
      LinearLayout itemFormInputNonEditable = (LinearLayout) rootView;

      return new ItemFormEditableBinding((LinearLayout) rootView, itemFormEditableLabel,
          itemFormEditableValue, itemFormInputNonEditable);
    }
    // Reached only through break, so id is always the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
