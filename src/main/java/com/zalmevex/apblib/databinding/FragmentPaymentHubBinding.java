/*
 * Holds the views of the fragment_payment_hub layout: a RelativeLayout root with a WebView and a
 * ProgressBar inside it. Both inflate overloads build the view tree and pass it to bind, which
 * finds each child by id and stores it in a final field. If either child is missing, bind throws a
 * NullPointerException, so no binding ever exists with a null field.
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

/**
 * The unchecked suppression covers the generic findChildViewById calls. Their results are cast to
 * each local's type where they are assigned, so a view with the right id but another class throws
 * ClassCastException.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentPaymentHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView loanWebView;

  @NonNull
  public final ProgressBar progressbar;

  // Private, so instances come only from bind, which has already checked each argument for null.
  private FragmentPaymentHubBinding(@NonNull RelativeLayout rootView, @NonNull WebView loanWebView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.loanWebView = loanWebView;
    this.progressbar = progressbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the inflated view. Passing the parent still gives the root its layout params, and
    // addView below does the attaching. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loanWebView;
      WebView loanWebView = ViewBindings.findChildViewById(rootView, id);
      if (loanWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPaymentHubBinding((RelativeLayout) rootView, loanWebView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
