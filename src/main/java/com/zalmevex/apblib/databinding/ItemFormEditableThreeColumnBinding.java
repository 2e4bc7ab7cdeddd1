/*
 * Binds the item_form_editable_three_column layout, whose LinearLayout root holds a
 * SecureInputView, two TypefaceTextViews and an inner LinearLayout llEditable2. The two
 * TypefaceTextViews are a label and an original value. inflate builds the tree and passes its root
 * to bind. bind finds the four children by ID and wraps them with the root, or throws naming the
 * first one absent.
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

public final class ItemFormEditableThreeColumnBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  @NonNull
  public final TypefaceTextView itemFormTextOriginalValue;

  @NonNull
  public final LinearLayout llEditable2;

  private ItemFormEditableThreeColumnBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull TypefaceTextView itemFormInputTextLabel,
      @NonNull TypefaceTextView itemFormTextOriginalValue, @NonNull LinearLayout llEditable2) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormTextOriginalValue = itemFormTextOriginalValue;
    this.llEditable2 = llEditable2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached by hand below. parent gives layout params when
    // present, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_editable_three_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Four lookups run in a fixed order, and the shared id variable is overwritten before each.
      // Suppose only the original-value text is missing: the exception names
      // item_form_text_original_value, and the edit text and label already found are discarded.
      id = R.id.item_form_input_text_editText;
      SecureInputView itemFormInputTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TypefaceTextView itemFormInputTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_text_original_value;
      TypefaceTextView itemFormTextOriginalValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTextOriginalValue == null) {
        break missingId;
      }

      id = R.id.llEditable2;
      LinearLayout llEditable2 = ViewBindings.findChildViewById(rootView, id);
      if (llEditable2 == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only when
      // every child is present.
      return new ItemFormEditableThreeColumnBinding((LinearLayout) rootView,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormTextOriginalValue,
          llEditable2);
    }
    // getResourceName turns the int ID into a package:type/entry string, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
