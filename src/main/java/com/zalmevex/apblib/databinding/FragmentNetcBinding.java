/*
 * Binds the fragment_netc layout to typed fields: inflate builds the view tree and hands its root
 * to bind. bind finds a CardView and a RecyclerView below a ConstraintLayout root and keeps all
 * three in one holder whose fields never change. Callers may also call bind directly on a tree
 * inflated elsewhere. Both paths end in the same checks, so a layout lacking either child fails at
 * bind time rather than on first use.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentNetcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFastag;

  @NonNull
  public final RecyclerView netcRecycView;

  /**
   * Private, so every instance comes from bind after both children have been found.
   */
  private FragmentNetcBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFastag,
      @NonNull RecyclerView netcRecycView) {
    this.rootView = rootView;
    this.cvFastag = cvFastag;
    this.netcRecycView = netcRecycView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the new root rather than the parent, so bind
    // always gets the layout's own root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_netc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.cv_fastag;
      CardView cvFastag = ViewBindings.findChildViewById(rootView, id);
      if (cvFastag == null) {
        break missingId;
      }

      id = R.id.netc_recyc_view;
      RecyclerView netcRecycView = ViewBindings.findChildViewById(rootView, id);
      if (netcRecycView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNetcBinding((ConstraintLayout) rootView, cvFastag, netcRecycView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
