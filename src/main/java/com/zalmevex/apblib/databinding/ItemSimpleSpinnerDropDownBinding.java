/*
 * Wraps item_simple_spinner_drop_down, a RelativeLayout holding one CheckedTextView, so the row
 * can be inflated and its text view reached without further lookups. bind searches for
 * cTvSpinnerValue and throws with that resource's name if it is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemSimpleSpinnerDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView cTvSpinnerValue;

  private ItemSimpleSpinnerDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView cTvSpinnerValue) {
    this.rootView = rootView;
    this.cTvSpinnerValue = cTvSpinnerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_spinner_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required view, this is the only id the exception can name.
      id = R.id.cTvSpinnerValue;
      CheckedTextView cTvSpinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (cTvSpinnerValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ItemSimpleSpinnerDropDownBinding((RelativeLayout) rootView, cTvSpinnerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
