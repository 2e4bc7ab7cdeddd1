/*
 * Gives typed references to the common navigation layout: a FrameLayout content area and two
 * included toolbars, each wrapped in its own nested binding type. inflate builds the tree from
 * R.layout.activity_common_navigation and calls bind. bind checks content_frame, new_toolbar and
 * old_toolbar in that order, building each nested binding as soon as its view is found. The root
 * must be a LinearLayoutCompat.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityCommonNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Both toolbars are required fields, so the layout must contain both to bind at all.
   */
  @NonNull
  public final ViewAllToolbarBinding newToolbar;

  @NonNull
  public final ToolbarAmRetBinding oldToolbar;

  private ActivityCommonNavigationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout contentFrame, @NonNull ViewAllToolbarBinding newToolbar,
      @NonNull ToolbarAmRetBinding oldToolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.newToolbar = newToolbar;
    this.oldToolbar = oldToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonNavigationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.new_toolbar;
      // Only presence is checked here. ViewAllToolbarBinding.bind validates the toolbar's
      // contents.
      View newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }
      // Built before old_toolbar is looked up. If old_toolbar is then missing, this nested binding
      // is discarded and the exception names old_toolbar.
      ViewAllToolbarBinding binding_newToolbar = ViewAllToolbarBinding.bind(newToolbar);

      id = R.id.old_toolbar;
      View oldToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oldToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates out of this method.
      ToolbarAmRetBinding binding_oldToolbar = ToolbarAmRetBinding.bind(oldToolbar);

      // Every lookup passed. The LinearLayoutCompat cast is the last thing that can fail.
      return new ActivityCommonNavigationBinding((LinearLayoutCompat) rootView, contentFrame,
          binding_newToolbar, binding_oldToolbar);
    }
    // Converts the failing numeric ID into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
