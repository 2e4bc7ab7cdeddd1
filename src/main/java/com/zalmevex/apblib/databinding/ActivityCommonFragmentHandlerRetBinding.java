/*
 * Gives typed references to the common fragment-handler layout: a FrameLayout that holds report
 * content and an included toolbar with its own HomeToolbarWoNavdrawerRetBinding. inflate builds
 * the tree from R.layout.activity_common_fragment_handler_ret and calls bind. bind checks the
 * container first, then the toolbar view, and builds the nested binding from it. A missing view
 * throws, naming its resource.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityCommonFragmentHandlerRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainerReport;

  /**
   * Holds a nested binding, not a View, so the toolbar is accessed through that object.
   */
  @NonNull
  public final HomeToolbarWoNavdrawerRetBinding homeToolbarWoNavdrawer;

  private ActivityCommonFragmentHandlerRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainerReport,
      @NonNull HomeToolbarWoNavdrawerRetBinding homeToolbarWoNavdrawer) {
    this.rootView = rootView;
    this.frameContainerReport = frameContainerReport;
    this.homeToolbarWoNavdrawer = homeToolbarWoNavdrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonFragmentHandlerRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonFragmentHandlerRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // because the next step adds the root with parent.addView.
    View root = inflater.inflate(R.layout.activity_common_fragment_handler_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonFragmentHandlerRetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_container_report;
      FrameLayout frameContainerReport = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerReport == null) {
        break missingId;
      }

      id = R.id.homeToolbarWoNavdrawer;
      // Only the toolbar's presence is checked here. Its inner views are checked by the nested
      // bind.
      View homeToolbarWoNavdrawer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarWoNavdrawer == null) {
        break missingId;
      }
      // Called after the null check, so the nested bind gets a real view. Exceptions from it are
      // not caught and leave this method directly.
      HomeToolbarWoNavdrawerRetBinding binding_homeToolbarWoNavdrawer = HomeToolbarWoNavdrawerRetBinding.bind(homeToolbarWoNavdrawer);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCommonFragmentHandlerRetBinding((ConstraintLayout) rootView,
          frameContainerReport, binding_homeToolbarWoNavdrawer);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
