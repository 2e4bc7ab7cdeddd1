/*
 * Binds the item_form_headers layout, a LinearLayout holding left and right header TextViews.
 * inflate builds the tree and hands the root to bind. bind finds both TextViews by ID and builds
 * the holder, or throws an exception naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormHeadersBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFormHeaderLeft;

  @NonNull
  public final TextView itemFormHeaderRight;

  private ItemFormHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFormHeaderLeft, @NonNull TextView itemFormHeaderRight) {
    this.rootView = rootView;
    this.itemFormHeaderLeft = itemFormHeaderLeft;
    this.itemFormHeaderRight = itemFormHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. parent supplies layout params when given, and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHeadersBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.item_form_header_left;
      // Searches inside the root's children, not the root, so both headers must be descendants.
      // The left header is checked first and is the one named if both are absent.
      TextView itemFormHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemFormHeaderLeft == null) {
        break missingId;
      }

      id = R.id.item_form_header_right;
      TextView itemFormHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (itemFormHeaderRight == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root throws ClassCastException only after
      // both headers are found.
      return new ItemFormHeadersBinding((LinearLayout) rootView, itemFormHeaderLeft,
          itemFormHeaderRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
