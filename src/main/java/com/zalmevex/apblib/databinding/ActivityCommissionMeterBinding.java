/*
 * Gives typed references to the commission-meter layout: a FrameLayout container and a toolbar
 * wrapped in its own ToolbarAmRetBinding. bind finds the container, then the toolbar view, and
 * passes that view to ToolbarAmRetBinding.bind before building this binding. A missing view throws
 * with its resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityCommissionMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityCommissionMeterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commission_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionMeterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Looked up as a plain View because only its presence is checked here. Its contents are
      // handled by ToolbarAmRetBinding.bind.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. Any exception it
      // throws is not caught here and passes straight out of this bind.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new ActivityCommissionMeterBinding((LinearLayout) rootView, fragContainer,
          binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
