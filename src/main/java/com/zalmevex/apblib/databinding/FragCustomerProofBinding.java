/*
 * Binds the frag_customer_proof layout, whose ConstraintLayout root holds one required title
 * TextView. inflate builds the tree and bind looks up the title, so a returned binding has both
 * references set.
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

public final class FragCustomerProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomerProofTitle;

  private FragCustomerProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerProofTitle) {
    this.rootView = rootView;
    this.tvCustomerProofTitle = tvCustomerProofTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_customer_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerProofBinding bind(@NonNull View rootView) {
    int id = R.id.tv_customer_proof_title;
    TextView tvCustomerProofTitle = ViewBindings.findChildViewById(rootView, id);
    // With a single required view the check is a plain if rather than a labelled block, but the
    // failure is the same NullPointerException naming the id.
    if (tvCustomerProofTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root to ConstraintLayout means a layout whose root is another type fails here
    // with a ClassCastException.
    return new FragCustomerProofBinding((ConstraintLayout) rootView, tvCustomerProofTitle);
  }
}
