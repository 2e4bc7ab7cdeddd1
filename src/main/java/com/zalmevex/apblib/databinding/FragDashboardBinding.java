/*
 * Binds the frag_dashboard layout, whose LinearLayout root holds a ListView and a title TextView.
 * inflate produces the root and passes it to bind, which looks up both ids and only then builds
 * the object through the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMerDashboard;

  @NonNull
  public final TextView tvFragDashboardTitle;

  private FragDashboardBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMerDashboard,
      @NonNull TextView tvFragDashboardTitle) {
    this.rootView = rootView;
    this.lvMerDashboard = lvMerDashboard;
    this.tvFragDashboardTitle = tvFragDashboardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the ListView is missing, the block breaks with id set to R.id.lv_mer_dashboard, and the
    // title TextView is never looked up.
    missingId: {
      id = R.id.lv_mer_dashboard;
      ListView lvMerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (lvMerDashboard == null) {
        break missingId;
      }

      id = R.id.tv_frag_dashboard_title;
      TextView tvFragDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDashboardTitle == null) {
        break missingId;
      }

      return new FragDashboardBinding((LinearLayout) rootView, lvMerDashboard, tvFragDashboardTitle);
    }
    // The message carries the full resource name of the first missing id, for example one ending
    // in id/tv_frag_dashboard_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
