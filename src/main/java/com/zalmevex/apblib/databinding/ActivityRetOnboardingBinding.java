/*
 * Gives typed access to the views of the activity_ret_onboarding layout: a LinearLayout root, a
 * FrameLayout container, and the toolbar wrapped in a ToolbarAmRetBinding. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds each required child by id and either
 * builds the instance or throws.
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

public final class ActivityRetOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainerLogin;

  @NonNull
  public final ToolbarAmRetBinding toolBarLogin;

  private ActivityRetOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainerLogin, @NonNull ToolbarAmRetBinding toolBarLogin) {
    this.rootView = rootView;
    this.fragContainerLogin = fragContainerLogin;
    this.toolBarLogin = toolBarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // happens through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_ret_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below. id then still holds the id
    // being searched, so the message names the first missing view.
    missingId: {
      id = R.id.frag_container_login;
      FrameLayout fragContainerLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerLogin == null) {
        break missingId;
      }

      id = R.id.tool_bar_login;
      View toolBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLogin == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarLogin = ToolbarAmRetBinding.bind(toolBarLogin);

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityRetOnboardingBinding((LinearLayout) rootView, fragContainerLogin,
          binding_toolBarLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
