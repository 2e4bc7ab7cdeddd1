/*
 * Binds the fragment_web_dialog layout: its LinearLayout root, a WebView, and a nested binding for
 * an included toolbar view. bind reuses the root as the parent field and finds the WebView. It
 * then finds the toolbar view and passes it to ToolbarAmRetBinding.bind, so the toolbar's own
 * children are reached through toolBarAm and not through fields here.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentWebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WebView reactWebView;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private FragmentWebDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull WebView reactWebView, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.parent = parent;
    this.reactWebView = reactWebView;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // parent is the root itself cast to LinearLayout, so the parent field and getRoot() return
      // the same object. This cast runs before any lookup, so a root of another type fails here
      // first.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.react_webView;
      WebView reactWebView = ViewBindings.findChildViewById(rootView, id);
      if (reactWebView == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // The toolbar is fetched as a plain View, with no cast, because its typed children are bound
      // by ToolbarAmRetBinding.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // This runs only after the null check, so ToolbarAmRetBinding.bind never receives null from
      // this method.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new FragmentWebDialogBinding((LinearLayout) rootView, parent, reactWebView,
          binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
