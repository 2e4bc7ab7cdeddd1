/*
 * Binds the item_input_search_text layout: a RelativeLayout root holding an AutoCompleteTextView
 * and a Material TextInputLayout. Inflation feeds the root to bind, which checks both children in
 * order and throws for the first one not found. The root is exposed twice, through getRoot and
 * through itemDropdownParent.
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

public final class ItemInputSearchTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemDropdownParent;

  @NonNull
  public final AutoCompleteTextView refInputSearchTextAutoCompleteTextView;

  @NonNull
  public final TextInputLayout refInputSearchTextTextInputLayout;

  private ItemInputSearchTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemDropdownParent,
      @NonNull AutoCompleteTextView refInputSearchTextAutoCompleteTextView,
      @NonNull TextInputLayout refInputSearchTextTextInputLayout) {
    this.rootView = rootView;
    this.itemDropdownParent = itemDropdownParent;
    this.refInputSearchTextAutoCompleteTextView = refInputSearchTextAutoCompleteTextView;
    this.refInputSearchTextTextInputLayout = refInputSearchTextTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_search_text, parent, false);
    // Attaching happens only after inflation with attachToParent false, so the parent must be
    // non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSearchTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // itemDropdownParent is the root itself, taken by cast rather than by a child lookup, so it
      // has no missing-ID check and is the same object getRoot returns.
      RelativeLayout itemDropdownParent = (RelativeLayout) rootView;

      id = R.id.ref_input_search_text_AutoCompleteTextView;
      AutoCompleteTextView refInputSearchTextAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (refInputSearchTextAutoCompleteTextView == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it still holds the ID that
      // failed; e.g. a present AutoCompleteTextView but an absent TextInputLayout reports
      // ref_input_search_text_TextInputLayout.
      id = R.id.ref_input_search_text_TextInputLayout;
      TextInputLayout refInputSearchTextTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (refInputSearchTextTextInputLayout == null) {
        break missingId;
      }

      // Both root arguments receive the same RelativeLayout instance.
      return new ItemInputSearchTextBinding((RelativeLayout) rootView, itemDropdownParent,
          refInputSearchTextAutoCompleteTextView, refInputSearchTextTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
