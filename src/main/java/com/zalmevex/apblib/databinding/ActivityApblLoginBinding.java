/*
 * Binds the login activity's layout: a LinearLayout root holding a fragment container and an
 * included toolbar. inflate creates the tree from R.layout.activity_apbl_login and passes the root
 * to bind. bind looks up both children by id and builds the binding only when both are present.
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

public final class ActivityApblLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainerLogin;

  /**
   * Binding of the included toolbar layout, reached through this object rather than as a raw view.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarLogin;

  private ActivityApblLoginBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApblLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApblLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false, so the returned view is
    // the layout root. addView attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apbl_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApblLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    // Both lookups must succeed, and the container is checked first. If both views are absent, the
    // error names frag_container_login.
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

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityApblLoginBinding((LinearLayout) rootView, fragContainerLogin,
          binding_toolBarLogin);
    }
    // The message ends with the resource name of the id that was not found, such as
    // id/tool_bar_login when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
