/*
 * Binds the fragment_load_cash_web_view layout, rooted in a ConstraintLayout, to its ProgressBar
 * and WebView children. inflate passes the new tree to bind, which looks up both children by id.
 * bind throws naming the first absent child, and otherwise builds a binding whose fields are final
 * and non-null through the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentLoadCashWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final WebView webView;

  private FragmentLoadCashWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDialog, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressDialog = progressDialog;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadCashWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadCashWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams, so inflate returns the root itself. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_load_cash_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadCashWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if progress_dialog is present but web_view is not, id holds R.id.web_view at the
    // break, and the message names web_view.
    missingId: {
      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentLoadCashWebViewBinding((ConstraintLayout) rootView, progressDialog,
          webView);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
