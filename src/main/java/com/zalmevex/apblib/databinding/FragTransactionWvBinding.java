/*
 * Binds the frag_transaction_wv layout, a RelativeLayout root containing a ProgressBar and a
 * WebView, so the two can be used without lookups. bind finds progress_dialog and then web_view
 * and throws with the resource name of the first one that is absent. Otherwise it wraps both views
 * with the root through the private constructor; both inflate overloads end in bind.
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

@SuppressWarnings("lint")
public final class FragTransactionWvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressDialog;

  /**
   * Holds the layout's own WebView instance; this class does not load content into it or release
   * it.
   */
  @NonNull
  public final WebView webView;

  private FragTransactionWvBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressDialog, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressDialog = progressDialog;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTransactionWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTransactionWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_transaction_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTransactionWvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The same progress_dialog id is also bound by the payment result layout in this package.
      // The lookup only searches views under this root, so only this layout's instance is found.
      id = R.id.progress_dialog;
      ProgressBar progressDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragTransactionWvBinding((RelativeLayout) rootView, progressDialog, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
