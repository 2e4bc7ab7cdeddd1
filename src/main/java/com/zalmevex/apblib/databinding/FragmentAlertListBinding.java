/*
 * Binds the two children of the fragment_alert_list layout, whose root must be a ConstraintLayout:
 * a RecyclerView under rv_notices, and a nested LayoutEmptyNotificationBinding built from the view
 * under lt_empty. inflate creates the tree and passes its root to bind, which throws, naming the
 * first of the two ids not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentAlertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made from the lt_empty view, not the view itself.
   */
  @NonNull
  public final LayoutEmptyNotificationBinding ltEmpty;

  @NonNull
  public final RecyclerView rvNotices;

  private FragmentAlertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyNotificationBinding ltEmpty, @NonNull RecyclerView rvNotices) {
    this.rootView = rootView;
    this.ltEmpty = ltEmpty;
    this.rvNotices = rvNotices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lt_empty;
      View ltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ltEmpty == null) {
        break missingId;
      }
      // Built only after the null check, so a missing lt_empty is reported by name before this
      // nested bind runs.
      LayoutEmptyNotificationBinding binding_ltEmpty = LayoutEmptyNotificationBinding.bind(ltEmpty);

      id = R.id.rv_notices;
      RecyclerView rvNotices = ViewBindings.findChildViewById(rootView, id);
      if (rvNotices == null) {
        break missingId;
      }

      return new FragmentAlertListBinding((ConstraintLayout) rootView, binding_ltEmpty, rvNotices);
    }
    // id is lt_empty if that view was missing, otherwise rv_notices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
