/*
 * Holds the views of the frag_aadhar_pay_landing layout. inflate builds the view tree and hands
 * its root to bind, which finds each required child by ID and returns an instance that keeps the
 * root and those children. The error area is held as a nested binding, so its own children are
 * reached through errorView rather than looked up here.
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

public final class FragAadharPayLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View: bind builds it from the view found under R.id.error_view.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final TextView tvTitle;

  private FragAadharPayLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApbErrorLayoutBinding errorView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAadharPayLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAadharPayLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for the new root's layout parameters, while
    // attachment is left to the explicit addView below. A true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.frag_aadhar_pay_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAadharPayLandingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragAadharPayLandingBinding((ConstraintLayout) rootView, binding_errorView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
