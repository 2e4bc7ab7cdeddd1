/*
 * Wraps the my_home_fragment layout: a FrameLayout root holding two RecyclerViews, two
 * SwipeRefreshLayouts and a ConstraintLayout. inflate creates the tree and passes its root to
 * bind. bind first takes the root as contentMyHomeFrame, then looks up the five children in order,
 * and builds the binding only if all of them exist. A child that cannot be found ends bind with a
 * NullPointerException naming its id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class MyHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout contentMyHomeFrame;

  @NonNull
  public final RecyclerView dashRecyclerview;

  @NonNull
  public final ConstraintLayout llcWarning;

  @NonNull
  public final RecyclerView newDashRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutNewHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutOldHome;

  /**
   * Called only by bind after every lookup succeeds, so every field is non-null.
   */
  private MyHomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentMyHomeFrame, @NonNull RecyclerView dashRecyclerview,
      @NonNull ConstraintLayout llcWarning, @NonNull RecyclerView newDashRecyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutNewHome,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutOldHome) {
    this.rootView = rootView;
    this.contentMyHomeFrame = contentMyHomeFrame;
    this.dashRecyclerview = dashRecyclerview;
    this.llcWarning = llcWarning;
    this.newDashRecyclerview = newDashRecyclerview;
    this.swipeRefreshLayoutNewHome = swipeRefreshLayoutNewHome;
    this.swipeRefreshLayoutOldHome = swipeRefreshLayoutOldHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent only supplies layout parameters; attaching stays a
    // separate step that the caller chooses.
    View root = inflater.inflate(R.layout.my_home_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, before any missing id could be reported; unlike the other
      // fields, this one cannot trigger the break.
      FrameLayout contentMyHomeFrame = (FrameLayout) rootView;

      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.llcWarning;
      ConstraintLayout llcWarning = ViewBindings.findChildViewById(rootView, id);
      if (llcWarning == null) {
        break missingId;
      }

      id = R.id.new_dash_recyclerview;
      RecyclerView newDashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (newDashRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_new_home;
      SwipeRefreshLayout swipeRefreshLayoutNewHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutNewHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_old_home;
      SwipeRefreshLayout swipeRefreshLayoutOldHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutOldHome == null) {
        break missingId;
      }

      return new MyHomeFragmentBinding((FrameLayout) rootView, contentMyHomeFrame, dashRecyclerview,
          llcWarning, newDashRecyclerview, swipeRefreshLayoutNewHome, swipeRefreshLayoutOldHome);
    }
    // id holds the last id assigned before the break; for example, it holds the
    // swipe_refresh_layout_old_home id if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
