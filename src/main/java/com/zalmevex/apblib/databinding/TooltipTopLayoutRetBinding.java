/*
 * Gives typed access to the views of the tooltip_top_layout_ret layout. It looks up the same two
 * child ids as TooltipBottomLayoutRetBinding, but expects a LinearLayout root. Inflating goes
 * through bind, which checks both children and then builds the binding. A missing child ends in an
 * exception naming its id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TooltipTopLayoutRetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipTopLayoutRetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tooltipNavUp, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipNavUp = tooltipNavUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipTopLayoutRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipTopLayoutRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_top_layout_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipTopLayoutRetBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // Each miss leaves the block at once, so only the first absent child, in field order, is
    // named.
    missingId: {
      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // Casting to LinearLayout makes a layout whose root is some other ViewGroup fail here with
      // ClassCastException.
      return new TooltipTopLayoutRetBinding((LinearLayout) rootView, tooltipNavUp, tooltipText);
    }
    // Turning the failing id into its resource name makes the exception name the view, such as
    // id/tooltip_nav_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
