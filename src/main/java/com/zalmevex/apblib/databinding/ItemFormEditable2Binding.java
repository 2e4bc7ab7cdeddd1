/*
 * Binds the item_form_editable_2 layout, whose LinearLayout root holds a SecureInputView, a
 * TypefaceTextView label, an inner LinearLayout llEditable2 and a plain View vwDivider. inflate
 * builds the tree and hands the root to bind. bind resolves the four children in a fixed order and
 * wraps them with the root in an immutable holder. A missing child stops the binding with an
 * exception naming it.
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

public final class ItemFormEditable2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  @NonNull
  public final LinearLayout llEditable2;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vwDivider;

  private ItemFormEditable2Binding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull TypefaceTextView itemFormInputTextLabel, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditable2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below. parent, if given, supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_editable_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditable2Binding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in the order edit text, label, llEditable2, vwDivider. Each one overwrites id
      // before its null check, so the exception names the first absent view. For example, with
      // only vwDivider missing, the message ends in id/vwDivider.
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

      id = R.id.llEditable2;
      LinearLayout llEditable2 = ViewBindings.findChildViewById(rootView, id);
      if (llEditable2 == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only when
      // all four children were found.
      return new ItemFormEditable2Binding((LinearLayout) rootView, itemFormInputTextEditText,
          itemFormInputTextLabel, llEditable2, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
