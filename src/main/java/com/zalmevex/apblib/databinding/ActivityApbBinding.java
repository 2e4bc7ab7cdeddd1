/*
 * Holds typed references to the views of the activity_apb layout, a LinearLayout root with a
 * banner, a fragment container and two included toolbars. Each toolbar is exposed as its own
 * nested binding. bind() checks the required children in order and throws NullPointerException
 * naming the first missing ID. inflate() creates the layout detached and attaches it only on
 * request.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityApbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankDownBanner;

  @NonNull
  public final FrameLayout fragContainer;

  /**
   * A nested binding over an included toolbar layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarNewBinding llNewToolbar;

  /**
   * The root LinearLayout itself, exposed publicly under this name alongside getRoot().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityApbBinding(@NonNull LinearLayout rootView, @NonNull TextView bankDownBanner,
      @NonNull FrameLayout fragContainer, @NonNull ToolbarNewBinding llNewToolbar,
      @NonNull LinearLayout parent, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.bankDownBanner = bankDownBanner;
    this.fragContainer = fragContainer;
    this.llNewToolbar = llNewToolbar;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind() receives the new root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_apb, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApbBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block early, with id still holding the ID that was not found.
    missingId: {
      id = R.id.bank_down_banner;
      TextView bankDownBanner = ViewBindings.findChildViewById(rootView, id);
      if (bankDownBanner == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.ll_new_toolbar;
      View llNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llNewToolbar == null) {
        break missingId;
      }
      // Binding the included toolbar validates its children too; a gap there throws from
      // ToolbarNewBinding.bind.
      ToolbarNewBinding binding_llNewToolbar = ToolbarNewBinding.bind(llNewToolbar);

      // Taken from the root rather than looked up, so it can never be missing; the cast fails if
      // the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // Reached only when all four child lookups succeed.
      return new ActivityApbBinding((LinearLayout) rootView, bankDownBanner, fragContainer,
          binding_llNewToolbar, parent, binding_toolBarAm);
    }
    // Reports the missing view by resource name rather than numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
