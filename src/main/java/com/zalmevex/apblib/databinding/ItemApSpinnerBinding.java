/*
 * Binds the item_ap_spinner layout, whose root is a single TextView with no looked-up children.
 * bind does no id lookups; it checks the view for null, casts it, and uses that one view for both
 * fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemApSpinnerBinding implements ViewBinding {
  /**
   * Refers to the same object as textView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemApSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ap_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApSpinnerBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and produce a binding with null
    // fields; here it fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textView = (TextView) rootView;

    // The same view is passed twice, so getRoot() and textView are one object.
    return new ItemApSpinnerBinding(textView, textView);
  }
}
