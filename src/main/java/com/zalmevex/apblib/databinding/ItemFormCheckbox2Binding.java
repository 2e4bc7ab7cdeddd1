/*
 * Binds the item_form_checkbox_2 layout into typed fields: two TypefaceTextViews, an inner
 * LinearLayout and a divider view, under a LinearLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up the four children in order and throws if any is absent. The
 * constructor only stores the views, and the instance keeps no other state.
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

public final class ItemFormCheckbox2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  @NonNull
  public final TypefaceTextView itemFormInputTextValue;

  @NonNull
  public final LinearLayout llEditable2;

  /**
   * This field is typed as a plain View, so any view class carrying the vwDivider id satisfies the
   * lookup.
   */
  @NonNull
  public final View vwDivider;

  private ItemFormCheckbox2Binding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormInputTextLabel,
      @NonNull TypefaceTextView itemFormInputTextValue, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormInputTextValue = itemFormInputTextValue;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckbox2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckbox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding the view is done below, so bind sees this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_form_checkbox_2, parent, false);
    // Attaching requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckbox2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run label, value, llEditable2, divider; when several are absent, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.item_form_input_text_label;
      TypefaceTextView itemFormInputTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_value;
      TypefaceTextView itemFormInputTextValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextValue == null) {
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

      // The root cast runs only after all four lookups succeed, so a non-LinearLayout root
      // surfaces as a ClassCastException and not as a missing id.
      return new ItemFormCheckbox2Binding((LinearLayout) rootView, itemFormInputTextLabel,
          itemFormInputTextValue, llEditable2, vwDivider);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
