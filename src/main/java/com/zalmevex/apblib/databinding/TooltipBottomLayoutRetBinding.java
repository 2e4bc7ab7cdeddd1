/*
 * Gives typed access to the views of the tooltip_bottom_layout_ret layout: a ConstraintLayout root
 * holding an ImageView and a TextView. The inflate overloads create the view tree and hand its
 * root to bind, and bind resolves both children by id before it builds the binding. If either
 * child is absent, bind throws and names it, so a constructed binding always has both fields set.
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

public final class TooltipBottomLayoutRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipBottomLayoutRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tooltipNavUp, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipNavUp = tooltipNavUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBottomLayoutRetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller must supply them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBottomLayoutRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; whether the view is attached depends only on
    // attachToParent, through the addView below.
    View root = inflater.inflate(R.layout.tooltip_bottom_layout_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBottomLayoutRetBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // tooltip_nav_up is checked before tooltip_text, so when both are missing the error names
    // tooltip_nav_up.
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

      // The root must be a ConstraintLayout for this cast to succeed, even when both children were
      // found.
      return new TooltipBottomLayoutRetBinding((ConstraintLayout) rootView, tooltipNavUp,
          tooltipText);
    }
    // id still holds the id of the lookup that failed, so the message names that view's resource,
    // e.g. id/tooltip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
