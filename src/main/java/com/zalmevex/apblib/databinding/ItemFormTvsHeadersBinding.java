/*
 * Binds the item_form_tvs_headers layout, with a LinearLayout root, to typed fields for three
 * TypefaceTextView headers, an inner LinearLayout llEditable2 and a divider View. inflate builds
 * the views and passes the root to bind. bind resolves all five children by id in a fixed order
 * and stops at the first that is absent.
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

public final class ItemFormTvsHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemHeader1;

  @NonNull
  public final TypefaceTextView itemHeader2;

  @NonNull
  public final TypefaceTextView itemHeader3;

  @NonNull
  public final LinearLayout llEditable2;

  /**
   * Typed as a plain View, so any view type under the vwDivider id passes the lookup.
   */
  @NonNull
  public final View vwDivider;

  private ItemFormTvsHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemHeader1, @NonNull TypefaceTextView itemHeader2,
      @NonNull TypefaceTextView itemHeader3, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemHeader1 = itemHeader1;
    this.itemHeader2 = itemHeader2;
    this.itemHeader3 = itemHeader3;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTvsHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTvsHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params for root;
    // the manual addView then honours attachToParent.
    View root = inflater.inflate(R.layout.item_form_tvs_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTvsHeadersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.item_header1;
      TypefaceTextView itemHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader1 == null) {
        break missingId;
      }

      id = R.id.item_header2;
      TypefaceTextView itemHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader2 == null) {
        break missingId;
      }

      id = R.id.item_header3;
      TypefaceTextView itemHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader3 == null) {
        break missingId;
      }

      // llEditable2 is searched for like the headers, so a LinearLayout with this id must exist
      // below the root, or bind reports it as missing.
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

      // The root is cast only after every lookup succeeds, so a missing header is reported before
      // a wrong root type could throw ClassCastException.
      return new ItemFormTvsHeadersBinding((LinearLayout) rootView, itemHeader1, itemHeader2,
          itemHeader3, llEditable2, vwDivider);
    }
    // Example: if headers 1 and 2 are found and item_header3 is absent, id is item_header3 when
    // the break lands here, and that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
