/*
 * Binds the frag_loan layout's FrameLayout root and its single WebView child, the only view this
 * binding exposes. inflate delegates to bind, which throws a NullPointerException naming
 * loanWebView when that child is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragLoanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Handed over exactly as found. No settings, client or URL are applied here, so callers must
   * configure it before loading content.
   */
  @NonNull
  public final WebView loanWebView;

  private FragLoanBinding(@NonNull FrameLayout rootView, @NonNull WebView loanWebView) {
    this.rootView = rootView;
    this.loanWebView = loanWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the LayoutParams come from parent and bind gets
    // the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.frag_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoanBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loanWebView;
      WebView loanWebView = ViewBindings.findChildViewById(rootView, id);
      if (loanWebView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the WebView was found, so a wrong root type surfaces
      // here as a ClassCastException.
      return new FragLoanBinding((FrameLayout) rootView, loanWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
