/*
 * Wraps the item_form_post_button layout: a RelativeLayout root, exposed both by getRoot and as
 * itemFormPostButtonParent, holding one Button. bind requires that button under the root and
 * otherwise throws naming its id; inflate creates the layout and delegates to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormPostButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemFormPostButtonButtonSubmit;

  @NonNull
  public final RelativeLayout itemFormPostButtonParent;

  private ItemFormPostButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemFormPostButtonButtonSubmit,
      @NonNull RelativeLayout itemFormPostButtonParent) {
    this.rootView = rootView;
    this.itemFormPostButtonButtonSubmit = itemFormPostButtonButtonSubmit;
    this.itemFormPostButtonParent = itemFormPostButtonParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormPostButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormPostButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_post_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormPostButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      // The button is the only lookup, so its id is the only one the error below can report.
      id = R.id.item_form_post_button_button_submit;
      Button itemFormPostButtonButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemFormPostButtonButtonSubmit == null) {
        break missingId;
      }

      // Same object as rootView, cast rather than searched because findChildViewById looks only
      // below the root; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout itemFormPostButtonParent = (RelativeLayout) rootView;

      return new ItemFormPostButtonBinding((RelativeLayout) rootView,
          itemFormPostButtonButtonSubmit, itemFormPostButtonParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
