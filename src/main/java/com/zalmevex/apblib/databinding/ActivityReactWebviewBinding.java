/*
 * Binds a linear layout holding a WebView and an included toolbar, with the toolbar exposed as the
 * nested toolBarAm binding. The root is exposed twice, through getRoot and through the parent
 * field. As a result, bind only ever reports the WebView or the toolbar as missing.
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

public final class ActivityReactWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind assigns the cast root here instead of looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WebView reactWebView;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityReactWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull WebView reactWebView,
      @NonNull ToolbarAmRetBinding toolBarAm) {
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
  public static ActivityReactWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than the container, which still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_react_webview, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing-view check.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.react_webView;
      WebView reactWebView = ViewBindings.findChildViewById(rootView, id);
      if (reactWebView == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // The toolbar's root is fetched as a plain View and typed by the nested binding below.
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Runs only after the WebView was found, since that lookup comes first.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityReactWebviewBinding((LinearLayout) rootView, parent, reactWebView,
          binding_toolBarAm);
    }
    // Names the first missing ID, react_webView or tool_bar_am, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
