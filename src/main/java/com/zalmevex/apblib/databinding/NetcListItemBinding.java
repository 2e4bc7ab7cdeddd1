/*
 * Binds the netc_list_item layout: a ConstraintLayout root with one ImageView and one TextView.
 * inflate creates the view and delegates to bind. bind looks up imageView2 and then textView15,
 * constructs the binding only when both are found, and otherwise throws naming the id it could not
 * find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class NetcListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView15;

  /**
   * Private, and bind is the only path to it, so both child fields are non-null.
   */
  private NetcListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView textView15) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters; it is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.netc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetcListItemBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, which can
      // happen only once both children were found.
      return new NetcListItemBinding((ConstraintLayout) rootView, imageView2, textView15);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
