/*
 * Binds the fragment_aadhaar_pay_web_view layout, exposing its WebView and ProgressBar as typed
 * fields under a ConstraintLayout root. Both inflate overloads go through bind, which looks up the
 * two children in a fixed order. It either returns a holder with both set or throws, naming the
 * first view it could not find.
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

public final class FragmentAadhaarPayWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView bhimAadhaarPayWebView;

  @NonNull
  public final ProgressBar progressDialog;

  private FragmentAadhaarPayWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView bhimAadhaarPayWebView, @NonNull ProgressBar progressDialog) {
    this.rootView = rootView;
    this.bhimAadhaarPayWebView = bhimAadhaarPayWebView;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAadhaarPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root sits in no
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAadhaarPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the inflated layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_aadhaar_pay_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAadhaarPayWebViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bhimAadhaarPayWebView;
      WebView bhimAadhaarPayWebView = ViewBindings.findChildViewById(rootView, id);
      if (bhimAadhaarPayWebView == null) {
        break missingId;
      }

      // Reached only after the WebView was found. If both views are missing, the message names
      // bhimAadhaarPayWebView because it is checked first.
      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      return new FragmentAadhaarPayWebViewBinding((ConstraintLayout) rootView, bhimAadhaarPayWebView,
          progressDialog);
    }
    // id still holds whichever of the two ids was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
