/*
 * Binds the option_list_item_view layout, a LinearLayout root with a single TypefaceTextView under
 * the option_item_text id. Both inflate calls end in bind, so a binding exists only when that text
 * view is found.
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

public final class OptionListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView optionItemText;

  private OptionListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView optionItemText) {
    this.rootView = rootView;
    this.optionItemText = optionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes have nothing to resolve
    // against until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is always the item root.
    // Attaching is done here only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.option_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_item_text;
      // Only descendants of rootView are searched, so the id must sit on a child view. A null
      // result leads straight to the exception naming option_item_text.
      TypefaceTextView optionItemText = ViewBindings.findChildViewById(rootView, id);
      if (optionItemText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new OptionListItemViewBinding((LinearLayout) rootView, optionItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
