/*
 * Binds the item_form_dropdown_new layout, a RelativeLayout holding a TextView label and an
 * AppCompatSpinner. inflate builds the tree and passes its root to bind, which finds both children
 * by ID or throws naming the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormDropdownNewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFormInputTextLabel;

  @NonNull
  public final AppCompatSpinner itemFormSpinner;

  private ItemFormDropdownNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFormInputTextLabel, @NonNull AppCompatSpinner itemFormSpinner) {
    this.rootView = rootView;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormSpinner = itemFormSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDropdownNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDropdownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand. A non-null parent still supplies its
    // layout params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_form_dropdown_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDropdownNewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.item_form_input_text_label;
      // Searches the root's descendants, not the root itself. The label is checked before the
      // spinner, so when both are absent only the label's ID is reported.
      TextView itemFormInputTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_spinner;
      AppCompatSpinner itemFormSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSpinner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // therefore fails on a missing child first if one is absent, and otherwise throws
      // ClassCastException here.
      return new ItemFormDropdownNewBinding((RelativeLayout) rootView, itemFormInputTextLabel,
          itemFormSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
