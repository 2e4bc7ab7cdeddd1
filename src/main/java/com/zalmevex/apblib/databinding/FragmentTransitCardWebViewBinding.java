/*
 * Binds the fragment_transit_card_web_view layout, exposing a ProgressBar, a WebView and two
 * ConstraintLayout containers under a ConstraintLayout root. inflate produces the tree and passes
 * it to bind. bind requires all four children and throws with the missing id's resource name when
 * one is absent, so no holder is returned with an unresolved field.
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

public final class FragmentTransitCardWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final ConstraintLayout transitCardQrLayout;

  @NonNull
  public final ConstraintLayout transitCardWebLayout;

  @NonNull
  public final WebView webView;

  private FragmentTransitCardWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDialog, @NonNull ConstraintLayout transitCardQrLayout,
      @NonNull ConstraintLayout transitCardWebLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressDialog = progressDialog;
    this.transitCardQrLayout = transitCardQrLayout;
    this.transitCardWebLayout = transitCardWebLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the inflated root. When attachToParent is set,
    // the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_transit_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitCardWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the view that was not found; lookups after
    // it are skipped.
    missingId: {
      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.transit_card_qr_layout;
      // Typed as ConstraintLayout by inference, so a view with this id of another class throws
      // ClassCastException here rather than yielding null.
      ConstraintLayout transitCardQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitCardQrLayout == null) {
        break missingId;
      }

      id = R.id.transit_card_web_layout;
      ConstraintLayout transitCardWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitCardWebLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; this cast checks that only after all children
      // are found.
      return new FragmentTransitCardWebViewBinding((ConstraintLayout) rootView, progressDialog,
          transitCardQrLayout, transitCardWebLayout, webView);
    }
    // The resource name of the failing id, for example ending in id/web_view when the WebView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
