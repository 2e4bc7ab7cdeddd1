/*
 * Binds the activity_insurance layout: a frame container, the included toolbar, and a parent field
 * that is the root view itself. bind looks up the container and the toolbar, wraps the toolbar in
 * its own binding, and builds the instance. Only these two lookups can fail, and a failure throws
 * a NullPointerException naming the missing id.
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

public final class ActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragInsContainer;

  /**
   * The same object getRoot returns; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragInsContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragInsContainer = fragInsContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the layout params; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.frag_ins_container;
      FrameLayout fragInsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragInsContainer == null) {
        break missingId;
      }

      // No lookup for parent: the root is reused, so it can never be the missing view, and a root
      // that is not a LinearLayout fails this cast before the toolbar is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar becomes its own binding, so its inner views are reached through toolBarAm.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityInsuranceBinding((LinearLayout) rootView, fragInsContainer, parent,
          binding_toolBarAm);
    }
    // With the container present and tool_bar_am absent, id holds R.id.tool_bar_am and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
