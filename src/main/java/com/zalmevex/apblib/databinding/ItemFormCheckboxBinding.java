/*
 * Binds the item_form_checkbox layout, a RelativeLayout root around one CheckBox, into typed
 * fields. inflate creates the layout and hands the root to bind. bind looks up the checkbox and
 * reuses the root as the parent field, so the two root references always point to the same view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemFormCheckboxCheckbox;

  /**
   * This field is identical to rootView and is never looked up, so no error path exists for it.
   */
  @NonNull
  public final RelativeLayout itemFormCheckboxParent;

  private ItemFormCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFormCheckboxCheckbox,
      @NonNull RelativeLayout itemFormCheckboxParent) {
    this.rootView = rootView;
    this.itemFormCheckboxCheckbox = itemFormCheckboxCheckbox;
    this.itemFormCheckboxParent = itemFormCheckboxParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_form_checkbox, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Only the checkbox id can be reported missing, because it is the sole lookup in this block.
    missingId: {
      id = R.id.item_form_checkbox_checkbox;
      CheckBox itemFormCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemFormCheckboxCheckbox == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after the checkbox
      // lookup has already succeeded.
      RelativeLayout itemFormCheckboxParent = (RelativeLayout) rootView;

      return new ItemFormCheckboxBinding((RelativeLayout) rootView, itemFormCheckboxCheckbox,
          itemFormCheckboxParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
