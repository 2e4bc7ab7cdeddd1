/*
 * Binds the activity_utility_common_web_view layout, whose LinearLayout root holds a FrameLayout
 * container and a toolbar. inflate creates the view tree and hands it to bind, which finds the
 * children, wraps the toolbar in a ToolbarAmRetBinding, and throws NullPointerException naming any
 * required child it cannot find. The parent field and getRoot return the same LinearLayout.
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

public final class ActivityUtilityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityUtilityCommonWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtilityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; parent only supplies layout parameters, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_utility_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilityCommonWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // parent is the root itself, cast rather than looked up, because findChildViewById searches
      // only below the root and would never match the root's own ID. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityUtilityCommonWebViewBinding((LinearLayout) rootView, fragContainer, parent,
          binding_toolBarAm);
    }
    // Reached only by break, with id holding frag_container or tool_bar_am, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
