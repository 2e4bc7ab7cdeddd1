/*
 * Holds typed references into item_selected_filter: the ConstraintLayout root and one TextView.
 * bind needs only a single lookup, since clFilterItems is the root itself. It throws a
 * NullPointerException naming the filterText id if that view is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemSelectedFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root and as getRoot()'s result; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clFilterItems;

  @NonNull
  public final TextView filterText;

  private ItemSelectedFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterItems, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.clFilterItems = clFilterItems;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_filter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any id
      // search. id is still unassigned here, which compiles because no break can happen before the
      // next assignment.
      ConstraintLayout clFilterItems = (ConstraintLayout) rootView;

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      return new ItemSelectedFilterBinding((ConstraintLayout) rootView, clFilterItems, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
