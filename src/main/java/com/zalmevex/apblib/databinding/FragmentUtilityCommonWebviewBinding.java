/*
 * Binds the WebView and ProgressBar of the fragment_utility_common_webview layout, whose root is a
 * RelativeLayout. The one-argument inflate passes a null parent to the three-argument one, which
 * inflates, optionally attaches and hands the root to bind. bind returns a binding only when both
 * ids are found under the root, and otherwise throws a NullPointerException naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentUtilityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView commonWebView;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentUtilityCommonWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView commonWebView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Adding to parent happens in the
    // next step, and with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_utility_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtilityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // commonWebView is checked before progressbar. If both are missing, the error reports
    // commonWebView and progressbar is never looked up.
    missingId: {
      id = R.id.commonWebView;
      WebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a RelativeLayout, or this line
      // throws ClassCastException.
      return new FragmentUtilityCommonWebviewBinding((RelativeLayout) rootView, commonWebView,
          progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
