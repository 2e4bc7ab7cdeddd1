/*
 * Binds a constraint layout that holds one frame container, with the root also exposed as the main
 * field. bind performs a single lookup, so the only missing-view error it can raise names
 * frag_container_reports.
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

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragContainerReports;

  /**
   * This is the same object as rootView, assigned by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainerReports, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fragContainerReports = fragContainerReports;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, which still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.frag_container_reports;
      FrameLayout fragContainerReports = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerReports == null) {
        break missingId;
      }

      // main comes from casting the root, so it is never reported missing. The cast runs only
      // after the container was found, so a root of the wrong type passes that lookup first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityReportsBinding((ConstraintLayout) rootView, fragContainerReports, main);
    }
    // Reached only when frag_container_reports is absent; the message gives that ID in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
