/*
 * Binds the views of the R.layout.e layout under a ConstraintLayout root. inflate inflates it,
 * optionally attaches it to a parent, and delegates to bind, which finds two included sub-layouts
 * and two plain views by id. Each included root is handed to its own binding class's bind as soon
 * as it is found, before the remaining lookups run. If any id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;

public final class DsFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding object rather than its root view; that root was found
   * under R.id.n.
   */
  @NonNull
  public final DsChangeNumberViewBinding includedChangeNumberId;

  @NonNull
  public final DsCustomHeaderViewBinding includedHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private DsFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DsChangeNumberViewBinding includedChangeNumberId,
      @NonNull DsCustomHeaderViewBinding includedHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedChangeNumberId = includedChangeNumberId;
    this.includedHeader = includedHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.n;
      View includedChangeNumberId = ViewBindings.findChildViewById(rootView, id);
      if (includedChangeNumberId == null) {
        break missingId;
      }
      // Only the include's root is located by id here; its contents are bound by
      // DsChangeNumberViewBinding.bind, which runs before the header lookup starts.
      DsChangeNumberViewBinding binding_includedChangeNumberId = DsChangeNumberViewBinding.bind(includedChangeNumberId);

      id = R.id.u;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      DsCustomHeaderViewBinding binding_includedHeader = DsCustomHeaderViewBinding.bind(includedHeader);

      id = R.id.j0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.C0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the cast runs only after all
      // four lookups pass.
      return new DsFragmentHomeBinding((ConstraintLayout) rootView, binding_includedChangeNumberId,
          binding_includedHeader, progressBar, recyclerView);
    }
    // The message names the first id whose lookup returned null, taken from the id variable the
    // failed step left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
