/*
 * Binds the matm_fragment_activity_log layout, a ConstraintLayout root with one required TextView
 * child. Both inflate overloads pass the inflated root to bind. bind either returns the binding or
 * throws naming the missing id.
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

public final class MatmFragmentActivityLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.tv_customer_details is a single id constant that the cash-withdrawal binding also looks
   * up. Each binding searches only beneath its own root, so the two never collide.
   */
  @NonNull
  public final TextView tvCustomerDetails;

  private MatmFragmentActivityLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerDetails) {
    this.rootView = rootView;
    this.tvCustomerDetails = tvCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, rather than through inflate, keeps the returned view as this layout's
    // root for bind.
    View root = inflater.inflate(R.layout.matm_fragment_activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentActivityLogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_customer_details;
      TextView tvCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after the child
      // was found.
      return new MatmFragmentActivityLogBinding((ConstraintLayout) rootView, tvCustomerDetails);
    }
    // The resource name gives the message the id's package:type/entry form instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
